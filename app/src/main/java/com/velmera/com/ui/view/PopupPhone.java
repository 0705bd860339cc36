/*
 * A popup for changing the account's phone number: the user types a new number, asks for an SMS
 * code, then submits the number and the code. onClick validates the input and calls the
 * UpdataPhoneCode presenter, which answers through addUpdataPhoneCodeInfo, addUpdataphoneInfo or
 * requstFail. A successful code request starts a 60-second countdown on tvSmsCode. That countdown
 * is driven by verRunnable posting to verHandler, and the two share the counter field.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.UpdatePhoneBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.UpdataPhoneCode;
import com.velmera.com.presenter.presenterImpl.UpdataPhoneCodeImpl;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.UpdataPhoneCodeView;

import razerdp.basepopup.BasePopupWindow;

/**
 * 更换手机号弹窗
 */

public class PopupPhone extends BasePopupWindow implements View.OnClickListener, UpdataPhoneCodeView {


    private View popupView;
    private EditText phone_num, sms_code;
    private TextView tvSmsCode, btn_sure;

    /**
     * The presenter is created with this popup as its view, so its results come back through the
     * callback methods below.
     */
    private UpdataPhoneCode phoneCode = new UpdataPhoneCodeImpl(this);

    private String phone;

    private String token;


    public PopupPhone(Activity context) {
        super(context);
        // The token is read once at construction and reused for both requests.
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_phone, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    /**
     * Views are only found and wired when the layout is already inflated into popupView; otherwise
     * the fields stay null and no clicks reach onClick.
     */
    private void bindEvent() {
        if (popupView != null) {

            phone_num = (EditText) popupView.findViewById(R.id.phone_num);
            sms_code = (EditText) popupView.findViewById(R.id.sms_code);
            tvSmsCode = (TextView) popupView.findViewById(R.id.tvSmsCode);
            btn_sure = (TextView) popupView.findViewById(R.id.btn_sure);

            btn_sure.setOnClickListener(this);
            tvSmsCode.setOnClickListener(this);
        }
    }

    /**
     * Seconds left in the countdown. handleMessage resets it to 60 when it reaches zero, so the
     * next request starts from 60 again.
     */
    int counter = 60;


    Handler verHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked case: when run() takes counter from 1 to 0, it sends this message and reposts
            // itself. This branch then removes that pending post, so ticking stops, and the button
            // is re-enabled with the retry text.
            if (counter <= 0) {
                verHandler.removeCallbacks(verRunnable);
                tvSmsCode.setEnabled(true);
                counter = 60;
                tvSmsCode.setText("重新获取验证码");
            } else {
                // Otherwise the remaining seconds are shown, e.g. 59 after the first tick.
                tvSmsCode.setText("" + counter);
            }
        }
    };

    Runnable verRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements before messaging, so the first label shown is 59, one second
            // after the code request succeeded.
            counter--;
            verHandler.sendEmptyMessage(0);
            verHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Called when the screen that holds this popup is destroyed.
     */
    public void stopCountDown() {
        // Clears the pending tick and any queued label update. counter and the disabled state of
        // tvSmsCode are left as they are.
        verHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                String sms = sms_code.getText().toString().trim();
                phone = phone_num.getText().toString().trim();
                // Both fields must be non-empty before the number format is checked; the code is
                // sent trimmed but otherwise unchecked.
                if ((phone.length() == 0) | sms.length() == 0) {
                    ToastUitl.showToastWithImg("输入的不能为空", R.mipmap.ic_warm);
                } else if (Utils.isMobileNO(phone)) {
                    UpdatePhoneBody body = new UpdatePhoneBody();
                    body.setUsername(phone);
                    body.setVerificationCode(sms);
                    phoneCode.loadUploadphoneInfo(token, body);

                } else {
                    ToastUitl.showToastWithImg("手机号格式不正确", R.mipmap.ic_warm);
                }

                break;
            case R.id.tvSmsCode:
                // Only the number is needed to request a code; it is also stored in phone.
                phone = phone_num.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUitl.showToastWithImg("手机号不能为空", R.mipmap.ic_warm);
                } else if (Utils.isMobileNO(phone)) {
                    SmsCodeBody body = new SmsCodeBody();
                    body.setCellphoneNumber(phone);
                    phoneCode.loadUploadphoneCodeInfo(token, body);

                } else {
                    ToastUitl.showToastWithImg("手机号格式不正确", R.mipmap.ic_warm);
                }
                break;
        }
    }

    @Override
    public void addUpdataPhoneCodeInfo(SmsCodeBean bean) {

        // Only a successful request disables the button and starts ticking, so a failed one can be
        // retried at once. Success and failure read the message from different places in the bean.
        if (bean.isSuccess()) {
            tvSmsCode.setEnabled(false);
            verHandler.postDelayed(verRunnable, 1000);
            ToastUitl.showToastWithImg(bean.getData().getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addUpdataphoneInfo(CommonBean bean) {
        // The popup closes only on success; on failure it stays open with the entered values so
        // the user can try again.
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_success);
            dismiss();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_warm);
        }
    }

    @Override
    public void requstFail(String fail) {
        // Request errors are only shown, and a running countdown keeps going.
        ToastUitl.showLong(fail);
    }
}
