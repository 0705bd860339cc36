/*
 * Declares two token calls, one posting an UpdatePhoneBody and the other posting an SmsCodeBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.UpdatePhoneBody;

public interface UpdataPhoneCode {

    void loadUploadphoneInfo(String token, UpdatePhoneBody updatePhoneBody);
    void loadUploadphoneCodeInfo(String token, SmsCodeBody smsCodeBody);

}
