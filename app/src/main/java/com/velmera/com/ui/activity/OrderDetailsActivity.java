/*
 * Displays one order's details and lets the user act on that order. initView reads the order id
 * from the launching intent and a token from SharedPreferencesUtils. It then creates the
 * OrderDetailsImpl presenter and requests the details. A successful response reaches
 * addOrderDetailsInfo, which keeps the payload in the data field and repaints the screen by order
 * type ("01", "02" or "03") and order status, then runs a shared section for address, money,
 * product list and invoice. Delete, remind, confirm receipt, rebuy and add-to-cart go back through
 * the presenter with the token, and their results return through the add... callbacks; payment,
 * product and after-sale screens get their bean as a sticky EventBus event posted just before
 * startActivity. The click handler, the item listener and startApplyService all read data, so they
 * depend on an earlier successful load, and requstRefresh repeats that load for the same id.
 */
package com.velmera.com.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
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
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.utils.Utils;
import com.velmera.com.app.model.bean.ApplyServiceGoodBean;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.OrderDetailsShopCartBody;
import com.velmera.com.app.model.event.OrderAllEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the details of one order, loaded by its id through OrderDetailsImpl. It also routes the
 * order's action buttons (pay, cancel, confirm receipt, rebuy, remind, delete) to the presenter or
 * to other screens.
 */
public class OrderDetailsActivity extends BaseCommonActivity implements OrderDetailsView {


    /**
     * Set in the shared section of addOrderDetailsInfo from getArrivalMethod(). Only codes "01"
     * and "02" write to it, so any other code leaves the text that was there before.
     */
    @BindView(R.id.arrive_pay)
    TextView arrive_pay;

    /**
     * The apply_account_* views together form the credit-term block. It is filled from
     * getZhangqiVO() in full-payment statuses "01" and "03" when that object exists, and for every
     * credit-term order without a check.
     */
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

