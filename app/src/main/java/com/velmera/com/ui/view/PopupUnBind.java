/*
 * A confirmation popup for unlinking a WeChat or QQ login from the account. label chooses the
 * platform: "1" means WeChat and any other value means QQ. It decides both the prompt text set in
 * the constructor and which open id and type go into the request. Confirm sends the request
 * through an UnBind presenter, and the result is passed straight to the UserInfoView, which
 * decides what to show.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UnBindOauthBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UnBind;
import com.velmera.com.presenter.presenterImpl.UnBindImpl;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.UnBindView;
import com.velmera.com.view.UserInfoView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 解绑微信或QQ
 */

public class PopupUnBind extends BasePopupWindow implements View.OnClickListener, UnBindView {


    private View popupView;
    private String token;
    private UnBind unBind;
    private TextView tc_details;
    /**
     * Only the open id that matches label is sent; the other one goes unused for that popup.
     */
    private String weChatOpendId;
    private String qqOauthOpenid;
    private String label;

    private UserInfoView infoView;

    /**
     * label must be non-null, because equals is called on it here and in onClick.
     */
    public PopupUnBind(UserInfoView infoView, Activity context, String weChatOpendId, String qqOauthOpenid, String label) {
        super(context);
        this.token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        this.weChatOpendId = weChatOpendId;
        this.qqOauthOpenid = qqOauthOpenid;
        this.label = label;
        this.infoView = infoView;
        // bindEvent must run before the prompt is set, since it assigns tc_details.
        bindEvent();

        if (label.equals("1")) {
            tc_details.setText("确定要解除账号与微信的关联吗");
        } else {
            tc_details.setText("确定要解除账号与QQ的关联吗");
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

    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_unbind, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    private void bindEvent() {
        if (popupView != null) {
            popupView.findViewById(R.id.btn_sure).setOnClickListener(this);
            popupView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            tc_details = (TextView) popupView.findViewById(R.id.tc_details);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // A new presenter is made on each confirm tap, bound to this popup as its view.
                unBind = new UnBindImpl(this);
                if (label.equals("1")) {
                    UnBindOauthBody body = new UnBindOauthBody();
                    body.setOpenId(weChatOpendId);
                    body.setUnBoundType("WeChat");
                    unBind.loadUnBindOauthInfo(token, body);

                } else {

                    UnBindOauthBody body = new UnBindOauthBody();
                    body.setOpenId(qqOauthOpenid);
                    body.setUnBoundType("QQ");
                    unBind.loadUnBindOauthInfo(token, body);

                }
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    @Override
    public void addUnBindOauthInfo(CommonBean bean) {
        // The popup closes on any response, success or not; acting on the bean's outcome is left
        // to infoView.
        dismiss();
        infoView.addUnBindOauthInfo(bean);
    }

    @Override
    public void requstFail(String fail) {
        // Only request failures keep the popup open.
        ToastUitl.showLong(fail);
    }
}
