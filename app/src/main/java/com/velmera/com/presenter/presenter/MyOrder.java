package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface MyOrder {
    /**
     * fbash comes last as a String, after the int status.
     */
    void loadMyOrderInfo(String user_token,  int pageno,  int pagesize,  int status, String fbash);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadSureShouHuoInfo(String user_token, int order_id);

    void loadRemindFaHuoInfo(String user_token, ReBuyBtnBody body);
}
