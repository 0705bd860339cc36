package com.velmera.com.presenter.presenter;

public interface SellerProfile {
    /**
     * sellerUserId is an int, matching SellerHome's calls.
     */
    void loadSellerProfileInfo(String user_token, int sellerUserId);

}
