package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface MyOrder {
    /**
     * action comes last as a String, after the int orderStatus.
     */
    void loadMyOrderInfo(String token,  int page,  int size,  int orderStatus, String action);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadSureShouHuoInfo(String user_token, int order_id);

    void loadRemindFaHuoInfo(String user_token, ReBuyBtnBody body);
}
