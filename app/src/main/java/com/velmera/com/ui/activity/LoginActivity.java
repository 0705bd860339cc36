/*
 * Two login paths both end in addLoginTokenInfo, which stores the token, logs in to chat and opens
 * MainActivity. On the phone path, btnCode asks the Login presenter for an SMS code and starts a
 * 60-second countdown on success, and btnLogin sends the phone and code. On the WeChat path, a
 * SendAuth request goes out and the result comes back as a WeiXin EventBus event. A chain of
 * presenter callbacks then swaps the code for an access token, fetches the profile and asks the
 * backend for an account. The countdown and the EventBus registration are undone in onDestroy.
 */
package com.velmera.com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velmera.com.MainActivity;
import com.velmera.com.R;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.app.model.bean.LoginBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.bean.WeiXin;
import com.velmera.com.app.model.bean.WeiXinInfo;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.app.model.bean.WxRegisterBean;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.WxRegisterBody;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.helper.DemoHelper;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.Login;
import com.velmera.com.presenter.presenterImpl.LoginImpl;
import com.velmera.com.utils.MD5Utils;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.LoginView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 登录: phone number + SMS code, or WeChat (a new WeChat user binds a phone first).
 */
public class LoginActivity extends BaseCommonActivity implements LoginView {
    @BindView(R.id.phone_num)
    EditText phone_num;
    @BindView(R.id.sms_code)
    EditText sms_code;
    @BindView(R.id.btnCode)
    TextView btnCode;

