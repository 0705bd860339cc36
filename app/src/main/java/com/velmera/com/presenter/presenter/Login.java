package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.WxRegisterBody;

public interface Login {
    /**
     * No method in Login takes a user token, unlike most presenters.
     */
    void loadLoginInfo(String username,String password);

    void loadSmsCodeInfo(SmsCodeBody body);

    void loadWXInfo(String code,String state);

    void loadWXLoginInfo(String openid,String unionid,String nickname,String photo);

    void loadWxDataInfo(WxRegisterBody body);

}
