package com.velmera.com.presenter.presenter;

public interface MoreNews {
    /**
     * Paged; typeId is an int, and action a String as in MyOrder.
     */
    void loadMoreNewsInfo(String token,int page, int size,int typeId,String action);
}
