package com.velmera.com.presenter.presenter;

public interface ContactSeller {
    void loadContactSellerInfo(String user_token);
    /**
     * Same shape as GroupDetails.loadGenrerateUrlInfo, but the int here is a shop id.
     */
    void loadGenrerateUrlInfo(String user_token, int shopid);
}
