package com.velmera.com.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.OrderDetails;
import com.velmera.com.presenter.presenterImpl.OrderDetailsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.adapter.OrderDetailsAdapter;
import com.velmera.com.ui.view.PopupDetailsPayDelivery;
import com.velmera.com.ui.view.PopupOrderDetailsMareShouhuo;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.OrderDetailsView;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the details of one order, loaded by its id through OrderDetailsImpl. It also routes the
 * order's action buttons (pay, cancel, confirm receipt, rebuy, remind, delete) to the presenter or
 * to other screens.
 */
public class OrderDetailsActivity extends BaseCommonActivity implements OrderDetailsView {


    @BindView(R.id.arrive_pay)
    TextView arrive_pay;

    @BindView(R.id.apply_account_status)
    TextView apply_account_status;
    @BindView(R.id.apply_account_pay)
    TextView apply_account_pay;
    @BindView(R.id.apply_account_day)
    TextView apply_account_day;
    @BindView(R.id.apply_account_time)
    TextView apply_account_time;
    @BindView(R.id.apply_account_order_money)
    TextView apply_account_order_money;
    @BindView(R.id.apply_account_money)
    TextView apply_account_money;

    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.pay_mode)
    TextView pay_mode;
    @BindView(R.id.pay_time)
    TextView pay_time;

    @BindView(R.id.secondPaymentStatu)
    TextView secondPaymentStatu;
    @BindView(R.id.second_seller_statu)
    TextView second_seller_statu;
    @BindView(R.id.secondPaymentMethod)
    TextView secondPaymentMethod;
    @BindView(R.id.secondPaymentTime)
    TextView secondPaymentTime;

    @BindView(R.id.delivery_name)
    TextView delivery_name;
    @BindView(R.id.delivery_phone)
    TextView delivery_phone;
    @BindView(R.id.delivery_address)
    TextView delivery_address;

    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    @BindView(R.id.img_order_status)
    ImageView img_order_status;

    @BindView(R.id.rest_time)
    TextView rest_time;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.tans_name)
    TextView tans_name;
    @BindView(R.id.yundan_number)
    TextView yundan_number;

    @BindView(R.id.shop_name)
    TextView shop_name;


    @BindView(R.id.select_tans)
    TextView select_tans;
    @BindView(R.id.sure_shouhuo)
    TextView sure_shouhuo;
    @BindView(R.id.copy)
    TextView copy;

    @BindView(R.id.delivery_money)
    TextView delivery_money;
    @BindView(R.id.delivery_mode)
    TextView delivery_mode;

    @BindView(R.id.is_show_invoice)
    LinearLayout is_show_invoice;
    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.total_count)
    TextView total_count;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.good_money)
    TextView good_money;

    @BindView(R.id.str_delivery)
    TextView str_delivery;
    @BindView(R.id.buyer_message)
    TextView buyer_message;

    @BindView(R.id.invoice_type)
    TextView invoice_type;
    @BindView(R.id.invoice_head)
    TextView invoice_head;
    @BindView(R.id.invoice_taxid)
    TextView invoice_taxid;
    @BindView(R.id.invoice_content)
    TextView invoice_content;

    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.right_name)
    TextView right_name;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.submit_time)
    TextView submit_time;
    @BindView(R.id.fahuo_time)
    TextView fahuo_time;
    @BindView(R.id.shouhuo_time)
    TextView shouhuo_time;
    @BindView(R.id.linear_message)
    LinearLayout linear_message;
    @BindView(R.id.linear_wait_pay)
    LinearLayout linear_wait_pay;



    @BindView(R.id.handsel)
    LinearLayout handsel;
    @BindView(R.id.handsel_money)
    TextView handsel_money;
    @BindView(R.id.handsel_end_money)
    TextView handsel_end_money;

    @BindView(R.id.cancel_order)
    TextView cancel_order;
    @BindView(R.id.go_pay)
    TextView go_pay;
    @BindView(R.id.linear_buttom)
    LinearLayout linear_buttom;
    @BindView(R.id.rebuy)
    TextView rebuy;
    @BindView(R.id.apply_account)
    LinearLayout apply_account;
    @BindView(R.id.away_pay)
    TextView away_pay;
    @BindView(R.id.remind_fahuo)
    TextView remind_fahuo;

    @BindView(R.id.order_update)
    LinearLayout order_update;
    @BindView(R.id.order_update_time)
    TextView order_update_time;
    @BindView(R.id.order_update_content)
    TextView order_update_content;
    
    private OrderDetailsAdapter adapter;
    private PopupDetailsPayDelivery payDelivery;
    private PopupOrderDetailsMareShouhuo mareShouhuo;
    private OrderDetails orderDetails;
    private String token;


    private int orderId;
    private OrderDetailsBean.OrderDetailsData data;

    @Override public void initContentView() {
        setContentView(R.layout.at_order_details);
    }

    @Override public void initView() {
        // A missing "orderId" extra gives 0, which is then sent to the load call unchanged.
        orderId = getIntent().getIntExtra("orderId", 0);
        title_name.setText("订单详情");
        // If no token has been saved, the literal "token" is used as the token value.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        orderDetails = new OrderDetailsImpl(this);
        orderDetails.loadOrderDetailsInfo(token, orderId);

    }

    /**
     * 点击事件
     */
    @OnClick({ R.id.rl_back, R.id.select_tans, R.id.copy, R.id.sure_shouhuo,R.id.cancel_order,R.id.go_pay,R.id.away_pay,R.id.contact,R.id.rl_collect_clear,R.id.rebuy,R.id.remind_fahuo })
    public void OnClick(View view) {
        // Every case except back, delete and remind reads the data field, so data must be set
        // before those buttons are pressed.
        switch (view.getId()) {
            case R.id.contact://客服
                // The chat is opened only when the buyer appkey is non-null. Otherwise the user
                // just gets a toast and nothing else happens.
                if (data.getBuyerUserVO().getBuyerAppkey() != null) {
                    Intent intentChat = new Intent(this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", data.getBuyerUserVO().getBuyerAppkey());
                    intentChat.putExtras(bundle);
                    intentChat.putExtra("objectUserName",data.getSellerInfoVO().getShopTitle());//聊天窗口标题，传入店铺名称
                    intentChat.putExtra("objectHeadImageUrl",data.getSellerInfoVO().getShopLogo());//聊天窗口头像，传入店铺头像
                    startActivity(intentChat);
                }else{
                    ToastUitl.showLong("获取userId失败");
                }
                break;
            case R.id.rl_back:
                finish();
                break;
            // Delete and remind send the orderId from the intent. Logistics, confirm, cancel and
            // rebuy send data.getSystemOrderId() instead.
            case R.id.rl_collect_clear://删除订单
                ReBuyBtnBody delBody = new ReBuyBtnBody();
                delBody.setOrderId(orderId);
                orderDetails.loadDelOrderInfo(token, delBody);
                break;
            case R.id.copy://复制
                ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                cm.setText(data.getOrderNumber());
                ToastUitl.showLong("复制成功");
                break;
            case R.id.select_tans://查看物流
                Intent intentTans = new Intent();
                intentTans.setClass(this, TransResultActivity.class);
                intentTans.putExtra("orderId", data.getSystemOrderId());
                startActivity(intentTans);
                break;
            case R.id.sure_shouhuo://确认收货
                orderDetails.loadSureShouHuoInfo(token, data.getSystemOrderId());
                break;

            case R.id.cancel_order://待支付-取消订单
                Intent intent = new Intent();
                intent.setClass(this, WaitPayCancelOrderActivity.class);
                intent.putExtra("orderId", data.getSystemOrderId());
                startActivity(intent);
                break;
            case R.id.go_pay://待支付-线上支付
                PayArgsBean bean = new PayArgsBean();
                String[] arr = {data.getOrderNumber()};
                bean.setOrderNumber(arr);
                bean.setIdLable(false);
                // The price rules are applied in order, so the last match wins. If both ZhangqiVO
                // and DepositVO are present, the deposit's second payment replaces the first
                // payment set here. The full amount including delivery is used only when neither
                // is present.
                if(data.getZhangqiVO()!=null){
                    bean.setPrice(data.getZhangqiVO().getFirstPaymentMoney());
                }
                if(data.getDepositVO()!=null) {
                    bean.setPrice(data.getDepositVO().getSecondPaymentMoney());
                }
                if(data.getZhangqiVO()==null&data.getDepositVO()==null)
                    bean.setPrice(data.getPaymentAmountAddDeliveryMoney());
                // Posted as sticky so OnLinePayActivity, which is only started on the next line,
                // can still receive the PayArgsBean when it subscribes. A plain post would reach
                // no one at this point.
                EventBus.getDefault().postSticky(bean);
                startActivity(new Intent(this, OnLinePayActivity.class));
                // This pay path closes the details screen after handing off to payment. The
                // cash-on-delivery path below keeps it open.
                finish();
                break;
            case R.id.rebuy:
                ReBuyBtnBody body = new ReBuyBtnBody();
                body.setOrderId(data.getSystemOrderId());
                orderDetails.loadReBuyBtnInfo(token, body);
                break;
            case R.id.away_pay://货到付款-线上支付
                PayArgsBean benen = new PayArgsBean();
                String[] arra = {data.getOrderNumber()};
                benen.setOrderNumber(arra);
                benen.setIdLable(false);
                // These are the same price rules as the go_pay case: the deposit second payment
                // overrides the first payment, and the total with delivery is used only when both
                // VOs are null.
                if(data.getZhangqiVO()!=null)
                    benen.setPrice(data.getZhangqiVO().getFirstPaymentMoney());
                if(data.getDepositVO()!=null)
                    benen.setPrice(data.getDepositVO().getSecondPaymentMoney());
                if(data.getZhangqiVO()==null&data.getDepositVO()==null)
                    benen.setPrice(data.getPaymentAmountAddDeliveryMoney());
                EventBus.getDefault().postSticky(benen);
                startActivity(new Intent(this, OnLinePayActivity.class));
                break;
            case R.id.remind_fahuo://提醒发货
                ReBuyBtnBody reBody = new ReBuyBtnBody();
                reBody.setOrderId(orderId);
                orderDetails.loadRemindFaHuoInfo(token, reBody);
                break;
        }
    }

    /**
     * 订单修改通知
     */
    public void orderUpdate(OrderDetailsBean bean){
        // The banner is shown only when a modify-content value exists; a null value hides it. A
        // value of "0" shows the unmodified-amount text, and any other value shows the
        // merchant-modified text.
        if(bean.getData().getModifyOrderContent()!=null){
            order_update.setVisibility(View.VISIBLE);
            order_update_time.setText("订单修改时间："+bean.getData().getModifyOrderTime());
            if(data.getModifyOrderContent().equals("0")){
                order_update_content.setText("修改内容：未修改过金额");
            }else{
                order_update_content.setText("修改内容：商家修改金额");
            }
        }else{
            order_update.setVisibility(View.GONE);
        }
    }
}
