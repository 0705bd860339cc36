/*
 * Popup with a nickname field. Sure trims the input and warns if it is empty; otherwise it hands
 * the name to UserInfoView and closes. This popup sends no request itself.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.velmera.com.R;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.UserInfoView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 修改昵称弹窗：输入的昵称交给用户信息页去提交
 */
public class PopupNickName extends BasePopupWindow implements View.OnClickListener {

    private View popupView;
    private EditText et_nickname;
    private UserInfoView infoView;

    public PopupNickName(Activity context, UserInfoView infoView) {
        super(context);
        this.infoView = infoView;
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_nick_name, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        if (popupView != null) {
            // The field and the sure listener are set together, so onClick always has the field
            // when it runs. btn_sure is the only view wired, so onClick needs no id check.
            et_nickname = (EditText) popupView.findViewById(R.id.et_nickname);
            popupView.findViewById(R.id.btn_sure).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The input is trimmed, so an entry of only spaces such as "  " counts as empty.
        String name = et_nickname.getText().toString().trim();
        if (name.length() == 0) {
            // The popup stays open after the warning so the name can be corrected.
            ToastUitl.showToastWithImg("昵称不能为空", R.mipmap.ic_warm);
        } else {
            // The screen sends POST user/updateName and shows the result in addNickNameInfo.
            infoView.requstNickNameInfo(name);
            // Closes only after the name has been handed off.
            dismiss();
        }
    }
}
