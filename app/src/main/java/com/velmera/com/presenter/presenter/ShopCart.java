/*
 * Declares five cart operations; every method takes the token first, and only the cart load and
 * the delete-all call take nothing besides it.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.DelSingleShopCartBody;
import com.velmera.com.app.model.body.MoreFavoriteBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;

public interface ShopCart {

    void loadMoreFavoriteInfo(String token, MoreFavoriteBody moreFavoriteBody);
    void loadShopCartInfo(String token);
    void loadDelAllShopCartInfo(String token);
    void loadDelSingleShopCartInfo(String token, DelSingleShopCartBody delSingleShopCartBody);
    void loadUpdateProductCountInfo(String token, UpdateProductCountBody updateProductCountBody);

}
