/*
 * Declares an SMS-code request and a phone bind; each takes only its body and no token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.BindPhoneBody;
import com.velmera.com.app.model.body.SmsCodeBody;

public interface BindPhone {
    void loadSmsCodeInfo(SmsCodeBody body);
    void loadBindPhoneInfo(BindPhoneBody body);
}