    private Login login;
    /**
     * Becomes the chat account name and password in addLoginTokenInfo, so it must be set before
     * that call. It comes from the input field on phone login and from the backend username on
     * WeChat login.
     */
    private String phoneNumber;
    /**
     * Kept between addWxLoginTokenInfo and addWxInfo, because the register body needs it after the
     * profile arrives.
     */
    private String wxAccessToken;
    private ProgressDialog pd;
    /**
     * Seconds left before a new code can be requested. It is put back to 60 when the countdown
     * ends.
     */
    private int counter = 60;
    private final Handler handler = new Handler();
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // The pre-decrement makes the first run show 59. The run that takes counter from 1 to
            // 0 resets it to 60 and enables the button again, so the button stays disabled for
            // about 59 seconds.
            if (--counter <= 0) {
                counter = 60;
                btnCode.setEnabled(true);
                btnCode.setText("重新获取验证码");
            } else {
                btnCode.setText(counter + "秒后重新获取");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public void initContentView() {
        setContentView(R.layout.at_login);
    }

    @Override
    public void initView() {
        // Registered so that WeiXin events reach onEventMainThread.
        EventBus.getDefault().register(this);
        login = new LoginImpl(this);
        pd = new ProgressDialog(this);
        // Touching outside does not close the dialog. Only the result and failure paths dismiss
        // it.
        pd.setCanceledOnTouchOutside(false);
        pd.setMessage("正在登陆...");
    }

    @OnClick({R.id.btnCode, R.id.btnLogin, R.id.wx_login, R.id.tc_agrees})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btnCode:
                String phone = phone_num.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUitl.showToastWithImg("手机号码不能为空", R.mipmap.ic_warm);
                } else if (!Utils.isMobileNO(phone)) {
                    ToastUitl.showToastWithImg("手机号码格式不正确", R.mipmap.ic_warm);
                } else {
                    SmsCodeBody body = new SmsCodeBody();
                    body.setCellphoneNumber(phone);
                    login.loadSmsCodeInfo(body);
                }
                break;
            case R.id.btnLogin:
                phoneNumber = phone_num.getText().toString().trim();
                String code = sms_code.getText().toString().trim();
                if (phoneNumber.length() == 0 || code.length() == 0) {
                    ToastUitl.showToastWithImg("输入的不能为空", R.mipmap.ic_warm);
                } else {
                    // The dialog stays up until the chat login finishes, a failed reply arrives or
                    // requstFail is called.
                    pd.show();
                    login.loadLoginInfo(phoneNumber, code);
                }
                break;
            case R.id.wx_login:
                // The auth request is sent only when the WeChat app is installed.
                if (!BaseApplication.wxAPI.isWXAppInstalled()) {
                    ToastUitl.showToastWithImg("您未安装微信", R.mipmap.ic_warm);
                    break;
                }
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_login";
                BaseApplication.wxAPI.sendReq(req);
                break;
            case R.id.tc_agrees:
                Intent intent = new Intent(this, UserAgreesActivity.class);
                intent.putExtra("userAgrees", "user");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void addSmsCodeInfo(SmsCodeBean bean) {
        if (bean.isSuccess()) {
            btnCode.setEnabled(false);
            // post runs countDown at once, and it then reschedules itself every 1000 ms until
            // counter runs out.
            handler.post(countDown);
            ToastUitl.showToastWithImg(bean.getData().getMessage(), R.mipmap.ic_success);
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    @Override
    public void addLoginInfo(LoginBean bean) {
        if (bean.isSuccess()) {
            // userId is stored before the token step, which goes on to save the token and log in
            // to chat.
            SharedPreferencesUtils.setParam(this, "userId", bean.getData().getUserId());
            addLoginTokenInfo(bean.getData().getToken());
        } else {
            pd.dismiss();
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }

    /**
     * Keeps the token, logs in to the chat as "buyer" + phone (password MD5 of the phone) and
     * opens the main screen.
     */
    @Override
    public void addLoginTokenInfo(String loginToken) {
        SharedPreferencesUtils.setParam(this, "token", loginToken);
        BaseApplication.currentUserNick = phoneNumber;
        DemoHelper.getInstance().setCurrentUserName(phoneNumber);
        // For example, phone P gives chat user "buyerP" with password MD5(P). The callbacks hand
        // their UI work to runOnUiThread.
        EMClient.getInstance().login("buyer" + phoneNumber, MD5Utils.getMD5Code(phoneNumber), new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded before MainActivity opens.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                EMClient.getInstance().pushManager().updatePushNickname(BaseApplication.currentUserNick.trim());
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, final String message) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        pd.dismiss();
                        ToastUitl.showToastWithImg("登录失败" + message, R.mipmap.ic_error);
                    }
                });
            }
        });
    }

    @Subscribe
    public void onEventMainThread(WeiXin weiXin) {
        // Only events with type 1 are handled. errCode 0 is WeChat's success code, and any other
        // value counts as cancelled.
        if (weiXin.getType() == 1) {
            if (weiXin.getErrCode() == 0) {
                // Exchanges the auth code for an access token. The reply comes back in
                // addWxLoginTokenInfo.
                login.loadWXLoginInfo("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", weiXin.getCode(), "authorization_code");
            } else {
                ToastUitl.showShort("微信登录取消");
            }
        }
    }

    @Override
    public void addWxLoginTokenInfo(WeiXinToken weiXinToken) {
        wxAccessToken = weiXinToken.getAccess_token();
        // The access token and openid fetch the WeChat profile, which arrives in addWxInfo.
        login.loadWXInfo(wxAccessToken, weiXinToken.getOpenid());
    }

    @Override
    public void addWxInfo(WeiXinInfo weiXinInfo) {
        // The nickname is later used as the push nickname once chat login succeeds.
        BaseApplication.currentUserNick = weiXinInfo.getNickname();
        WxRegisterBody body = new WxRegisterBody();
        body.setAccessToken(wxAccessToken);
        body.setOpenid(weiXinInfo.getOpenid());
        login.loadWxDataInfo(body);
    }

    /**
     * A known WeChat user is logged in; a new one binds a phone number first.
     */
    @Override
    public void addWxDataInfo(WxRegisterBean bean) {
        if (!bean.isSuccess()) {
            addFailWxDataInfo(bean.getMessage());
        } else if (bean.getData().getToken() != null) {
            phoneNumber = bean.getData().getUsername();
            SharedPreferencesUtils.setParam(this, "userId", bean.getData().getUserId());
            // The WeChat path has not shown the dialog yet, so it is shown here before the chat
            // login.
            pd.show();
            addLoginTokenInfo(bean.getData().getToken());
        } else {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            // The encrypted message from the backend goes to BindPhoneActivity, and this screen
            // stays open.
            intent.putExtra("encryptMessage", bean.getData().getEncryptMessage());
            startActivity(intent);
        }
    }

    @Override
    public void addFailWxDataInfo(String message) {
        ToastUitl.showToastWithImg(message, R.mipmap.ic_error);
    }

    @Override
    public void requstFail(String fail) {
        pd.dismiss();
        ToastUitl.showLong(fail);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending countdown run so it cannot touch the button after the screen is
        // destroyed.
        handler.removeCallbacks(countDown);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
