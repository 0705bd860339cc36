/*
 * Declares the callbacks a login screen implements to receive results: an SmsCodeBean, a
 * LoginBean, a login token string, WeiXinInfo, WeiXinToken and WxRegisterBean data.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.LoginBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.bean.WeiXinInfo;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.app.model.bean.WxRegisterBean;
import com.velmera.com.base.BaseView;

public interface LoginView extends BaseView {

    void addSmsCodeInfo(SmsCodeBean smsCodeBean);

    void addLoginInfo(LoginBean loginBean);

    void addLoginTokenInfo(String loginToken);

    void addWxInfo(WeiXinInfo weiXinInfo);

    void addWxLoginTokenInfo(WeiXinToken weiXinToken);

    void addWxDataInfo(WxRegisterBean wxRegisterBean);

    /**
     * Failure counterpart of addWxDataInfo, carrying only a message String instead of a bean.
     */
    void addFailWxDataInfo(String message);

}
