/*
 * A confirmation popup for withdrawing an after-sale request: "sure" sends the stored afterSaleId
 * to the PopupServiceCancel presenter, and "not" just closes. The presenter reports back through
 * addPopupServiceCancelInfo or requstFail. On success, the ServiceDetailsView passed in is told to
 * refresh before the popup closes.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.body.ServiceCancelBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenterImpl.PopupServiceCancelImpl;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.PopupServiceCancelView;
import com.velmera.com.view.ServiceDetailsView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 申请售后撤销申请
 */

public class PopupServiceCancel extends BasePopupWindow implements View.OnClickListener, PopupServiceCancelView {


    private View popupView;
    private TextView sure, not;
    /**
     * Written with the full package because the simple name PopupServiceCancel refers to this
     * class itself here.
     */
    private com.velmera.com.presenter.presenter.PopupServiceCancel cancel;

    private String token;

    private ServiceDetailsView view;

    /**
     * Id of the after-sale record to cancel, fixed at construction.
     */
    private int afterSaleId;


    public PopupServiceCancel(Activity context, int afterSaleId, ServiceDetailsView view) {
        super(context);
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");

        cancel = new PopupServiceCancelImpl(this);

        this.afterSaleId = afterSaleId;
        this.view = view;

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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_service_cancel, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    private void bindEvent() {
        // Views are only found and wired when popupView is already inflated.
        if (popupView != null) {
            sure = (TextView) popupView.findViewById(R.id.sure);
            not = (TextView) popupView.findViewById(R.id.not);

            sure.setOnClickListener(this);
            not.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure:
                ServiceCancelBody body = new ServiceCancelBody();
                body.setId(afterSaleId);
                // The request carries only the id; the token comes from construction.
                cancel.loadPopupServiceCancelInfo(token, body);

                break;
            case R.id.not:
                dismiss();
                break;

        }
    }

    @Override
    public void addPopupServiceCancelInfo(ApplyServiceBean bean) {
        if (bean.getSuccess()) {
            // The details screen refreshes first, so it no longer shows the cancelled request once
            // the popup is gone.
            view.addRefresh();

            dismiss();
            ToastUitl.showToastWithImg("撤销成功", R.mipmap.ic_success);
        } else {
            // Failure shows a fixed message rather than the one in the bean, and the popup stays
            // open for another attempt.
            ToastUitl.showToastWithImg("撤销失败", R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
