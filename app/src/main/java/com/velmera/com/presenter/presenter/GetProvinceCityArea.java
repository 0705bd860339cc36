package com.velmera.com.presenter.presenter;

public interface GetProvinceCityArea {
    /**
     * The token is the third argument here, not the first as elsewhere.
     */
    void loadProvinceCityAreaInfo(String provinces, String shop,String user_token,String pid);
}
