package com.velmera.com.presenter.presenter;

public interface ContactSeller {
    void loadContactSellerInfo(String user_token);
    /**
     * Same shape as GroupDetails.loadGenrerateUrlInfo, also keyed by sellerUserId.
     */
    void loadGenrerateUrlInfo(String user_token, int sellerUserId);
}
