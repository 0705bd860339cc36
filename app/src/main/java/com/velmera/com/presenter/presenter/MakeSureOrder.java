/*
 * Declares two token-first calls: one submits a SubmitOrderBody and one loads by a String id.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.SubmitOrderBody;

public interface MakeSureOrder {
    void loadSubmitOrderInfo(String user_token,SubmitOrderBody body);
    void loadMakeSureOrderInfo(String user_token,String id);

}
