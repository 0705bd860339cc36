/*
 * Binds a phone number to an account identified by the encryptMessage extra, then signs the user
 * into chat and opens MainActivity. The user asks for an SMS code, then submits the phone and
 * code. The BindPhoneImpl presenter sends both requests and reports back through addSmsCodeInfo,
 * addFailSmsCodeInfo, addBindPhoneInfo and requstFail. The button clicks, presenter callbacks and
 * countdown share the phoneNumber field, the progress dialog and the countdown counter.
 */
package com.velmera.com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velmera.com.MainActivity;
import com.velmera.com.R;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.app.model.bean.BindPhoneBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.body.BindPhoneBody;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.DemoDBManager;
import com.velmera.com.emchat.helper.DemoHelper;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.BindPhone;
import com.velmera.com.presenter.presenterImpl.BindPhoneImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.utils.MD5Utils;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.BindPhoneView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

/**
 * 绑定手机号
 */
public class BindPhoneActivity extends BaseCommonActivity implements BindPhoneView {
    private static final String TAG = "BindPhoneActivity";
    @BindView(R.id.title_name)
    ColorTextView title_name;
    @BindView(R.id.phone_num)
    EditText phone_num;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.btnCode)
    TextView btnCode;
    @BindView(R.id.btnComplete)
    TextView btnComplete;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tc_agrees)
    TextView tc_agrees;

    /**
     * Presenter that sends the requests; created in initView with this activity as its view, so
     * results come back to the callback methods below.
     */
    private BindPhone bindPhone;
    /**
     * Token taken from the launching intent and sent with the bind request; the bind step runs
     * only when it is non-empty.
     */
    private String encryptMessage;
    /**
     * Set only when Complete is pressed and read again in addBindPhoneInfo to build the chat
     * credentials.
     */
    private String phoneNumber;
    /**
     * Shared "logging in" dialog. It is shown before the bind request and closed by the login
     * callbacks, by a failed bind result or by requstFail.
     */
    private ProgressDialog pd;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_bind_phone);
    }

    @Override
    public void initView() {
        title_name.setText("绑定手机号");
        bindPhone = new BindPhoneImpl(this);
        encryptMessage = getIntent().getStringExtra("encryptMessage");
        pd = new ProgressDialog(this);
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("正在登陆...");
        // Runs after the views are bound, because it reads and restyles the text already in
        // tc_agrees.
        toProtocol();
    }

    @OnClick({R.id.rl_back, R.id.btnCode, R.id.btnComplete, R.id.tc_agrees})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btnCode:
                // After trimming, the number must be exactly 11 characters; no other format check
                // is made before the code request.
                String phone = phone_num.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUitl.showToastWithImg("手机号码不能为空", R.mipmap.ic_warm);
                    return;
                }
                if (phone.length() != 11) {
                    ToastUitl.showToastWithImg("手机号码格式不正确", R.mipmap.ic_warm);
                    return;
                }
                SmsCodeBody body = new SmsCodeBody();
                body.setCellphoneNumber(phone);
                bindPhone.loadSmsCodeInfo(body);
                break;
            case R.id.btnComplete:
                phoneNumber = phone_num.getText().toString().trim();
                String code = sms_code.getText().toString().trim();
                // The bitwise OR evaluates both lengths, and either one being empty stops the
                // submit.
                if (phoneNumber.length() == 0 | code.length() == 0) {
                    ToastUitl.showToastWithImg("输入的不能为空", R.mipmap.ic_warm);
                    return;
                }
                // Without a non-empty encryptMessage no request is sent and a generic error is
                // shown instead.
                if (!encryptMessage.equals("") & encryptMessage.length() != 0) {
                    pd.show();
                    BindPhoneBody bindBody = new BindPhoneBody();
                    bindBody.setUsername(phoneNumber);
                    bindBody.setEncryptMessage(encryptMessage);
                    bindBody.setVerificationCode(code);
                    bindPhone.loadBindPhoneInfo(bindBody);
                }else {
                    ToastUitl.showToastWithImg("系统错误", R.mipmap.ic_warm);
                }
                break;
            case R.id.tc_agrees:
                Intent i = new Intent();
                i.setClass(this,UserAgreesActivity.class);
                i.putExtra("userAgrees","user");
                startActivity(i);
                break;
        }
    }

    @Override
    public void addBindPhoneInfo(BindPhoneBean bean) {
        if (bean.isSuccess()) {
            pd.show();
            // Token and user id are persisted before the chat login, so they are stored even if
            // that login later fails.
            SharedPreferencesUtils.setParam(this,"token",bean.getData().getToken());
            SharedPreferencesUtils.setParam(this,"userId",bean.getData().getUserId());
            // Chat credentials are derived from the phone number alone, e.g. 12345678901 gives
            // user "buyer12345678901" and a password that is the MD5 code of "12345678901".
            final String currentUsername = "buyer"+phoneNumber;
            final String currentPassword = MD5Utils.getMD5Code(phoneNumber);

            // Closes the local chat database before the current user name is switched to the new
            // phone number.
            DemoDBManager.getInstance().closeDB();
            DemoHelper.getInstance().setCurrentUserName(phoneNumber);
            System.currentTimeMillis();
            Log.e(TAG, "EMClient.getInstance().login");

            EMClient.getInstance().login(currentUsername, currentPassword, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Log.e(TAG, "login: onSuccess");
                    // The dialog is dismissed through runOnUiThread because this callback is
                    // handled as if it may run off the main thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                        }
                    });

                    // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    // 更改推送设置昵称
                    boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(BaseApplication.currentUserNick.trim());
                    if (!updatenick) {
                        Log.e("LoginActivity", "update current user nick fail");
                    }
                    // 异步获取当前用户信息
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                    Intent intent = new Intent(BindPhoneActivity.this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the back stack, so Back from MainActivity
                    // cannot return to this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {
                    Log.d(TAG, "login: onProgress");
                }

                @Override
                public void onError(final int code, final String message) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            ToastUitl.showToastWithImg("登录失败" + message,R.mipmap.ic_error);
                        }
                    });
                }
            });
        } else {
            // Closes the dialog shown when Complete was pressed and shows the server's message.
            pd.dismiss();
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    /**
     * Seconds left before another code may be requested; reset to 60 when the countdown ends.
     */
    int counter = 60;
    /**
     * Receives one message per tick and updates the button label. At zero it cancels the
     * rescheduled runnable, re-enables the button and restores the counter.
     */
    Handler verHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (counter <= 0) {
                verHandler.removeCallbacks(verRunnable);
                btnCode.setEnabled(true);
                counter = 60;
                btnCode.setText("重新获取验证码");
            } else {
                btnCode.setText(counter + "秒后重新获取");
            }
        }
    };
    /**
     * Each run decrements the counter, signals the handler and schedules itself again one second
     * later. From 60 the first tick shows "59秒后重新获取"; after the 60th tick the counter is 0, and
     * the handler removes the run that was just posted.
     */
    Runnable verRunnable = new Runnable() {
        @Override
        public void run() {
            counter--;
            verHandler.sendEmptyMessage(0);
            verHandler.postDelayed(this, 1000);
        }
    };

    @Override
    public void addSmsCodeInfo(SmsCodeBean bean) {
        if (bean.isSuccess()) {
            btnCode.setEnabled(false);
            // The button stays disabled until the countdown reaches zero, which blocks repeated
            // code requests.
            verHandler.postDelayed(verRunnable, 1000);
            ToastUitl.showToastWithImg(bean.getData().getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addFailSmsCodeInfo(String message) {
        ToastUitl.showToastWithImg(message, R.mipmap.ic_warm);
    }

    @Override
    public void requstFail(String fail) {
        // Also dismisses the dialog, because a failed bind request may have left it showing.
        pd.dismiss();
        ToastUitl.showLong(fail);
    }

    @Override
    protected void onDestroy() {
        // Drops the pending countdown runnable and queued messages, so no tick touches the views
        // after the activity is gone.
        verHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 用户协议 设置字体颜色
     */
    private void toProtocol() {
        // 需要更改字部分颜色的字符串
        String string = tc_agrees.getText().toString();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        UnderlineSpan underlineSpan = new UnderlineSpan();
        //更改字体颜色
        spannableStringBuilder.setSpan(underlineSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(blueSpan, 0, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tc_agrees.setText(spannableStringBuilder);
    }
}
