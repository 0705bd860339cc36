/*
 * Shows a payment-and-receipt popup for one order, filled from a SureShouHuoBean. The rows for
 * amount already paid, pay time, amount still owed and credit expiry are shown only when the bean
 * has a value for them. The constructor finds the views before filling those rows, so the views
 * must already exist when it runs. The main button confirms receipt directly when nothing is owed;
 * otherwise it hands the owed amount to OnLinePayActivity through a sticky EventBus post. The
 * offline path first swaps to a second panel and then sends a payType 1 request, and its result
 * comes back through the SureShouHuoView callbacks.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.SureShouHuoStepBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SureShouHuo;
import com.velmera.com.presenter.presenterImpl.SureShouHuoImpl;
import com.velmera.com.ui.activity.OnLinePayActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.OrderDetailsView;
import com.velmera.com.view.SureShouHuoView;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PopupDetailsPayDelivery extends BasePopupWindow implements View.OnClickListener, SureShouHuoView {


    private TextView sure, money, time, end_time, cance, unline_pay, again_sure, already_money;
    /**
     * linear_before and linear_after are swapped by the offline-pay click (before hidden, after
     * shown); nothing in this class swaps them back.
     */
    private LinearLayout linear_wait,linear_already,linear_time,linear_end_time,linear_before,linear_after;
    private Activity activity;
    private int orderId;
    private String orderNumber;
    private OrderDetailsView orderView;
    /**
     * Created anew on each request click with this popup as its view, so the server's answer
     * arrives in addSureShouHuoStepTwoInfo or requstFail.
     */
    private SureShouHuo shouHuo;
    private String token;
    /**
     * Kept so that onClick can test the same owed amount the constructor used to set up the rows
     * and button.
     */
    private SureShouHuoBean shouHuoBean;

    public PopupDetailsPayDelivery(Activity context, int orderId, SureShouHuoBean shouHuoBean,
                            String orderNumber, OrderDetailsView orderView) {
        super(context);
        this.shouHuoBean=shouHuoBean;
        this.orderId = orderId;
        this.activity = context;
        this.orderNumber = orderNumber;
        this.orderView = orderView;
        // Reads the value saved under "token", passing "token" as the third argument, and casts it
        // to String; it is sent with every confirm request.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        // Must run before any view is touched below, because the view fields are only assigned
        // inside bindEvent.
        bindEvent();
        if (shouHuoBean.getData().getCanOfflinePay())//是否支持线下支付
            unline_pay.setVisibility(View.VISIBLE);
        else
            unline_pay.setVisibility(View.GONE);
        // Each of the four rows follows the same rule: a null value hides the row, and any other
        // value shows it and fills its text.
        if (shouHuoBean.getData().getPayMoney()==null ) {
            linear_already.setVisibility(View.GONE);
        } else {
            linear_already.setVisibility(View.VISIBLE);
            already_money.setText("¥ " + Utils.priceFormat(shouHuoBean.getData().getPayMoney().doubleValue()));
        }
        if (shouHuoBean.getData().getPayTime() == null) {
            linear_time.setVisibility(View.GONE);
        } else {
            linear_time.setVisibility(View.VISIBLE);
            time.setText(shouHuoBean.getData().getPayTime());
        }
        //这个参数特殊 先将为null转换为0  因为基本无法Null 都是0
        if (shouHuoBean.getData().getWait2PayMoney()==null||shouHuoBean.getData().getWait2PayMoney().doubleValue()==0) {
            linear_wait.setVisibility(View.GONE);
            // The button label is changed only here, when nothing is owed, and then it only
            // confirms receipt. Otherwise it keeps the layout's text.
            sure.setText("确认收货");
        } else {
            linear_wait.setVisibility(View.VISIBLE);
            money.setText("¥ " + Utils.priceFormat(shouHuoBean.getData().getWait2PayMoney().doubleValue()));
        }
        if (shouHuoBean.getData().getZhangqiExpireTime()==null) {
            linear_end_time.setVisibility(View.GONE);
        } else {
            linear_end_time.setVisibility(View.VISIBLE);
            end_time.setText(shouHuoBean.getData().getZhangqiExpireTime());
        }

    }


    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    /**
     * Assigned in onCreatePopupView. Having no initializer, it keeps a value stored there even if
     * that call happens during the super constructor, and bindEvent depends on this.
     */
    private View popupView;

    @Override
    public View onCreatePopupView() {
        popupView =  LayoutInflater.from(getContext()).inflate(R.layout.popup_pay_delivery, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Looks up every view and registers this popup as the click listener for the four buttons. If
     * popupView is still null it does nothing, and every view field stays null.
     */
    private void bindEvent() {
        if (popupView != null) {
            sure = popupView.findViewById(R.id.sure);
            money = popupView.findViewById(R.id.money);
            time = popupView.findViewById(R.id.time);
            end_time = popupView.findViewById(R.id.end_time);
            already_money = popupView.findViewById(R.id.already_money);

            linear_wait = popupView.findViewById(R.id.linear_wait);
            linear_already = popupView.findViewById(R.id.linear_already);
            linear_time = popupView.findViewById(R.id.linear_time);
            linear_end_time = popupView.findViewById(R.id.linear_end_time);
            linear_before = popupView.findViewById(R.id.linear_before);
            linear_after = popupView.findViewById(R.id.linear_after);

            cance = popupView.findViewById(R.id.cance);
            again_sure = popupView.findViewById(R.id.again_sure);
            unline_pay = popupView.findViewById(R.id.unline_pay);
            unline_pay.setOnClickListener(this);
            sure.setOnClickListener(this);
            cance.setOnClickListener(this);
            again_sure.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                // Same nothing-owed test as in the constructor, so the button acts as its label
                // says.
                if(shouHuoBean.getData().getWait2PayMoney()==null||shouHuoBean.getData().getWait2PayMoney().doubleValue()==0){
                    shouHuo = new SureShouHuoImpl(this);
                    SureShouHuoStepBody sureBody = new SureShouHuoStepBody();
                    sureBody.setOrderId(orderId);
                    // payType is 0 on this direct path and 1 on the again_sure path; both go
                    // through the same presenter call.
                    sureBody.setPayType(0);
                    shouHuo.loadSureShouHuoStepTwoInfo(token, sureBody);

                }else {
                    // The bean carries a one-element order number array, setIdLable(false) and the
                    // owed amount. It is posted sticky so a subscriber that registers after
                    // OnLinePayActivity starts can still receive it.
                    PayArgsBean awayBean = new PayArgsBean();
                    String[] arr2 = {orderNumber};
                    awayBean.setOrderNumber(arr2);
                    awayBean.setIdLable(false);
                    awayBean.setPrice(shouHuoBean.getData().getWait2PayMoney());
                    EventBus.getDefault().postSticky(awayBean);
                    activity.startActivity(new Intent(activity, OnLinePayActivity.class));
                    // The popup closes as soon as the payment screen is launched; its result does
                    // not come back here.
                    dismiss();
                }
                break;
            case R.id.unline_pay:
                // Only swaps the panels; no request is sent until again_sure is clicked.
                linear_before.setVisibility(View.GONE);
                linear_after.setVisibility(View.VISIBLE);

                break;

            case R.id.cance:
                dismiss();
                break;
            case R.id.again_sure:
                shouHuo = new SureShouHuoImpl(this);
                SureShouHuoStepBody sureBody = new SureShouHuoStepBody();
                sureBody.setOrderId(orderId);
                sureBody.setPayType(1);
                shouHuo.loadSureShouHuoStepTwoInfo(token, sureBody);
                break;
        }
    }
    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {

    }

    @Override
    public void addSureShouHuoStepTwoInfo(CommonBean bean) {
        // On success, the OrderAllEvent broadcast goes out before the popup closes, and the
        // details screen is asked to refresh afterwards.
        if (bean.getSuccess()) {
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            dismiss();
            orderView.requstRefresh();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
            // On failure the popup also closes, but no event is posted and no refresh is
            // requested.
            dismiss();
        }
    }
    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
