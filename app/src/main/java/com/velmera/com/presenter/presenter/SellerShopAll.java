package com.velmera.com.presenter.presenter;

public interface SellerShopAll {
    /**
     * page and size come first, then the seller, the sort order and the list action.
     */
    void loadSellerShopAllInfo(String token, int page, int size, int sellerUserId, String orderType, String action);

}
