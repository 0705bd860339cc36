/*
 * Confirm-receipt screen for one order, which it receives only through a sticky SureShouHouEvent.
 * Registering in initView delivers that event, which reads the token, creates the presenter and
 * loads the order's payment info. addSureShouHuoInfo fills in the amounts and payment time, shows
 * the offline button when allowed and stores wait2PayMoney, which decides what the confirm button
 * does. Clicks use event and shouHuo, so they depend on the sticky event having arrived first.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.SureShouHuoStepBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.app.model.event.SureShouHouEvent;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SureShouHuo;
import com.velmera.com.presenter.presenterImpl.SureShouHuoImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.SureShouHuoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SureShouHuoActivity extends BaseCommonActivity implements SureShouHuoView {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tc_online)
    TextView tc_online;
    @BindView(R.id.tc_sure)
    TextView tc_sure;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.pay_money)
    TextView pay_money;
    @BindView(R.id.linear_time)
    LinearLayout linear_time;
    @BindView(R.id.wait_money)
    TextView wait_money;
    @BindView(R.id.title_name)
    ColorTextView title_name;
    private SureShouHuo shouHuo;
    private SureShouHouEvent event;

    private String token;
    private int orderId;
    /**
     * 0 for the confirm button and 1 for the offline button; it is only sent in the step-two body.
     */
    private int payType;
    /**
     * Stays null until loaded and whenever the server sends none. Any non-null value, even 0.0,
     * sends the confirm button to online payment instead of step two.
     */
    private Double wait2PayMoney = null;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_sure_shouhuo);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        title_name.setText("确认收货");

    }


    @OnClick({R.id.rl_back, R.id.tc_sure, R.id.tc_online})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tc_sure:
                payType = 0;
                if (wait2PayMoney != null) {
                    PayArgsBean bean = new PayArgsBean();
                    // The order number is wrapped in a one-element array because PayArgsBean holds
                    // several order numbers.
                    String[] arr0 = {event.getOrderNumber()};
                    bean.setOrderNumber(arr0);
                    bean.setPrice(wait2PayMoney);
                    // Sticky, so the payment screen receives it once it registers after being
                    // started.
                    EventBus.getDefault().postSticky(bean);
                    startActivity(new Intent(this, OnLinePayActivity.class));
                } else {
                    final SureShouHuoStepBody body = new SureShouHuoStepBody();
                    body.setOrderId(event.getOrderId());
                    body.setPayType(payType);
                    // No outstanding amount, so receipt is confirmed directly with payType 0.
                    shouHuo.loadSureShouHuoStepTwoInfo(token, body);
                }
                break;
            case R.id.tc_online:
                payType = 1;
                SureShouHuoStepBody body = new SureShouHuoStepBody();
                body.setOrderId(event.getOrderId());
                body.setPayType(payType);
                shouHuo.loadSureShouHuoStepTwoInfo(token, body);
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SureShouHouEvent event) {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        this.event = event;
        shouHuo = new SureShouHuoImpl(this);
        shouHuo.loadSureShouHuoInfo(token, event.getOrderId());

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {
        if (bean.getSuccess()) {
            wait2PayMoney = bean.getData().getWait2PayMoney();
            if (wait2PayMoney == null) {
                wait_money.setText("¥ 0.00");
            } else {
                // Raw concatenation, so 12.5 shows as "¥ 12.5", while pay_money below goes through
                // priceFormat.
                wait_money.setText("¥ " + bean.getData().getWait2PayMoney() + "");
            }
            if (bean.getData().getCanOfflinePay()) {
                tc_online.setVisibility(View.VISIBLE);
            } else {
                tc_online.setVisibility(View.GONE);
            }
            // A missing payment time hides the whole time row rather than showing an empty value.
            if (bean.getData().getPayTime() == null) {
                linear_time.setVisibility(View.GONE);
            } else {
                linear_time.setVisibility(View.VISIBLE);
                pay_time.setText(bean.getData().getPayTime());
            }
            pay_money.setText("¥ " + Utils.priceFormat(bean.getData().getPayMoney()));
        }
    }

    @Override
    public void addSureShouHuoStepTwoInfo(CommonBean bean) {
        if (bean.getSuccess()) {
            // On success, OrderAllEvent subscribers are notified; this screen stays open and only
            // shows a toast.
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
