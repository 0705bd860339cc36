/*
 * Declares six token-first loaders, each keyed either by an int order_id or by a body.
 * ReBuyBtnBody serves three of them. loadSureShouHuoInfo and loadRemindFaHuoInfo have the same
 * signatures as in MyOrder and OrderSearch.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.OrderDetailsShopCartBody;
import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface OrderDetails {
    void loadOrderDetailsInfo(String user_token,int order_id);

    void loadOrderDetailsShopCartInfo(String user_token, OrderDetailsShopCartBody body);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadDelOrderInfo(String user_token, ReBuyBtnBody body);

    void loadSureShouHuoInfo(String user_token, int order_id);

    void loadRemindFaHuoInfo(String user_token, ReBuyBtnBody body);

}
