/*
 * Declares six loaders: loadTopNewsInfo takes nothing and the rest take a token first.
 * loadYouLikeInfo is paged by page and size and takes a String action.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ReBuyBtnBody;

public interface Home {
    void loadTopNewsInfo();

    void loadIndexBanderInfo(String user_token);

    void loadHomeOrderInfo(String user_token);

    void loadFavoriteShopInfo(String user_token);

    void loadReBuyBtnInfo(String user_token, ReBuyBtnBody body);

    void loadYouLikeInfo(String token,int page, int size,String action);

}
