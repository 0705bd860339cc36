/*
 * Declares one loader taking a user token and an AddShopCartBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.AddShopCartBody;

public interface AwayBuy {
    void loadAwayBuyInfo(String user_token, AddShopCartBody body);

}
