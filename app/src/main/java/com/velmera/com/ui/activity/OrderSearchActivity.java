/*
 * Searches the user's orders by keyword and lists the matching orders, with each row able to start
 * follow-up actions. initView reads the label extra and the stored token, creates the presenter
 * with this activity as its MyOrderView, and wires both row clicks and child-button clicks. The
 * search button then sends the trimmed keyword together with the label. The view callbacks below
 * act on the beans they are given: the order list replaces the adapter rows, and repeat-buy,
 * shipping-reminder and receipt results show toasts or popups. Confirming receipt takes two steps,
 * because the tapped order's id, number and delivery method are kept in fields until
 * addSureShouHuoInfo runs.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.OrderSearch;
import com.velmera.com.presenter.presenterImpl.OrderSearchImpl;
import com.velmera.com.ui.adapter.OrderAllAdapter;
import com.velmera.com.ui.view.PopupMakeShouhuo;
import com.velmera.com.ui.view.PopupPayDelivery;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MyOrderView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//订单搜索结果
public class OrderSearchActivity extends BaseCommonActivity implements MyOrderView {

    @BindView(R.id.keyword)
    EditText keyword;
    @BindView(R.id.btn_search)
    TextView btn_search;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list handed to the adapter when it is created; addMyOrderInfo later reassigns this
     * field to the response list.
     */
    List<MyOrderListBean.MyOrderListData.ListData> list;
    private OrderSearch search;
    /**
     * Taken from the launching intent's "label" extra, or 0 if it is absent, and sent unchanged
     * with every search request.
     */
    private int label;
    private String token;
    private OrderAllAdapter adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_order_search);
    }

    @Override
    public void initView() {
        label = getIntent().getIntExtra("label", 0);
        search = new OrderSearchImpl(this);
        // Read once when the screen is set up and reused by every request this screen sends.
        token = (String) SharedPreferencesUtils.getParam(OrderSearchActivity.this, "token", "token");
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderSearchActivity.this));
        // The adapter starts on the empty list, so no rows show until a search succeeds.
        recyclerView.setAdapter(adapter = new OrderAllAdapter(list));
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Row behind the tapped child view; the view's id decides which action below runs.
                MyOrderListBean.MyOrderListData.ListData itemBean = (MyOrderListBean.MyOrderListData.ListData) baseQuickAdapter.getItem(position);
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.contact:
                        // Chat opens only when the seller has an appkey, which becomes the userId
                        // extra alongside the shop title and logo; otherwise a toast reports the
                        // failure.
                        if (itemBean.getSellerInfoVO().getSellerAppkey() != null) {
                            Intent intentChat = new Intent(OrderSearchActivity.this,
                                    ChatActivity.class);
                            // it's single chat
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", itemBean.getSellerInfoVO().getSellerAppkey());
                            intentChat.putExtras(bundle);
                            intentChat.putExtra("objectUserName", itemBean.getSellerInfoVO().getShopTitle());
                            intentChat.putExtra("objectHeadImageUrl", itemBean.getSellerInfoVO().getShopLogo());
                            startActivity(intentChat);
                        } else {
                            ToastUitl.showLong("获取userId失败");
                        }
                        break;
                    case R.id.cancel_order:
                        intent = new Intent();
                        intent.setClass(OrderSearchActivity.this, WaitPayCancelOrderActivity.class);
                        intent.putExtra("orderId", itemBean.getSystemOrderId());
                        startActivity(intent);
                        break;
                    case R.id.go_pay:
                        PayArgsBean bean = new PayArgsBean();
                        // The pay screen takes an array of order numbers, so this array holds just
                        // this order's number, and the price comes from the amount still due.
                        String[] s1 = new String[]{itemBean.getOrderNumber()};
                        bean.setOrderNumber(s1);
                        bean.setPrice(itemBean.getWait2Payment());
                        bean.setIdLable(false);
                        // Posted as a sticky event before OnLinePayActivity starts, so EventBus
                        // still holds the bean when that activity registers after it opens.
                        EventBus.getDefault().postSticky(bean);
                        startActivity(new Intent(OrderSearchActivity.this, OnLinePayActivity.class));
                        break;
                    case R.id.rebuy:
                        ReBuyBtnBody body = new ReBuyBtnBody();
                        body.setOrderId(itemBean.getSystemOrderId());
                        search.loadReBuyBtnInfo(token, body);
                        break;
                    case R.id.remind_fahuo:
                        ReBuyBtnBody fahuoBody = new ReBuyBtnBody();
                        fahuoBody.setOrderId(itemBean.getSystemOrderId());
                        search.loadRemindFaHuoInfo(token, fahuoBody);
                        break;
                    case R.id.sure_shouhuo:
                        // The tapped order's delivery method, id and number are saved before the
                        // request because addSureShouHuoInfo needs them to build its popup and
                        // receives only the response bean.
                        deliveryMethod = itemBean.getDeliveryMethod();
                        orderId = itemBean.getSystemOrderId();
                        orderNumber = itemBean.getOrderNumber();
                        search.loadSureShouHuoInfo(token, itemBean.getSystemOrderId());
                        break;
                    case R.id.select_trans:
                        Intent it = new Intent();
                        it.setClass(OrderSearchActivity.this, TransResultActivity.class);
                        it.putExtra("orderId", itemBean.getSystemOrderId());
                        startActivity(it);
                        break;
                    // Same payment hand-off as go_pay: one order number, the amount due, and
                    // idLable set to false.
                    case R.id.before_pay:
                        PayArgsBean beforeBean = new PayArgsBean();
                        String[] beforeOrderNumbers = new String[]{itemBean.getOrderNumber()};
                        beforeBean.setOrderNumber(beforeOrderNumbers);
                        beforeBean.setPrice(itemBean.getWait2Payment());
                        beforeBean.setIdLable(false);
                        EventBus.getDefault().postSticky(beforeBean);
                        startActivity(new Intent(OrderSearchActivity.this, OnLinePayActivity.class));
                        break;
                }
            }
        });
        //订单详情
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping anywhere else on a row opens that order's details, identified by its
                // system order id.
                MyOrderListBean.MyOrderListData.ListData itemBean = (MyOrderListBean.MyOrderListData.ListData) baseQuickAdapter.getItem(position);
                Intent intent = new Intent();
                intent.setClass(OrderSearchActivity.this, OrderDetailsActivity.class);
                intent.putExtra("orderId", itemBean.getSystemOrderId());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btn_search, R.id.back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_search:
                // The text is trimmed first, so input of only spaces counts as empty: "  " becomes
                // "" with length 0, which shows the error toast and sends nothing.
                String key = keyword.getText().toString().trim();
                if (key.length() == 0) {
                    ToastUitl.showToastWithImg("输入的不能为空", R.mipmap.ic_error);
                    return;
                } else {
                    // Always asks for page 1 with 10 rows and passes the label from the launching
                    // intent.
                    search.loadOrderSearchInfo(token, 1, 10, key, label);
                }
                break;
        }
    }

    @Override
    public void addMyOrderInfo(MyOrderListBean bean) {
        // A failed response leaves the current rows on screen.
        if (bean.isSuccess()) {
            // The field is repointed at the response list, which is then given to the adapter in
            // place of the old rows.
            list = bean.getData().getList();
            adapter.setNewData(list);
        }
    }

    @Override
    public void addLoadMoreMyOrderInfo(MyOrderListBean bean) {

    }

    @Override
    public void addReBuyInfo(ReBuyBtnBean bean) {
        // On success a fixed message points the user to the cart; otherwise the server's message
        // is shown.
        if (bean.getSuccess()) {
            ToastUitl.showLong("再次购买成功，请到购物车中查看。");
        } else {
            ToastUitl.showLong(bean.getMessage());
        }
    }

    @Override
    public void addRemindFaHuuoInfo(CommonBean bean) {
        // The server message is shown either way, and only the icon tells success from failure.
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {
        // A failed response shows nothing.
        if (bean.getSuccess()) {
            // Both delivery-method branches apply the same rule. A missing or zero amount still to
            // pay opens PopupMakeShouhuo, and any other amount opens PopupPayDelivery with the
            // response bean and the saved order number. For example, 0.00 gives doubleValue 0 and
            // the plain confirmation popup, while 12.50 gives the pay-on-delivery popup.
            if (deliveryMethod.equals("01") | deliveryMethod.equals("02")) {
                if (
                        bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    makeShouhuo = new PopupMakeShouhuo(this, orderId, this);
                    makeShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupPayDelivery(this, orderId, bean, orderNumber, this);
                    payDelivery.showPopupWindow();
                }
            } else {
                if (
                        bean.getData().getWait2PayMoney() == null || bean.getData().getWait2PayMoney().doubleValue() == 0) {
                    makeShouhuo = new PopupMakeShouhuo(this, orderId, this);
                    makeShouhuo.showPopupWindow();
                } else {
                    payDelivery = new PopupPayDelivery(this, orderId, bean, orderNumber, this);
                    payDelivery.showPopupWindow();
                }
            }
        }
    }

    @Override
    public void requstRefresh() {

    }

    /**
     * These hold the order last tapped for receipt confirmation, so a second tap before the first
     * reply arrives overwrites them.
     */
    private int orderId;
    private String deliveryMethod;
    /**
     * The popups are kept in fields, and each new confirmation replaces them.
     */
    private PopupMakeShouhuo makeShouhuo;
    private PopupPayDelivery payDelivery;
    private String orderNumber;

    @Override
    public void requstFail(String fail) {
        // Failures are shown as a long toast with the given text.
        ToastUitl.showLong(fail);
    }

}
