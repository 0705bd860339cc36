package com.velmera.com.presenter.presenter;

public interface Search {
    /**
     * keyword is a String here, as in OrderSearch.
     */
    void loadSearchInfo(String token, int page, int size, String orderType, String keyword);

    /**
     * A seller's products of one of its shop categories, in the same SellerShopAllBean.
     */
    void loadCategoryInfo(String token, int page, int size, int sellerUserId, int categoryId, String orderType);
}
