/*
 * Presenter for the login screen, covering code login, SMS code requests, WX token and user-info
 * lookups, and WX registration. Code login, SMS and registration go to the app's API through
 * RetrofitHelper.getApiData, while the WX token and user-info calls use the separate getWxApiData
 * client. Each call reports its result to its own LoginView method and every failure to requstFail
 * with ErrorMessage text. Nothing from one response is stored for the next, so the view must take
 * values from one WX callback and pass them into the following call itself.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.LoginBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.bean.WeiXinInfo;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.app.model.bean.WxRegisterBean;
import com.velmera.com.app.model.body.LoginBody;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.WxRegisterBody;
import com.velmera.com.presenter.presenter.Login;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.LoginView;

import rx.Subscriber;

public class LoginImpl implements Login {
    private LoginView loginView;

    public LoginImpl(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void loadLoginInfo(String username, String verificationCode) {
        // The body is built here from the two strings, so callers never handle LoginBody. Neither
        // value is checked for null or empty before sending.
        LoginBody loginBody = new LoginBody();
        loginBody.setUsername(username);
        loginBody.setVerificationCode(verificationCode);
        RetrofitHelper.getApiData().getLoginInfo(loginBody).compose(RxUtil.<LoginBean>rxSchedulerHelper())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        loginView.addLoginInfo(loginBean);
                    }
                });
    }

    @Override
    public void loadSmsCodeInfo(SmsCodeBody body) {
        // Sent without a token, like the code login above, with a body the caller has already
        // filled.
        RetrofitHelper.getApiData().getRegisterCode(body).compose(RxUtil.<SmsCodeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SmsCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        loginView.addSmsCodeInfo(smsCodeBean);
                    }
                });
    }

    @Override
    public void loadWXLoginInfo(String appid, String secret, String code, String grant_type) {
        // appid, secret, code and grant_type are forwarded in that order to the WX client. Nothing
        // here supplies defaults, so the caller provides every value, grant_type included.
        RetrofitHelper.getWxApiData().getWXLogin(appid, secret, code, grant_type).compose(RxUtil.<WeiXinToken>rxSchedulerHelper())
                .subscribe(new Subscriber<WeiXinToken>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(WeiXinToken weiXinToken) {
                            loginView.addWxLoginTokenInfo(weiXinToken);
                    }
                });
    }

    @Override
    public void loadWXInfo(String token, String openid) {
        // token and openid are whatever the caller passes; this presenter does not take them from
        // the WeiXinToken that loadWXLoginInfo delivered.
        RetrofitHelper.getWxApiData().getWXInfo(token, openid).compose(RxUtil.<WeiXinInfo>rxSchedulerHelper())
                .subscribe(new Subscriber<WeiXinInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(WeiXinInfo weiXinInfo) {
                       loginView.addWxInfo(weiXinInfo);
                    }
                });
    }

    @Override
    public void loadWxDataInfo(WxRegisterBody body) {
        // Registration goes to the app's own API client, not the WX client, carrying a
        // WxRegisterBody the caller has filled.
        RetrofitHelper.getApiData().getWxRegister(body).compose(RxUtil.<WxRegisterBean>rxSchedulerHelper())
                .subscribe(new Subscriber<WxRegisterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loginView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(WxRegisterBean wxRegisterBean) {
                         loginView.addWxDataInfo(wxRegisterBean);
                    }
                });
    }
}
