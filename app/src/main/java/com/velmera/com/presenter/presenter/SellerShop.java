/*
 * Declares one loader taking a user token and an int id.
 */
package com.velmera.com.presenter.presenter;

public interface SellerShop {

    void loadSellerShopInfo(String user_token, int id);

}
