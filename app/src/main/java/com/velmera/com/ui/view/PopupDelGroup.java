/*
 * Confirmation popup for deleting a group. Sure sends a delete request for groupId through
 * DelGroupImpl with the stored token, and cancel dismisses. The reply comes back through the
 * DelGroupView callbacks: addDelGroupInfo dismisses, shows the result toast and, on success, asks
 * the GroupView to reload; requstFail shows a toast and leaves the popup open.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.DelGroupBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.DelGroup;
import com.velmera.com.presenter.presenterImpl.DelGroupImpl;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.DelGroupView;
import com.velmera.com.view.GroupView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 删除分组确认弹窗
 */
public class PopupDelGroup extends BasePopupWindow implements View.OnClickListener, DelGroupView {

    private View popupView;
    private GroupView groupView;
    private int groupId;
    private String token;

    public PopupDelGroup(Activity context, GroupView groupView, int groupId) {
        super(context);
        this.groupView = groupView;
        this.groupId = groupId;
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_del_group, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // The buttons are wired only if onCreatePopupView has already set popupView when the
        // constructor reaches this point.
        if (popupView != null) {
            popupView.findViewById(R.id.btn_sure).setOnClickListener(this);
            popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A new presenter is built on each tap, so repeated taps send repeated requests.
                DelGroup delGroup = new DelGroupImpl(this);
                DelGroupBody body = new DelGroupBody();
                body.setId(groupId);
                delGroup.loadDelGroupInfo(token, body);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void addDelGroupInfo(CommonBean bean) {
        // Dismisses first for both outcomes, then shows the toast.
        dismiss();
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            // Only a successful delete makes the group screen reload.
            groupView.requstRefresh();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void requstFail(String fail) {
        // The popup is not dismissed here, so the user can tap sure again.
        ToastUitl.showLong(fail);
    }
}
