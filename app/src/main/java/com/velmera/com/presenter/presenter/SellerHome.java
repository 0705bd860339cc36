package com.velmera.com.presenter.presenter;

public interface SellerHome {
    /**
     * Both calls take the same sellerUserId, and intro and hot items load separately.
     */
    void loadSellerShopIntroInfo(String user_token, int sellerUserId);

    void loadSellerShopHotInfo(String user_token, int sellerUserId);

}
