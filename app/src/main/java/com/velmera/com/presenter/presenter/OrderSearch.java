package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface OrderSearch {
    /**
     * keyword is an int here, while Search takes a String keyword.
     */
    void loadOrderSearchInfo(String user_token, int pageno, int pagesize, String fbash, int keyword);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadSureShouHuoInfo(String user_token, int order_id);

    void loadRemindFaHuoInfo(String user_token, ReBuyBtnBody body);

}
