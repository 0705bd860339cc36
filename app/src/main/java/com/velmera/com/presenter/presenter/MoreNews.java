package com.velmera.com.presenter.presenter;

public interface MoreNews {
    /**
     * Paged; fbash is an int here but a String in Search and MyOrder.
     */
    void loadMoreNewsInfo(String user_token,int pageno, int pagesize,int fbash,String catid);
}
