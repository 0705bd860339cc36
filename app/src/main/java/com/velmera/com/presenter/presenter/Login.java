/*
 * Declares five loaders, and only loadWXInfo takes a token. The others take a username and
 * verification code, an SmsCodeBody, an app id with secret, code and grant type, or a
 * WxRegisterBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.WxRegisterBody;

public interface Login {
    void loadLoginInfo(String username,String verificationCode);

    void loadSmsCodeInfo(SmsCodeBody body);

    void loadWXInfo(String token,String openid);

    void loadWXLoginInfo(String appid,String secret,String code,String grant_type);

    void loadWxDataInfo(WxRegisterBody body);

}
