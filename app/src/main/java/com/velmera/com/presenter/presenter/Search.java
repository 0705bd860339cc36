package com.velmera.com.presenter.presenter;

public interface Search {
    /**
     * keyword is a String here; OrderSearch takes it as an int.
     */
    void loadSearchInfo(String user_token, int pageno, int pagesize, String fbash, String keyword);

    /**
     * A seller's products of one of its shop categories, in the same SellerShopAllBean.
     */
    void loadCategoryInfo(String token, int page, int size, int sellerUserId, int categoryId, String orderType);
}
