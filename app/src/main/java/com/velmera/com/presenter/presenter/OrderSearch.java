package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface OrderSearch {
    /**
     * keyword is a String, as in Search; searchType is an int.
     */
    void loadOrderSearchInfo(String token, int page, int size, String keyword, int searchType);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadSureShouHuoInfo(String user_token, int order_id);

    void loadRemindFaHuoInfo(String user_token, ReBuyBtnBody body);

}
