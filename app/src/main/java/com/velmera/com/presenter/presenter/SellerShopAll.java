package com.velmera.com.presenter.presenter;

public interface SellerShopAll {
    /**
     * Parameter order differs from Search: catid comes before pageno and pagesize here.
     */
    void loadSellerShopAllInfo(String user_token, int catid, int pageno, int pagesize, String fbash, String keyword);

}
