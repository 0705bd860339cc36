/*
 * Phone binding callbacks: SMS code success and failure arrive separately, the failure as plain
 * text, followed by the bind result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.BindPhoneBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.base.BaseView;

public interface BindPhoneView extends BaseView {

    void addSmsCodeInfo(SmsCodeBean bean);

    void addFailSmsCodeInfo(String bean);

    void addBindPhoneInfo(BindPhoneBean bindPhoneBean);

}
