/*
 * Declares two loaders with identical parameters, a user token and an OnLinePayBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.OnLinePayBody;

public interface OnLinePay {
       void loadOnLinePayWechatInfo(String user_token,OnLinePayBody body);
       void loadOnLinePayInfo(String user_token ,OnLinePayBody body);
}
