/*
 * Confirm-receipt popup for an order with nothing left to pay. Sure sends the step-two request
 * with payType 0, and cancel dismisses. On success it posts OrderAllEvent on EventBus, shows a
 * success toast and calls requstRefresh, which reloads the MyOrderView. The step-one callback
 * addSureShouHuoInfo does nothing here.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.SureShouHuoStepBody;
import com.velmera.com.app.model.event.OrderAllEvent;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.SureShouHuo;
import com.velmera.com.presenter.presenterImpl.SureShouHuoImpl;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.MyOrderView;
import com.velmera.com.view.SureShouHuoView;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * 订单列表的确认收货弹窗（无待付金额时）
 */
public class PopupMakeShouhuo extends BasePopupWindow implements View.OnClickListener, SureShouHuoView {

    private View popupView;
    private int orderId;
    private MyOrderView orderView;
    private String token;

    public PopupMakeShouhuo(Activity context, int orderId, MyOrderView orderView) {
        // orderView is stored after the delegated constructor has run bindEvent; it is only read
        // later, in requstRefresh.
        this(context, orderId);
        this.orderView = orderView;
    }

    /**
     * This constructor sets no orderView. requstRefresh, which reads it, is package-visible and
     * not final, so code in this package can override it.
     */
    PopupMakeShouhuo(Activity context, int orderId) {
        super(context);
        this.orderId = orderId;
        // The token is read once at construction from shared preferences with a fallback value.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        bindEvent();
    }

    @Override
    protected Animation initShowAnimation() {
        return getDefaultScaleAnimation();
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_make_shouhuo, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // The buttons are wired only if onCreatePopupView has already set popupView at this point.
        if (popupView != null) {
            popupView.findViewById(R.id.btn_sure).setOnClickListener(this);
            popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                SureShouHuo shouHuo = new SureShouHuoImpl(this);
                SureShouHuoStepBody sureBody = new SureShouHuoStepBody();
                sureBody.setOrderId(orderId);
                // payType 0: nothing is owed, receipt is confirmed directly.
                sureBody.setPayType(0);
                // Goes straight to step two; this popup never makes a step-one call.
                shouHuo.loadSureShouHuoStepTwoInfo(token, sureBody);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void addSureShouHuoInfo(SureShouHuoBean bean) {

    }

    @Override
    public void addSureShouHuoStepTwoInfo(CommonBean bean) {
        dismiss();
        if (bean.getSuccess()) {
            // The event is posted before the toast and the refresh, so any screen subscribed to
            // OrderAllEvent also updates.
            EventBus.getDefault().post(new OrderAllEvent());
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            requstRefresh();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    /** Reloads the screen the popup was opened from. */
    void requstRefresh() {
        orderView.requstRefresh();
    }

    @Override
    public void requstFail(String fail) {
        // The popup stays open on failure, so the user can try again.
        ToastUitl.showLong(fail);
    }
}
