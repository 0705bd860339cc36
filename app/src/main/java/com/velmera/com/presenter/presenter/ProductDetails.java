package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.AddFavouriteBody;

public interface ProductDetails {
    void loadProductDetailsInfo(String token, int sellerUserId, int productId);

    void loadAddFavouriteInfo(String token, AddFavouriteBody body);

    /**
     * Cancelling takes an int productId, not an AddFavouriteBody.
     */
    void loadCancelFavouriteInfo(String token, int productId);

}