    /**
     * Payment rows. Every status branch makes pay_status and pay_mode visible at its end. Whether
     * pay_time shows depends on the branch: some use the payment method, some the presence of a
     * payment time, and some both.
     */
    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.pay_mode)
    TextView pay_mode;
    @BindView(R.id.pay_time)
    TextView pay_time;

    /**
     * Second-payment rows of a deposit order. They are written only in deposit statuses "05", "08"
     * and "09", and only when the deposit object's second payment amount is non-null.
     */
    @BindView(R.id.secondPaymentStatu)
    TextView secondPaymentStatu;
    @BindView(R.id.second_seller_statu)
    TextView second_seller_statu;
    @BindView(R.id.secondPaymentMethod)
    TextView secondPaymentMethod;
    @BindView(R.id.secondPaymentTime)
    TextView secondPaymentTime;

    /**
     * Buyer name, phone and full address. The shared section sets them from getOrderAddressVO() on
     * every successful load.
     */
    @BindView(R.id.delivery_name)
    TextView delivery_name;
    @BindView(R.id.delivery_phone)
    TextView delivery_phone;
    @BindView(R.id.delivery_address)
    TextView delivery_address;

    /**
     * Customer-service button. The click handler opens a chat with the seller when the seller
     * appkey is present.
     */
    @BindView(R.id.contact)
    TextView contact;
    /**
     * Top-right delete area. Only completed and cancelled branches make it visible, but the click
     * binding does not check visibility: a click always sends the intent's orderId to the delete
     * call.
     */
    @BindView(R.id.rl_collect_clear)
    RelativeLayout rl_collect_clear;
    /**
     * Status picture. Each status branch replaces it with a mipmap that matches the state: waiting
     * to pay, waiting to ship, waiting for receipt, complete or cancelled.
     */
    @BindView(R.id.img_order_status)
    ImageView img_order_status;

    /**
     * Remaining-time text for unpaid orders. It is copied as a ready-made string from
     * getPaymentTimeRest(), and no time arithmetic happens in this class.
     */
    @BindView(R.id.rest_time)
    TextView rest_time;
    /**
     * order_status and order_number are written in every status branch. tans_name and
     * yundan_number get their text either from isTansShow or from the guarded logistics blocks in
     * the cancelled and offline-payment branches.
     */
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_number)
    TextView order_number;
    @BindView(R.id.tans_name)
    TextView tans_name;
    @BindView(R.id.yundan_number)
    TextView yundan_number;

    /**
     * Shop title, filled once per successful load from the seller info object.
     */
    @BindView(R.id.shop_name)
    TextView shop_name;


    /**
     * Logistics button. Shipped states set its visibility through isTansShow, and a click opens
     * TransResultActivity with the system order id.
     */
    @BindView(R.id.select_tans)
    TextView select_tans;
    /**
     * Confirm-receipt button. It is made visible only in status "04" of every order type and in
     * full-payment status "07".
     */
    @BindView(R.id.sure_shouhuo)
    TextView sure_shouhuo;
    /**
     * Copy button. A click puts the raw order number on the clipboard.
     */
    @BindView(R.id.copy)
    TextView copy;

    /**
     * delivery_money is filled in the shared section. delivery_mode is filled per status branch
     * from the four delivery-method codes.
     */
    @BindView(R.id.delivery_money)
    TextView delivery_money;
    @BindView(R.id.delivery_mode)
    TextView delivery_mode;

    /**
     * Invoice block. The two checks on getInvoiceVO() in the shared section show or hide it on
     * every successful load.
     */
    @BindView(R.id.is_show_invoice)
    LinearLayout is_show_invoice;
    /**
     * Placeholder that addOrderDetailsInfo shows when the response reports failure.
     */
    @BindView(R.id.view_empty)
    LinearLayout view_empty;
    @BindView(R.id.total_count)
    TextView total_count;
    @BindView(R.id.total_price)
    TextView total_price;
    /**
     * Goods amount, taken from getModifyPaymentAmount() in the shared section.
     */
    @BindView(R.id.good_money)
    TextView good_money;

    /**
     * Freight label. The shared if/else chain picks one of four texts from the delivery method.
     */
    @BindView(R.id.str_delivery)
    TextView str_delivery;
    @BindView(R.id.buyer_message)
    TextView buyer_message;

    /**
     * Invoice type, title, tax id and content rows. The shared section writes them only when
     * getInvoiceVO() is non-null.
     */
    @BindView(R.id.invoice_type)
    TextView invoice_type;
    @BindView(R.id.invoice_head)
    TextView invoice_head;
    @BindView(R.id.invoice_taxid)
    TextView invoice_taxid;
    @BindView(R.id.invoice_content)
    TextView invoice_content;

    /**
     * Screen title. initView sets it once and nothing later changes it.
     */
    @BindView(R.id.title_name)
    ColorTextView title_name;
    /**
     * Text shown next to the delete area. Every branch that makes that area visible also sets the
     * delete label here.
     */
    @BindView(R.id.right_name)
    TextView right_name;
    /**
     * Back area. A click finishes the activity, and it does so even before any details have
     * loaded.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    /**
     * Product list. Each successful load gives it a new LinearLayoutManager and a new
     * OrderDetailsAdapter.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Submit, dispatch and receipt time rows. submit_time is filled and shown in every status
     * branch. fahuo_time is shown or hidden per branch, while shouhuo_time is only ever made
     * visible, in the completed branches.
     */
    @BindView(R.id.submit_time)
    TextView submit_time;
    @BindView(R.id.fahuo_time)
    TextView fahuo_time;
    @BindView(R.id.shouhuo_time)
    TextView shouhuo_time;
    /**
     * Buyer message block. The shared section hides it when the message is null or empty.
     */
    @BindView(R.id.linear_message)
    LinearLayout linear_message;
    /**
     * Container for the second-payment rows. It is only ever set visible, in deposit statuses
     * "05", "08" and "09".
     */
    @BindView(R.id.linear_wait_pay)
    LinearLayout linear_wait_pay;



    /**
     * Deposit block, made visible for every deposit order. handsel_money shows the first payment
     * and handsel_end_money the second.
     */
    @BindView(R.id.handsel)
    LinearLayout handsel;
    @BindView(R.id.handsel_money)
    TextView handsel_money;
    @BindView(R.id.handsel_end_money)
    TextView handsel_end_money;

    /**
     * Action buttons. Each status branch decides which of them are visible. linear_buttom, the
     * bar, is hidden in full-payment statuses "08" and "09" and in some deposit status "09" cases.
     */
    @BindView(R.id.cancel_order)
    TextView cancel_order;
    @BindView(R.id.go_pay)
    TextView go_pay;
    @BindView(R.id.linear_buttom)
    LinearLayout linear_buttom;
    @BindView(R.id.rebuy)
    TextView rebuy;
    /**
     * Credit-term block container. This class only ever sets it visible, so once shown it stays
     * shown for later loads.
     */
    @BindView(R.id.apply_account)
    LinearLayout apply_account;
    /**
     * Balance-payment button. It is made visible only for credit-term status "08".
     */
    @BindView(R.id.away_pay)
    TextView away_pay;
    /**
     * Remind-to-ship button. It is made visible only in statuses "02" and "03" of each order type.
     */
    @BindView(R.id.remind_fahuo)
    TextView remind_fahuo;

    /**
     * Order-modification banner. orderUpdate shows or hides it during every status branch that
     * runs.
     */
    @BindView(R.id.order_update)
    LinearLayout order_update;
    @BindView(R.id.order_update_time)
    TextView order_update_time;
    @BindView(R.id.order_update_content)
    TextView order_update_content;
    
    /**
     * The current list adapter. A new one replaces it on each successful load, and the item click
     * listener is attached to it at the end of addOrderDetailsInfo.
     */
    private OrderDetailsAdapter adapter;
    /**
     * Payment popup created in addSureShouHuoInfo when money is still owed. Each success creates a
     * new instance in this field.
     */
    private PopupDetailsPayDelivery payDelivery;
    /**
     * Receipt popup created in addSureShouHuoInfo when nothing is left to pay. Like the payment
     * popup, it is recreated each time.
     */
    private PopupOrderDetailsMareShouhuo mareShouhuo;
    /**
     * Presenter created in initView. Every network action in this class goes through it, so it has
     * to exist before any click or callback.
     */
    private OrderDetails orderDetails;
    /**
     * Login token read in initView and passed unchanged to every presenter call.
     */
    private String token;


    /**
     * Order id from the launching intent. Delete, remind, reload and the receipt popups use it;
     * logistics, cancel, confirm and rebuy use data.getSystemOrderId() instead.
     */
    private int orderId;
    /**
     * Payload of the last successful details load. It stays null until the first success. The
     * click guard, isTansShow, startApplyService, addSureShouHuoInfo and the item listener all
     * read it.
     */
    private OrderDetailsBean.OrderDetailsData data;

    @Override public void initContentView() {
        setContentView(R.layout.at_order_details);
    }

    @Override public void initView() {
        // A missing "orderId" extra gives 0, which is then sent to the load call unchanged.
        orderId = getIntent().getIntExtra("orderId", 0);
        // The title is set here once. No branch in addOrderDetailsInfo changes it.
        title_name.setText("订单详情");
        // If no token has been saved, the literal "token" is used as the token value.
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        // The activity implements OrderDetailsView and is handed to the presenter.
        // addOrderDetailsInfo and requstFail are the view methods that take a details response or
        // a failure message.
        orderDetails = new OrderDetailsImpl(this);
        // First load. requstRefresh later repeats this exact call with the same token and id.
        orderDetails.loadOrderDetailsInfo(token, orderId);

    }

    /**
     * 点击事件
     */
    @OnClick({ R.id.rl_back, R.id.select_tans, R.id.copy, R.id.sure_shouhuo,R.id.cancel_order,R.id.go_pay,R.id.away_pay,R.id.contact,R.id.rl_collect_clear,R.id.rebuy,R.id.remind_fahuo })
    public void OnClick(View view) {
        // Every case except back, delete and remind reads the data field, so until it is set those
        // buttons do nothing.
        if (data == null && view.getId() != R.id.rl_back && view.getId() != R.id.rl_collect_clear && view.getId() != R.id.remind_fahuo) {
            return;
        }
        // Every id in the @OnClick list has a case below, so no bound view falls through silently.
        switch (view.getId()) {
            case R.id.contact://客服
                // The chat with the seller is opened only when the seller appkey is non-null.
                // Otherwise the user just gets a toast and nothing else happens.
                if (data.getSellerInfoVO().getSellerAppkey() != null) {
                    // The seller appkey goes into a Bundle under "userId". The shop title and logo
                    // are added to the same intent as separate extras.
                    Intent intentChat = new Intent(this, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", data.getSellerInfoVO().getSellerAppkey());
                    intentChat.putExtras(bundle);
                    intentChat.putExtra("objectUserName",data.getSellerInfoVO().getShopTitle());//聊天窗口标题，传入店铺名称
                    intentChat.putExtra("objectHeadImageUrl",data.getSellerInfoVO().getShopLogo());//聊天窗口头像，传入店铺头像
                    startActivity(intentChat);
                }else{
                    // Shown when the seller appkey is null. The chat screen is not opened.
                    ToastUitl.showLong("获取userId失败");
                }
                break;
            case R.id.rl_back:
                // Closes the screen without posting any event or refreshing other screens.
                finish();
                break;
            // Delete and remind send the orderId from the intent. Logistics, confirm, cancel and
            // rebuy send data.getSystemOrderId() instead.
            case R.id.rl_collect_clear://删除订单
                ReBuyBtnBody delBody = new ReBuyBtnBody();
                // Uses the id from the intent, so delete works before the details load. With a
                // missing extra the id sent is 0.
                delBody.setOrderId(orderId);
                // The outcome arrives in addDelOrderInfo, which posts OrderAllEvent and closes
                // this screen on success.
                orderDetails.loadDelOrderInfo(token, delBody);
                break;
            case R.id.copy://复制
                // Uses the android.content ClipboardManager text API. The copied value is the bare
                // order number, without the label that order_number shows.
                ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
                cm.setText(data.getOrderNumber());
                ToastUitl.showLong("复制成功");
                break;
            case R.id.select_tans://查看物流
                // The logistics screen receives the system order id under the "orderId" key, not
                // the intent's orderId.
                Intent intentTans = new Intent();
                intentTans.setClass(this, TransResultActivity.class);
                intentTans.putExtra("orderId", data.getSystemOrderId());
                startActivity(intentTans);
                break;
            case R.id.sure_shouhuo://确认收货
                // The result comes back in addSureShouHuoInfo, which chooses between the receipt
                // popup and the payment popup from the amount still owed.
                orderDetails.loadSureShouHuoInfo(token, data.getSystemOrderId());
                break;

            case R.id.cancel_order://待支付-取消订单
                // Cancelling happens on a separate screen. This screen stays open and does not
                // reload itself here.
                Intent intent = new Intent();
                intent.setClass(this, WaitPayCancelOrderActivity.class);
                intent.putExtra("orderId", data.getSystemOrderId());
                startActivity(intent);
                break;
            case R.id.go_pay://待支付-线上支付
                // The bean carries a one-element order number array and a false id label. The
                // checks below choose the price.
                PayArgsBean bean = new PayArgsBean();
                String[] arr = {data.getOrderNumber()};
                bean.setOrderNumber(arr);
                bean.setIdLable(false);
                // The price rules are applied in order, so the last match wins. If both ZhangqiVO
                // and DepositVO are present, the deposit replaces the first payment set here. The
                // full amount including delivery is used only when neither is present.
                if(data.getZhangqiVO()!=null){
                    // Example: with a credit-term first payment of 30 and no deposit object, the
                    // price sent is 30. If a deposit object with a first payment of 50 is also
                    // present, the next check replaces 30 with 50.
                    bean.setPrice(data.getZhangqiVO().getFirstPaymentMoney());
                }
                if(data.getDepositVO()!=null) {
                    bean.setPrice(data.getDepositVO().getFirstPaymentMoney());
                }
                // On two booleans, & evaluates both null tests. Since neither test has side
                // effects, the result is the same as with &&.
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
                // Rebuy sends the system order id. addReBuyInfo reports the result as a toast.
                ReBuyBtnBody body = new ReBuyBtnBody();
                body.setOrderId(data.getSystemOrderId());
                orderDetails.loadReBuyBtnInfo(token, body);
                break;
            case R.id.away_pay://货到付款-线上支付
                // Same bean shape as the go_pay case, but the price comes from the amounts still
                // outstanding rather than the first payment.
                PayArgsBean payArgs = new PayArgsBean();
                String[] orderNumbers = {data.getOrderNumber()};
                payArgs.setOrderNumber(orderNumbers);
                payArgs.setIdLable(false);
                // This pays what is left: the credit-term balance or the deposit's second payment
                // (which overrides it), and the total with delivery only when both VOs are null.
                if(data.getZhangqiVO()!=null)
                    payArgs.setPrice(Double.valueOf(data.getZhangqiVO().getBalancePaymentMoney()));
                // Example: a credit-term balance of 70 with no deposit object sends 70. If a
                // deposit object with a second payment of 120 is also present, this line makes the
                // price 120.
                if(data.getDepositVO()!=null)
                    payArgs.setPrice(data.getDepositVO().getSecondPaymentMoney());
                if(data.getZhangqiVO()==null&data.getDepositVO()==null)
                    payArgs.setPrice(data.getPaymentAmountAddDeliveryMoney());
                // Posted as sticky before OnLinePayActivity starts, like the go_pay case. Unlike
                // that case, finish() is not called afterwards.
                EventBus.getDefault().postSticky(payArgs);
                startActivity(new Intent(this, OnLinePayActivity.class));
                break;
            case R.id.remind_fahuo://提醒发货
                ReBuyBtnBody reBody = new ReBuyBtnBody();
                // Remind uses the intent's orderId, like delete, so it also works before the
                // details load. addRemindFaHuuoInfo reports the result.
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
            // The modification time is concatenated as returned, so a null time shows as the text
            // "null".
            order_update.setVisibility(View.VISIBLE);
            order_update_time.setText("订单修改时间："+bean.getData().getModifyOrderTime());
            // The outer check used bean.getData() while this line reads data. When called from
            // addOrderDetailsInfo both are the same object, because data is assigned from
            // bean.getData() first.
            if(data.getModifyOrderContent().equals("0")){
                order_update_content.setText("修改内容：未修改过金额");
            }else{
                order_update_content.setText("修改内容：商家修改金额");
            }
        }else{
            // Hiding the banner on a null value matters because a reload of the same order can
            // follow a load that showed it.
            order_update.setVisibility(View.GONE);
        }
    }

    /**
     * Repaints the screen from one details response. Type and status are checked as separate ifs
     * with distinct codes, so at most one status branch of one type runs before the shared
     * section. Nothing resets the screen first: any view a branch does not touch keeps its layout
     * state or its state from an earlier load.
     */
    @Override
    public void addOrderDetailsInfo(OrderDetailsBean bean) {
        // On a failed response only the empty view is shown. data keeps whatever the previous
        // successful call stored, and none of the detail views, the adapter or the listener are
        // touched.
        if (bean.isSuccess()){
            // The payload is kept in a field, not a local, because the item-click listener at the
            // end of this method reads it later, when a row is clicked.
            data = bean.getData();
            // 全款订单-----------------------------------------------------------------------------------------------//
            if (data.getOrderType().equals("01")){
                // 全款订单-----待付款------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("01")){
                    // 账期不为空--------------------------------------------//
                    if (data.getZhangqiVO() != null) {
                        // This block is only ever made visible, so a later reload without the
                        // credit-term object still shows its old contents.
                        apply_account.setVisibility(View.VISIBLE);
                        // A null expiry time is concatenated as the text "null" rather than hiding
                        // the row.
                        apply_account_time.setText("账期时间：" + data.getZhangqiVO().getZhangqiExpireTime());
                        // The day count is concatenated between two fixed strings, so 30 days
                        // renders as "共：30天".
                        apply_account_day.setText("共：" + data.getZhangqiVO().getZhangqiDay() + "天");
                        // getZhangqiMoney() and getProductPriceAddDeliveryMoney() are dereferenced
                        // without checks. Once the object is present, both amounts must be
                        // non-null.
                        apply_account_money.setText("申请金额：" + Utils.priceFormat(data.getZhangqiVO().getZhangqiMoney().doubleValue()) + "元");
                        apply_account_order_money.setText("订单总额：" + Utils.priceFormat(data.getZhangqiVO().getProductPriceAddDeliveryMoney().doubleValue()) + "元");
                        // Only the first payment amount has a null fallback. A missing amount
                        // shows a zero label instead of throwing.
                        if (data.getZhangqiVO().getFirstPaymentMoney() != null) {
                            // Example: a first payment of 30 goes through Utils.priceFormat and
                            // sits between the 本次支付： prefix and the 元 suffix.
                            apply_account_pay.setText("本次支付：" + Utils.priceFormat(data.getZhangqiVO().getFirstPaymentMoney().doubleValue()) + "元");
                        } else {
                            // In this branch the zero fallback is written as "0元". The status "03"
                            // branch writes "0.00元" for the same case.
                            apply_account_pay.setText("本次支付：0元");
                        }
                        // Independent checks: a status outside "01"–"03" leaves the previous
                        // status text in place.
                        if (data.getZhangqiVO().getStatus().equals("01")) {
                            // Status "01" means applied and waiting for the merchant, "02"
                            // accepted and "03" refused.
                            apply_account_status.setText("已申请，待商家确认");
                        }
                        if (data.getZhangqiVO().getStatus().equals("02")) {
                            apply_account_status.setText("已同意");
                        }
                        if (data.getZhangqiVO().getStatus().equals("03")) {
                            apply_account_status.setText("已拒绝");
                        }
                    }
                    // The remaining-time text is only set in the status "01" branches. Later
                    // statuses never clear it, so the view keeps its layout text or this value.
                    rest_time.setText(data.getPaymentTimeRest());
                    // For an unpaid full-payment order, cancel is the only action button set
                    // visible here. Whether the pay button shows is decided by the payment-method
                    // check below.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.VISIBLE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    // The label and the waiting-to-pay picture are set together, so the two always
                    // describe the same status.
                    order_status.setText("待付款");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fukuan);
                    // String concatenation turns a null order number or time into the literal text
                    // "null", so missing values show up as text rather than failing.
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    // The pay button is shown only for payment method "01". Any other code is
                    // labelled as the other method and hides the button. A null method throws
                    // here.
                    if (data.getPaymentMethod().equals("01")){
                        // Example: method "01" shows go_pay. A click then sends the credit-term
                        // first payment, the deposit first payment or the total with delivery, as
                        // chosen in the click handler.
                        go_pay.setVisibility(View.VISIBLE);
                        pay_mode.setText("支付方式：在线支付");
                    }else {
                        go_pay.setVisibility(View.GONE);
                        pay_mode.setText("支付方式：货到付款");
                    }
                    // Ten payment-status codes, "01" through "10", each map to one label. The
                    // checks are separate ifs with distinct values, so at most one runs. Any other
                    // code leaves pay_status with its layout text or the text from the previous
                    // call. A null status throws NullPointerException.
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    // Four delivery codes, "01" through "04", map to labels. Any other code leaves
                    // delivery_mode unchanged, unlike the shared freight label further down, which
                    // defaults to the last label.
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    // orderUpdate runs after the labels are filled and before the visibility block
                    // below. For the views listed below, those later calls decide the final
                    // visibility.
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    // The pay time is hidden for an unpaid full-payment order whatever the method,
                    // since nothing has been paid yet.
                    pay_time.setVisibility(View.GONE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    // The logistics labels are hidden directly, without isTansShow, so this branch
                    // never reads getLogisticsVO().
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 全款订单-----待发货------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("02")){
                    // While the order waits for shipment, remind is the only action made visible.
                    // Its click sends the intent's orderId.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.VISIBLE);
                    // Status "02" uses the waiting-to-ship picture with the waiting-to-ship label.
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        // The pay time is shown only for method "01". For any other method it is
                        // hidden, so a null payment time only reaches the screen for online
                        // payment.
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // Dispatch time and logistics rows are hidden, and this branch reads no
                    // logistics data, so the response may leave getLogisticsVO() null here.
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 全款订单-----待发货（状态03）------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("03")){
                    // 账期不为空--------------------------------------------//
                    if (data.getZhangqiVO() != null){
                        // Same credit-term block as in status "01", including the unchecked reads
                        // of the two money amounts.
                        apply_account.setVisibility(View.VISIBLE);
                        apply_account_time.setText("账期时间：" + data.getZhangqiVO().getZhangqiExpireTime());
                        apply_account_day.setText("共：" + data.getZhangqiVO().getZhangqiDay() + "天");
                        apply_account_money.setText("申请金额：" + Utils.priceFormat(data.getZhangqiVO().getZhangqiMoney().doubleValue()) + "元");
                        apply_account_order_money.setText("订单总额：" + Utils.priceFormat(data.getZhangqiVO().getProductPriceAddDeliveryMoney().doubleValue()) + "元");
                        if (data.getZhangqiVO().getFirstPaymentMoney() != null){
                            apply_account_pay.setText("本次支付：" + Utils.priceFormat(data.getZhangqiVO().getFirstPaymentMoney().doubleValue()) + "元");
                        }else {
                            // Here the zero fallback is written "0.00元". The status "01" branch
                            // writes "0元" for the same case.
                            apply_account_pay.setText("本次支付：0.00元");
                        }
                        if (data.getZhangqiVO().getStatus().equals("01")){
                            apply_account_status.setText("已申请，待商家确认");
                        }
                        if (data.getZhangqiVO().getStatus().equals("02")){
                            apply_account_status.setText("已同意");
                        }
                        if (data.getZhangqiVO().getStatus().equals("03")){
                            apply_account_status.setText("已拒绝");
                        }
                    }
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.VISIBLE);
                    // Status "03" reuses the picture and label of status "02", so users see no
                    // difference between the two.
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 全款订单-----待收货------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("04")){
                    // isTansShow reads getLogisticsVO() for delivery methods other than "01" and
                    // "02". The dispatch-time line below reads it for every method, so status "04"
                    // needs the object either way.
                    isTansShow();
                    // Confirm receipt is the only action made visible in this status. A click
                    // sends the system order id to the presenter.
                    sure_shouhuo.setVisibility(View.VISIBLE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    // Label and waiting-for-receipt picture for orders already shipped.
                    order_status.setText("待收货");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // The logistics object is read without a null check, so full-payment orders in
                    // status "04" must carry it.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // fahuo_time is shown here. The visibility of tans_name and yundan_number is
                    // left to isTansShow.
                    fahuo_time.setVisibility(View.VISIBLE);
                }
                // 全款订单-----已完成------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("05")){
                    // The top-right action is only ever made visible, never hidden, so once a
                    // completed or cancelled order is shown it stays visible for later calls.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    // The delete label is written in every branch that shows the delete area, so
                    // the two stay in step.
                    right_name.setText("删除");
                    // Completed orders keep the logistics views that match their delivery method,
                    // so isTansShow runs here as well.
                    isTansShow();
                    sure_shouhuo.setVisibility(View.GONE);
                    // Rebuy is shown only once an order is completed or cancelled. It sends the
                    // system order id.
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已完成");
                    // The completed picture comes with the completed label. Only status "05"
                    // branches use it.
                    img_order_status.setImageResource(R.mipmap.icon_order_details_complete);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // Both the dispatch time and the receipt time come from the logistics object,
                    // which must be non-null for this status.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    // A null receipt time is concatenated as the text "null".
                    shouhuo_time.setText("收货时间：" + data.getLogisticsVO().getConfirmReceiptTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                    // shouhuo_time is only made visible, in completed branches, and never hidden
                    // in this class, so it stays visible for later loads.
                    shouhuo_time.setVisibility(View.VISIBLE);
                }
                // 全款订单-----已取消------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("06")){
                    // Cancelled orders get the delete action and the rebuy button, like completed
                    // ones.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    right_name.setText("删除");
                    // Cancelled orders hide the logistics button without calling isTansShow, so
                    // the delivery method cannot trigger a logistics read here.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已取消");
                    // Cancelled orders use the cancel picture, which is shared by all three order
                    // types.
                    img_order_status.setImageResource(R.mipmap.icon_cancel);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    // A null payment time hides the row, so no "null" text is shown for cancelled
                    // orders.
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    // A null payment method hides the method row. A non-"01" method also hides
                    // pay_time. This runs after the payment-time check, so for such methods the
                    // row ends hidden even when a time exists.
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            pay_mode.setText("支付方式：货到付款");
                            // Example: for a cancelled order with a payment time and method "02",
                            // the pay time is first shown with its value, then hidden here, and
                            // only the method label stays.
                            pay_time.setVisibility(View.GONE);
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // Logistics texts are filled only when the object exists, so a cancelled order
                    // without shipment data does not throw here.
                    if (data.getLogisticsVO() != null){
                        fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                        tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
                        // A null company or waybill number is concatenated as the text "null",
                        // even though these rows are hidden at the end of this branch.
                        yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    // This runs after the null check above, so pay_mode always ends visible in
                    // this branch. With a null method it shows whatever text it held before.
                    pay_mode.setVisibility(View.VISIBLE);
                    // The logistics labels filled above are hidden again here. In this status
                    // their text is set but never shown.
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 全款订单-----已收货待支付------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("07")){
                    // Status "07" handles logistics and buttons the same way as "04", with its own
                    // status label.
                    isTansShow();
                    sure_shouhuo.setVisibility(View.VISIBLE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    // Status "07" keeps the confirm-receipt button visible, like status "04".
                    order_status.setText("已收货待支付"); //7
                    // Status "07" reuses the waiting-for-receipt picture, even though its label
                    // differs from status "04".
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // The logistics object must be non-null for status "07" as well.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                }
                // 全款订单-----线下付款待商家确认------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("08")){
                    // isTansShow still runs and sets the logistics views. The whole action bar is
                    // then hidden, so this branch sets no individual button.
                    isTansShow();
                    linear_buttom.setVisibility(View.GONE);
                    // The trailing number matches the status code this branch handles.
                    order_status.setText("线下付款待商家确认"); //8
                    // Statuses "08" and "09" of full-payment orders also use the
                    // waiting-for-receipt picture.
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    // Payment time and method are null-tolerant here, as in the cancelled branch.
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            pay_mode.setText("支付方式：货到付款");
                            // Example: payment method "02" with a non-null payment time. The row
                            // is first shown and then hidden again here.
                            pay_time.setVisibility(View.GONE);
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // Logistics texts are guarded here, so status "08" may arrive without a
                    // logistics object.
                    if (data.getLogisticsVO() != null){
                        fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                        tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
                        yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    // As in the cancelled branch, this final call makes pay_mode visible even when
                    // the null check above hid it.
                    pay_mode.setVisibility(View.VISIBLE);
                    // fahuo_time is shown even when getLogisticsVO() was null above. In that case
                    // it keeps its layout text or the text of an earlier load.
                    fahuo_time.setVisibility(View.VISIBLE);
                }
                // 全款订单-----售后------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("09")){
                    isTansShow();
                    // After-sale orders also hide the action bar. No full-payment branch makes it
                    // visible again.
                    linear_buttom.setVisibility(View.GONE);
                    // Status "09" repeats the logic of "08" line for line and differs only in its
                    // label.
                    order_status.setText("售后"); //9
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            pay_mode.setText("支付方式：货到付款");
                            pay_time.setVisibility(View.GONE);
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    if (data.getLogisticsVO() != null){
                        fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                        tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
                        yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                }


            }
 // 定金订单-----------------------------------------------------------------------------------------------//
            if (data.getOrderType().equals("02")){
                // The deposit block is shown for every deposit order, whatever its status, and
                // before the status branches run.
                handsel.setVisibility(View.VISIBLE);
                // 定金订单-----待付款------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("01")) {
                    // getDepositVO() is optional, but once it is present, both payment amounts and
                    // both payment statuses must be non-null, because they are read without
                    // checks.
                    if (data.getDepositVO() != null) {
                        // First-payment status "04" is the deposit-paid code in the payment-status
                        // table above. Any other code, including an unknown one, gets the
                        // amount-due label.
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            // Example: first-payment status "04" with an amount of 200 gets the
                            // paid prefix, and status "03" with the same amount gets the
                            // amount-due prefix. In both cases the amount goes through
                            // Utils.priceFormat after the ¥ sign.
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        // Second-payment status "06" is the paid code for the final amount in the
                        // same table. Every other code is shown as still to pay.
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            // The same deposit-label logic is repeated in each deposit status that
                            // fills these views.
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                    }
                    // As in the other status "01" branches, only this status sets the
                    // remaining-time text.
                    rest_time.setText(data.getPaymentTimeRest());
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    // Unpaid deposit orders can be cancelled. The cancel click opens
                    // WaitPayCancelOrderActivity with the system order id.
                    cancel_order.setVisibility(View.VISIBLE);
                    // For deposit orders the pay button is shown regardless of payment method,
                    // unlike the full-payment status "01" branch.
                    go_pay.setVisibility(View.VISIBLE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("待付款");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fukuan);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")) {
                        pay_mode.setText("支付方式：在线支付");
                        // The payment-time label is written for method "01", but the row is hidden
                        // again at the end of this branch.
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    } else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")) {
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")) {
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")) {
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")) {
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")) {
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")) {
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")) {
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")) {
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")) {
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")) {
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")) {
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")) {
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")) {
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    // This last GONE overrides the VISIBLE set by the method check, so an unpaid
                    // deposit order never shows the payment time.
                    pay_time.setVisibility(View.GONE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 定金订单-----待发货------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("02")){
                    // Every deposit status except "06" refreshes the deposit amounts.
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                    }
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    // Remind is the only action made visible while a deposit order waits for
                    // shipment.
                    remind_fahuo.setVisibility(View.VISIBLE);
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 定金订单-----待发货（状态03）------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("03")){
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                    }
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.VISIBLE);
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 定金订单-----待收货 ------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("04")){
                    // The deposit amounts are refreshed before the receipt button shows, so the
                    // paid and due labels reflect this response.
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                    }
                    // As in the full-payment branches, isTansShow decides the logistics button and
                    // labels from the delivery method.
                    isTansShow();
                    sure_shouhuo.setVisibility(View.VISIBLE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("待收货");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // This read has no null check, so a deposit order in status "04" must carry
                    // the logistics object.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                }
                // 定金订单-----已完成------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("05")){
                    // Completed deposit orders also show the second-payment details when the
                    // second payment amount exists.
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                        // The block shows the time, method and status of the second payment.
                        // Inside it, getSecondPayMethod() and getSecondPaymentStatus() must be
                        // non-null.
                        if (data.getDepositVO().getSecondPaymentMoney() != null){
                            // The second-payment container and rows are only made visible. A later
                            // load without the amount leaves them as they were.
                            linear_wait_pay.setVisibility(View.VISIBLE);
                            secondPaymentTime.setVisibility(View.VISIBLE);
                            // A null second-payment time is concatenated as the text "null".
                            secondPaymentTime.setText("支付时间：" + data.getDepositVO().getSecondPaymentTime());
                            secondPaymentMethod.setVisibility(View.VISIBLE);
                            // Method "01" hides the seller-confirmation row. Any other method
                            // shows it with a fixed confirmed label, whatever the seller did.
                            if (data.getDepositVO().getSecondPayMethod().equals("01")){
                                // Example: second method "01" hides the seller row and labels the
                                // payment online. Method "02" shows the seller row with the
                                // confirmed text and labels the payment offline.
                                second_seller_statu.setVisibility(View.GONE);
                                secondPaymentMethod.setText("尾款支付方式：在线支付");
                            }else {
                                secondPaymentMethod.setText("尾款支付方式：线下支付");
                                second_seller_statu.setVisibility(View.VISIBLE);
                                second_seller_statu.setText("商家确认状态 已确认");
                            }
                            secondPaymentStatu.setVisibility(View.VISIBLE);
                            // Only "05" reads as pending. Any other code, including an unknown
                            // one, is shown as paid.
                            if (data.getDepositVO().getSecondPaymentStatus().equals("05")){
                                secondPaymentStatu.setText("支付状态：尾款待支付");
                            }else {
                                secondPaymentStatu.setText("支付状态：尾款已支付");
                            }
                        }

                    }
                    // Completed deposit orders get the delete area and rebuy, like the other
                    // completed branches.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    right_name.setText("删除");
                    isTansShow();
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已完成");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_complete);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // Completed deposit orders need a non-null logistics object for both times.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    shouhuo_time.setText("收货时间：" + data.getLogisticsVO().getConfirmReceiptTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                    // Completed deposit orders show both dispatch and receipt rows.
                    shouhuo_time.setVisibility(View.VISIBLE);
                }
                // 定金订单-----已取消------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("06")){
                    // Cancelled deposit orders do not refresh handsel_money or handsel_end_money.
                    // Those keep their layout text or earlier values while the deposit block stays
                    // visible.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    right_name.setText("删除");
                    // Like the full-payment cancelled branch, this branch hides the logistics
                    // button directly instead of calling isTansShow.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已取消");
                    img_order_status.setImageResource(R.mipmap.icon_cancel);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null) {
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")) {
                            pay_mode.setText("支付方式：在线支付");
                        } else {
                            pay_mode.setText("支付方式：货到付款");
                            pay_time.setVisibility(View.GONE);
                        }
                    } else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // Only the dispatch time is filled here. Company and waybill texts are not
                    // touched for this type.
                    if (data.getLogisticsVO() != null){
                        fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // Only fahuo_time is hidden here. tans_name and yundan_number keep the
                    // visibility they had before this load.
                    fahuo_time.setVisibility(View.GONE);
                }
                // 定金订单-----线下付款待商家确认------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("08")){
                    // Deposit status "08" fills the second-payment rows in the same way as the
                    // completed branch.
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentMoney() != null){
                            linear_wait_pay.setVisibility(View.VISIBLE);
                            secondPaymentTime.setVisibility(View.VISIBLE);
                            secondPaymentTime.setText("支付时间：" + data.getDepositVO().getSecondPaymentTime());
                            secondPaymentMethod.setVisibility(View.VISIBLE);
                            if (data.getDepositVO().getSecondPayMethod().equals("01")){
                                second_seller_statu.setVisibility(View.GONE);
                                secondPaymentMethod.setText("尾款支付方式：在线支付");
                            }else {
                                second_seller_statu.setVisibility(View.VISIBLE);
                                second_seller_statu.setText("商家确认状态 已确认");
                                secondPaymentMethod.setText("尾款支付方式：线下支付");
                            }
                            secondPaymentStatu.setVisibility(View.VISIBLE);
                            // These status texts use a space instead of the colon used in the
                            // completed branch.
                            if (data.getDepositVO().getSecondPaymentStatus().equals("05")){
                                secondPaymentStatu.setText("支付状态 尾款待支付");
                            }else {
                                secondPaymentStatu.setText("支付状态 尾款已支付");
                            }
                        }
                    }
                    // isTansShow sets the logistics views from the delivery method before the
                    // action bar is shown again.
                    isTansShow();
                    // Setting the bar visible here matters because other branches, such as
                    // full-payment "08" and "09", only ever hide it.
                    linear_buttom.setVisibility(View.VISIBLE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("线下付款待商家确认"); //8
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            pay_mode.setText("支付方式：货到付款");
                            pay_time.setVisibility(View.GONE);
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // Unlike the full-payment status "08" branch, this read is not guarded, so a
                    // deposit order in status "08" must carry the logistics object.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // The dispatch-time text written just above is hidden here, so deposit status
                    // "08" fills fahuo_time without showing it.
                    fahuo_time.setVisibility(View.GONE);
                }
                // 定金订单-----线下付款待商家确认（状态09）------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("09")){
                    // Status "09" repeats the deposit and second-payment handling of "08". It then
                    // handles logistics inline instead of calling isTansShow.
                    if (data.getDepositVO() != null) {
                        if (data.getDepositVO().getFirstPaymentStatus().equals("04")) {
                            handsel_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        } else {
                            handsel_money.setText("本次应付：¥ " + Utils.priceFormat(data.getDepositVO().getFirstPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentStatus().equals("06")) {
                            handsel_end_money.setText("已付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        } else {
                            handsel_end_money.setText("待付：¥ " + Utils.priceFormat(data.getDepositVO().getSecondPaymentMoney().doubleValue()));
                        }
                        if (data.getDepositVO().getSecondPaymentMoney() != null){
                            linear_wait_pay.setVisibility(View.VISIBLE);
                            secondPaymentTime.setVisibility(View.VISIBLE);
                            secondPaymentTime.setText("支付时间：" + data.getDepositVO().getSecondPaymentTime());
                            secondPaymentMethod.setVisibility(View.VISIBLE);
                            if (data.getDepositVO().getSecondPayMethod().equals("01")){
                                second_seller_statu.setVisibility(View.GONE);
                                secondPaymentMethod.setText("尾款支付方式：在线支付");
                            }else {
                                second_seller_statu.setVisibility(View.VISIBLE);
                                second_seller_statu.setText("商家确认状态 已确认");
                                secondPaymentMethod.setText("尾款支付方式：线下支付");
                            }
                            secondPaymentStatu.setVisibility(View.VISIBLE);
                            if (data.getDepositVO().getSecondPaymentStatus().equals("05")){
                                secondPaymentStatu.setText("支付状态 尾款待支付");
                            }else {
                                secondPaymentStatu.setText("支付状态 尾款已支付");
                            }
                        }
                    }
                    // The bottom bar is hidden first so that only the else path below can bring it
                    // back. Delivery methods "01" and "02" leave it hidden for this status.
                    linear_buttom.setVisibility(View.GONE);
                    // The single | is a non-short-circuit or, so both equals calls always run.
                    // getDeliveryMethod() must be non-null here. Any code other than "01" or "02",
                    // including "03", "04" or an unknown code, takes the else path.
                    if (data.getDeliveryMethod().equals("01") | data.getDeliveryMethod().equals("02")){
                        // Example: delivery method "02" hides the logistics views and leaves the
                        // bar hidden. Method "04" shows the bar, the logistics button and both
                        // labels.
                        select_tans.setVisibility(View.GONE);
                        tans_name.setVisibility(View.GONE);
                        yundan_number.setVisibility(View.GONE);
                    }else {
                        linear_buttom.setVisibility(View.VISIBLE);
                        select_tans.setVisibility(View.VISIBLE);
                        tans_name.setVisibility(View.VISIBLE);
                        yundan_number.setVisibility(View.VISIBLE);
                        // This path reads getLogisticsVO() without a null check. For status "09"
                        // with a delivery method other than "01"/"02", the response must carry the
                        // logistics object or this line throws NullPointerException.
                        tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
                        yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
                    }
                    // None of the remaining action buttons is shown, so when the bar is visible it
                    // holds only the logistics button among the buttons this branch sets.
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    // The trailing number matches the status code this branch handles.
                    order_status.setText("线下付款待商家确认"); //9
                    // Deposit status "09" uses the waiting-for-receipt picture.
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    // Unlike the "08" branch, this one reads the payment method without a null
                    // check, so deposit status "09" needs a non-null method.
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // This read runs whatever the delivery method is, so even "01" and "02"
                    // deliveries need a non-null logistics object for deposit status "09".
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // Unlike deposit status "08", status "09" ends with the dispatch-time row
                    // visible.
                    fahuo_time.setVisibility(View.VISIBLE);
                }

            }

 // 账期订单-----------------------------------------------------------------------------------------------//
            if (data.getOrderType().equals("03")){
                // Order type "03" reads getZhangqiVO() and its money fields with no null checks,
                // unlike the type "01" branches. A credit-term response must carry the object and
                // a non-null first payment amount, or this throws before any status branch runs.
                apply_account.setVisibility(View.VISIBLE);
                apply_account_time.setText("账期时间：" + data.getZhangqiVO().getZhangqiExpireTime());
                apply_account_day.setText("共：" + data.getZhangqiVO().getZhangqiDay() + "天");
                apply_account_money.setText("申请金额：" + Utils.priceFormat(data.getZhangqiVO().getZhangqiMoney().doubleValue()) + "元");
                apply_account_order_money.setText("订单总额：" + Utils.priceFormat(data.getZhangqiVO().getProductPriceAddDeliveryMoney().doubleValue()) + "元");
                // Here getFirstPaymentMoney() is required. The type "01" branches fall back to a
                // zero label when it is null.
                apply_account_pay.setText("本次支付：" + Utils.priceFormat(data.getZhangqiVO().getFirstPaymentMoney().doubleValue()) + "元");
                // The three status codes are checked independently. A code outside "01"–"03"
                // leaves apply_account_status with its layout text or the text from a previous
                // call.
                if (data.getZhangqiVO().getStatus().equals("01")){
                    // Example: credit-term status "02" writes the accepted label. A status of "04"
                    // leaves the previous label in place.
                    apply_account_status.setText("已申请，待商家确认");
                }
                if (data.getZhangqiVO().getStatus().equals("02")){
                    apply_account_status.setText("已同意");
                }
                if (data.getZhangqiVO().getStatus().equals("03")){
                    apply_account_status.setText("已拒绝");
                }
                // 账期订单-----待付款------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("01")){
                    rest_time.setText(data.getPaymentTimeRest());
                    // Unpaid credit-term orders show both cancel and pay, and the pay button shows
                    // for any payment method.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.VISIBLE);
                    // Example: a credit-term order with a first payment of 30 and no deposit
                    // object sends 30 when go_pay is clicked.
                    go_pay.setVisibility(View.VISIBLE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("待付款");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fukuan);
                    // The payment method is labelled but, unlike full-payment status "01", does
                    // not decide whether the pay button shows.
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                    }
                    // The order number and submit time are set after the pay-mode label here. The
                    // order is different from the other branches, but the result is the same.
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    // As in the full-payment unpaid branch, the payment time is never shown for an
                    // unpaid credit-term order.
                    pay_time.setVisibility(View.GONE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 账期订单-----待发货------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("02")){
                    // Credit-term statuses "02" and "03" are the same line for line.
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    // Remind is the only action made visible while a credit-term order waits for
                    // shipment.
                    remind_fahuo.setVisibility(View.VISIBLE);
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 账期订单-----待发货（状态03）------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("03")){
                    select_tans.setVisibility(View.GONE);
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.VISIBLE);
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fahuo);
                    order_status.setText("待发货");
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.GONE);
                    tans_name.setVisibility(View.GONE);
                    yundan_number.setVisibility(View.GONE);
                }
                // 账期订单-----待收货 ------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("04")){

                    // Credit-term orders in status "04" set the logistics views through
                    // isTansShow, like the other types.
                    isTansShow();
                    // The confirm-receipt click sends the system order id, and the result goes to
                    // addSureShouHuoInfo.
                    sure_shouhuo.setVisibility(View.VISIBLE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("待收货");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_shouhuo);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // Credit-term status "04" requires a non-null logistics object.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                }
                // 账期订单-----已完成------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("05")){
                    // Completed credit-term orders get the delete area, the delete label and
                    // rebuy, like the other types.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    right_name.setText("删除");
                    isTansShow();
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已完成");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_complete);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentMethod().equals("01")){
                        pay_mode.setText("支付方式：在线支付");
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                        pay_time.setVisibility(View.VISIBLE);
                    }else {
                        pay_mode.setText("支付方式：货到付款");
                        pay_time.setVisibility(View.GONE);
                    }
                    // Completed credit-term orders need the logistics object for both dispatch and
                    // receipt times.
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    // A null receipt time is concatenated as the text "null".
                    shouhuo_time.setText("收货时间：" + data.getLogisticsVO().getConfirmReceiptTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    fahuo_time.setVisibility(View.VISIBLE);
                    shouhuo_time.setVisibility(View.VISIBLE);
                }
                // 账期订单-----已取消------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("06")){
                    // Unlike the cancelled branches of the other types, this one does not set
                    // select_tans, so the logistics button keeps its previous visibility.
                    rl_collect_clear.setVisibility(View.VISIBLE);
                    right_name.setText("删除");
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.VISIBLE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    away_pay.setVisibility(View.GONE);
                    remind_fahuo.setVisibility(View.GONE);
                    order_status.setText("已取消");
                    img_order_status.setImageResource(R.mipmap.icon_cancel);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            // For a non-"01" method the pay-time row is hidden even if a payment
                            // time was shown just above.
                            pay_time.setVisibility(View.GONE);
                            pay_mode.setText("支付方式：货到付款");
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // Only the dispatch time is written here, and the row is hidden at the end of
                    // this branch.
                    if (data.getLogisticsVO() != null){
                        fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    }
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // The logistics label rows are not touched in this branch and keep their
                    // previous visibility.
                    fahuo_time.setVisibility(View.GONE);
                }
                // 账期订单-----待付账期尾款------------------------------------------------------------------------------------------//
                if (data.getOrderStatus().equals("08")){

                    // The bottom button bar is not touched here, so its visibility depends on the
                    // layout or on earlier calls.
                    isTansShow();
                    // In this status, the balance button is the only action made visible.
                    sure_shouhuo.setVisibility(View.GONE);
                    rebuy.setVisibility(View.GONE);
                    cancel_order.setVisibility(View.GONE);
                    go_pay.setVisibility(View.GONE);
                    // A click on away_pay sends the credit-term balance, or the deposit second
                    // payment when a deposit object also exists.
                    away_pay.setVisibility(View.VISIBLE);
                    remind_fahuo.setVisibility(View.GONE);
                    // Status "08" for a credit-term order means the balance is due, so it takes
                    // the waiting-to-pay picture instead of the receipt picture.
                    order_status.setText("待付账期尾款");
                    img_order_status.setImageResource(R.mipmap.icon_order_details_wait_fukuan);
                    order_number.setText("订单编号：" + data.getOrderNumber());
                    submit_time.setText("提交时间：" + data.getCreateTime());
                    // Payment time and method are null-tolerant here, but the logistics read below
                    // is not.
                    if (data.getPaymentTime() != null){
                        pay_time.setVisibility(View.VISIBLE);
                        pay_time.setText("支付时间：" + data.getPaymentTime());
                    }else {
                        pay_time.setVisibility(View.GONE);
                    }
                    if (data.getPaymentMethod() != null){
                        pay_mode.setVisibility(View.VISIBLE);
                        if (data.getPaymentMethod().equals("01")){
                            pay_mode.setText("支付方式：在线支付");
                        }else {
                            pay_mode.setText("支付方式：货到付款");
                            pay_time.setVisibility(View.GONE);
                        }
                    }else {
                        pay_mode.setVisibility(View.GONE);
                    }
                    // The logistics object must be non-null for credit-term status "08".
                    fahuo_time.setText("发货时间：" + data.getLogisticsVO().getDeliveryTime());
                    if (data.getPaymentStatus().equals("01")){
                        pay_status.setText("支付状态：待支付");
                    }
                    if (data.getPaymentStatus().equals("02")){
                        pay_status.setText("支付状态：已支付");
                    }
                    if (data.getPaymentStatus().equals("03")){
                        pay_status.setText("支付状态：定金待支付");
                    }
                    if (data.getPaymentStatus().equals("04")){
                        pay_status.setText("支付状态：定金已支付");
                    }
                    if (data.getPaymentStatus().equals("05")){
                        pay_status.setText("支付状态：定金尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("06")){
                        pay_status.setText("支付状态：定金尾款已支付");
                    }
                    if (data.getPaymentStatus().equals("07")){
                        pay_status.setText("支付状态：账期首期待支付");
                    }
                    if (data.getPaymentStatus().equals("08")){
                        pay_status.setText("支付状态：账期首期已支付");
                    }
                    if (data.getPaymentStatus().equals("09")){
                        pay_status.setText("支付状态：账期尾款待支付");
                    }
                    if (data.getPaymentStatus().equals("10")){
                        pay_status.setText("支付状态：账期尾款已支付");
                    }
                    if (data.getDeliveryMethod().equals("01")) {
                        delivery_mode.setText("配送方式：商家配送");
                    }
                    if (data.getDeliveryMethod().equals("02")){
                        delivery_mode.setText("配送方式：用户自提");
                    }
                    if (data.getDeliveryMethod().equals("03")){
                        delivery_mode.setText("配送方式：物流");
                    }
                    if (data.getDeliveryMethod().equals("04")){
                        delivery_mode.setText("配送方式：快递");
                    }
                    orderUpdate(bean);

                    order_number.setVisibility(View.VISIBLE);
                    submit_time.setVisibility(View.VISIBLE);
                    pay_status.setVisibility(View.VISIBLE);
                    delivery_mode.setVisibility(View.VISIBLE);
                    pay_mode.setVisibility(View.VISIBLE);
                    // As in the other status "08" branches, pay_mode ends visible even when its
                    // null check hid it.
                    fahuo_time.setVisibility(View.VISIBLE);
                }
            }
            // The shared section runs for every successful response, whatever the order type or
            // status. getOrderAddressVO() and getSellerInfoVO() must be non-null for all of them,
            // or this section throws before the list and invoice are set up.
            delivery_name.setText(data.getOrderAddressVO().getBuyerShoppingAddressUserName());
            // Example: an order type such as "04", which has no branch above, still gets its
            // address, money, product list and invoice from this section.
            delivery_phone.setText(data.getOrderAddressVO().getBuyerShoppingAddressUserPhone());
            // Name, phone and address are set as given. A null value from the address object is
            // passed to setText unchanged.
            delivery_address.setText(data.getOrderAddressVO().getBuyerShoppingAddressCompleteAddress());
            // A null message and an empty message both hide the block. Only null, and not just "",
            // is safe for the equals call, which is why the null test comes first. A
            // whitespace-only message counts as non-empty and is shown.
            if (data.getBuyerMessage() == null){
                // Hidden when the message is null. The empty-string case is handled by the next
                // branch.
                linear_message.setVisibility(View.GONE);
            }else if (data.getBuyerMessage().equals("")){
                linear_message.setVisibility(View.GONE);
            }else {
                // The else branch never sets linear_message to VISIBLE. A message is only shown if
                // the block is still visible from the layout and no earlier call hid it.
                buyer_message.setText("" + data.getBuyerMessage());
            }
            // The shop title comes from the seller object, which the click listener also reads for
            // the seller user id.
            shop_name.setText(data.getSellerInfoVO().getShopTitle());
            // The amount is converted with doubleValue() before formatting. A null amount throws
            // NullPointerException, so every successful response must carry these three money
            // fields.
            good_money.setText("¥ " + Utils.priceFormat(data.getModifyPaymentAmount().doubleValue()));
            // Unlike the per-status delivery checks, this chain ends in a plain else. Code "04"
            // and any unknown or empty code both get the last label. Only a null method throws
            // here.
            if (data.getDeliveryMethod().equals("01")) {
                // Example: method "04" and an unknown code such as "05" both end with the express
                // label.
                str_delivery.setText("运费（商家配送）");
            }else if (data.getDeliveryMethod().equals("02")){
                str_delivery.setText("运费（用户自提）");
            }else if (data.getDeliveryMethod().equals("03")){
                str_delivery.setText("运费（物流）");
            }else {
                str_delivery.setText("运费（快递）");
            }
            // The freight amount must be non-null, because doubleValue() is called without a
            // check.
            delivery_money.setText("¥ " + Utils.priceFormat(data.getModifyDeliveryMethodMoney().doubleValue()));
            // The count is concatenated between two fixed strings, so a count of 3 renders as
            // "共3件商品".
            total_count.setText("共" + data.getProductCount() + "件商品");
            // total_price uses the same getPaymentAmountAddDeliveryMoney() value that go_pay and
            // away_pay send when neither the credit-term nor the deposit object exists.
            total_price.setText("总价：¥ " + Utils.priceFormat(data.getPaymentAmountAddDeliveryMoney().doubleValue()));
            // Only "01" and "02" set the text. Any other arrival method leaves arrive_pay with its
            // layout text or the text from a previous call. A null method throws
            // NullPointerException.
            if (data.getArrivalMethod().equals("02")){
                // Example: arrival method "02" writes the worry-free-return label and "01" the
                // instant-credit label.
                arrive_pay.setText("无忧退换");
            }
            if (data.getArrivalMethod().equals("01")){
                arrive_pay.setText("即时到账");
            }
            // A new adapter is built on every successful call and replaces the old one on the
            // RecyclerView. The layout manager is also replaced each time.
            adapter = new OrderDetailsAdapter(this, this, data);
            // A fresh LinearLayoutManager is attached on every call, together with the new
            // adapter.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // The adapter receives the activity in both of its first two arguments, plus the
            // current data. Setting it here binds the list to the newest response.
            mRecyclerView.setAdapter(adapter);
            // The two separate checks cover both cases, so the invoice block always ends with an
            // explicit state for the current response, unlike most views in this method.
            if (data.getInvoiceVO() == null){
                // A null invoice object hides the whole block, and none of the invoice rows are
                // written.
                is_show_invoice.setVisibility(View.GONE);
            }
            if (data.getInvoiceVO() != null){
                is_show_invoice.setVisibility(View.VISIBLE);
                // Only "01" is matched exactly. Any other invoice type, including an unknown code,
                // gets the second label. A null type throws NullPointerException.
                if (data.getInvoiceVO().getInvoiceType().equals("01")){
                    // Example: invoice type "01" gets the paper label. Types "02" and "03" both
                    // get the VAT label.
                    invoice_type.setText("发票类型：纸质发票");
                }else {
                    invoice_type.setText("发票类型：增值税发票");
                }
                // Title type "01" uses getPersonalName(). Every other code uses the enterprise
                // name and shows the tax id.
                if (data.getInvoiceVO().getInvoiceTitleType().equals("01")){
                    // A null personal name is concatenated as the text "null".
                    invoice_head.setText("发票抬头：" + data.getInvoiceVO().getPersonalName());
                }else {
                    invoice_head.setText("发票抬头：" + data.getInvoiceVO().getEnterpriseName());
                    // The tax-id row is only ever made visible here, never hidden. For title type
                    // "01" it keeps its layout visibility or the state an earlier response left.
                    invoice_taxid.setVisibility(View.VISIBLE);
                    invoice_taxid.setText("企业税号：" + data.getInvoiceVO().getEnterpriseTaxId());
                }
                // Content code "01" gets the first label, and anything else gets the second. A
                // null content code throws.
                if (data.getInvoiceVO().getInvoiceContent().equals("01")){
                    // Example: content "01" gets the itemised label, and any other content code
                    // gets the consumables label.
                    invoice_content.setText("发票内容：明细");
                }else {
                    invoice_content.setText("发票内容：耗材");
                }
            }
            // The listener reads the data field when the row is clicked, not when the listener is
            // created. A later successful call that replaces data changes which product a click
            // opens, even for an adapter built earlier.
            adapter.setOnItemClickListener(new OrderDetailsAdapter.OnItemClickListener() {
                // onItemClick receives the clicked row's position from the adapter.
                @Override
                public void onItemClick(View view, int position) {
                    // A new body is built on every click, so nothing from an earlier click carries
                    // over.
                    ProductDetailsBody productDetailsBody = new ProductDetailsBody();
                    // position is used directly as an index into getOrderDetailsProductVOList().
                    // The adapter's rows must line up one to one with that list, or the call
                    // throws IndexOutOfBoundsException or opens a different product.
                    productDetailsBody.setProductId(data.getOrderDetailsProductVOList().get(position).getProductId());
                    // The seller id is read at click time, so it belongs to the current data, not
                    // to the response that built the adapter.
                    productDetailsBody.setSellerUserId(data.getSellerInfoVO().getSellerUserId());
                    // The event is posted sticky and before startActivity. EventBus keeps a sticky
                    // event and delivers it to a subscriber that registers later, so the product
                    // page can receive it after it starts. A plain post at this point would have
                    // no subscriber to reach.
                    EventBus.getDefault().postSticky(productDetailsBody);
                    // The target activity is started without extras. The product id and seller id
                    // reach it only through the sticky event posted just before.
                    startActivity(new Intent(OrderDetailsActivity.this, ProductDetailsActivity.class));
                }
            });
        }else {
            // Only view_empty is changed on failure. This method never sets it back to GONE, so
            // once shown it stays visible after a later successful call.
            view_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Result of requstOrderShopCart. Success and failure each show an image toast with fixed text.
     * The server message is not shown.
     */
    @Override
    public void addOrderDetailsShopCartInfo(CancelOrderBean bean) {
        if (bean.getSuccess())
            ToastUitl.showToastWithImg("加入购物车成功", R.mipmap.ic_success);
        else
            ToastUitl.showToastWithImg("加入购物车失败", R.mipmap.ic_error);
    }

    //    再次购买结果
    @Override
    public void addReBuyInfo(ReBuyBtnBean bean) {
        // Result of the rebuy click. On failure, the server message from the bean is shown as it
        // is. On success, the user is told to look in the cart.
        if (bean.getSuccess())
            ToastUitl.showLong("再次购买成功，请到购物车中查看。");
        else
            ToastUitl.showLong(bean.getMessage());
    }

    /**
     * Builds an after-sale bean for one product row of the loaded order and opens
     * ApplyServiceActivity.
     */
    @Override
    public void startApplyService(int position) {
        // Needs the loaded order details in data, and position must be a valid index into the
        // product list, or this throws.
        ApplyServiceGoodBean applyServiceGoodBean = new ApplyServiceGoodBean();
        applyServiceGoodBean.setShopTitle(data.getSellerInfoVO().getShopTitle());
        // The shop URL and the goods image both take the product item photo. The shop logo is not
        // used here.
        applyServiceGoodBean.setShopUrl(data.getOrderDetailsProductVOList().get(position).getProductItemPhoto());
        applyServiceGoodBean.setGoodImg(data.getOrderDetailsProductVOList().get(position).getProductItemPhoto());
        applyServiceGoodBean.setGoodName(data.getOrderDetailsProductVOList().get(position).getProductName());
        // Concatenating with "" turns the item count into a String. For example, a count of 2
        // becomes "2".
        applyServiceGoodBean.setGoodCount(data.getOrderDetailsProductVOList().get(position).getProductItemCount() + "");
        applyServiceGoodBean.setGoodSort(data.getOrderDetailsProductVOList().get(position).getProductItemName());
        // The goods price and the modify amount both take getModifyAmount() from the same row.
        applyServiceGoodBean.setGoodPrice(data.getOrderDetailsProductVOList().get(position).getModifyAmount());
        applyServiceGoodBean.setGoodId(data.getOrderDetailsProductVOList().get(position).getProductId());
        applyServiceGoodBean.setGoodItemId(data.getOrderDetailsProductVOList().get(position).getProductItemId());
        // The order id comes from the loaded response, not from the intent.
        applyServiceGoodBean.setSystemOrderId(data.getSystemOrderId());
        applyServiceGoodBean.setModifyAmount(data.getOrderDetailsProductVOList().get(position).getModifyAmount());
        // Sticky post so ApplyServiceActivity can still receive the bean if it registers after
        // this call; it must come before startActivity.
        EventBus.getDefault().postSticky(applyServiceGoodBean);
        // ApplyServiceActivity is started without extras. The bean reaches it only through the
        // sticky post just before.
        startActivity(new Intent(this, ApplyServiceActivity.class));
    }


    @Override
    public void requstOrderShopCart(int productId, int productItemId, int productItemCount) {
        // The values are packed into the body without any check, so a count of 0 or a negative id
        // is sent as given.
        OrderDetailsShopCartBody orderDetailsShopCartBody = new OrderDetailsShopCartBody();
        orderDetailsShopCartBody.setProductId(productId);
        orderDetailsShopCartBody.setProductItemId(productItemId);
        orderDetailsShopCartBody.setProductItemCount(productItemCount);
        // The result comes back through addOrderDetailsShopCartInfo.
        orderDetails.loadOrderDetailsShopCartInfo(token, orderDetailsShopCartBody);
    }

    //    提醒发货  结果
    @Override
    public void addRemindFaHuuoInfo(CommonBean bean) {
        // Result of the remind click. On success a plain, non-sticky OrderAllEvent goes to
        // subscribers already registered, and then the server message is shown.
        if (bean.getSuccess()) {
//            提醒发货成功
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            // On failure, the server message is shown with the error image, and no event is
            // posted.
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    //    删除订单 结果
    @Override
    public void addDelOrderInfo(CommonBean bean) {
        // Result of the delete click.
        if (bean.getSuccess()) {
            // Posted before finish() so order lists listening for OrderAllEvent refresh after this
            // screen closes.
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            // finish() runs only on success, so after a failed delete the screen stays open for
            // another try.
            finish();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    //    确认收货 结果
    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {
        // Result of confirm receipt. It reads data.getDeliveryMethod(), which is non-null because
        // the confirm click runs only after data is set.
        if (bean.getSuccess()) {
            // Both delivery branches act the same: a null or zero wait2PayMoney opens the receipt
            // popup, and any other amount opens the payment popup with the order number. A failed
            // response shows nothing.
            if (data.getDeliveryMethod().equals("01") | data.getDeliveryMethod().equals("02")) {
                // The || test stops before doubleValue() when the amount is null. Example: null or
                // 0.0 opens the receipt popup, and 15.5 opens the payment popup.
                if (bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    // The popups get the intent's orderId, while the confirm request used the
                    // system order id.
                    mareShouhuo = new PopupOrderDetailsMareShouhuo(this, orderId, this);
                    mareShouhuo.showPopupWindow();
                } else {
                    // The payment popup also gets the whole response and the order number from
                    // data.
                    payDelivery = new PopupDetailsPayDelivery(this, orderId, bean, data.getOrderNumber(), this);
                    payDelivery.showPopupWindow();
                }
            } else {
                if (bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    mareShouhuo = new PopupOrderDetailsMareShouhuo(this, orderId, this);
                    mareShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupDetailsPayDelivery(this, orderId, bean, data.getOrderNumber(), this);
                    payDelivery.showPopupWindow();
                }
            }

        }
    }

    //    重新加载订单详情
    @Override
    public void requstRefresh() {
        // Reloads the same orderId with the stored token.
        orderDetails.loadOrderDetailsInfo(token, orderId);
    }


    /**
     * Call only after data is set. getDeliveryMethod() must not be null.
     */
    public void isTansShow() {
        // Delivery methods "01" and "02" hide the logistics views. Any other method reads
        // getLogisticsVO(), so it must be non-null for those orders.
        if (data.getDeliveryMethod().equals("01") | data.getDeliveryMethod().equals("02")) {
            // Example: method "02" hides all three logistics views. Methods "03" and "04" show
            // them and fill the company and waybill number.
            select_tans.setVisibility(View.GONE);
            tans_name.setVisibility(View.GONE);
            yundan_number.setVisibility(View.GONE);
        } else {
            // The button and both labels are shown together, so the logistics button appears only
            // alongside filled logistics labels.
            select_tans.setVisibility(View.VISIBLE);
            tans_name.setVisibility(View.VISIBLE);
            yundan_number.setVisibility(View.VISIBLE);
            tans_name.setText("物流公司：" + data.getLogisticsVO().getLogisticsCompany());
            yundan_number.setText("运单编号：" + data.getLogisticsVO().getLogisticsNumber());
        }
    }


    /**
     * Failures are only shown as a toast. The empty view is shown only by addOrderDetailsInfo, on
     * an unsuccessful response.
     */
    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }

}
