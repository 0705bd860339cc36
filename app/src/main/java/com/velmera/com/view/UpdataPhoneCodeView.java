/*
 * Receives an SmsCodeBean for the code request, then a CommonBean for the phone update itself.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.base.BaseView;

public interface UpdataPhoneCodeView extends BaseView {

    void addUpdataPhoneCodeInfo(SmsCodeBean smsCodeBean);

    void addUpdataphoneInfo(CommonBean commonBean);

}
