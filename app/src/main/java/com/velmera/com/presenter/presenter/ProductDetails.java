package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.AddFavouriteBody;

public interface ProductDetails {
    void loadProductDetailsInfo(String user_token, int productid, int shopid);

    void loadAddFavouriteInfo(String user_token, AddFavouriteBody body);

    /**
     * Cancelling takes an int named cartid, not an AddFavouriteBody.
     */
    void loadCancelFavouriteInfo(String user_token, int cartid);

}
