package com.velmera.com.presenter.presenter;

public interface SellerProfile {
    /**
     * shopid is an int, matching SellerHome's calls.
     */
    void loadSellerProfileInfo(String user_token, int shopid);

}
