/*
 * Declares six token-first loaders. One is a paged list by page, size, an int orderStatus and a
 * String action, like MyOrder's. One takes a ReBuyBtnBody, three take only the token, and one
 * takes an UpdateProductCountBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;

public interface ReBuy {
    void loadReBuyInfo(String token, int page, int size, int orderStatus, String action);

    void loadReBuyBtrnInfo(String user_token, ReBuyBtnBody body);

    void loadOpenCartShopInfo(String user_token);

    void loadDelCartShopInfo(String user_token);

    void loadUpdateProductCountInfo(String user_token, UpdateProductCountBody body);

    void loadShopCartInfo(String user_token);

}
