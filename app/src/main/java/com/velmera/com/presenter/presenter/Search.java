package com.velmera.com.presenter.presenter;

public interface Search {
    /**
     * keyword is a String here; OrderSearch takes it as an int.
     */
    void loadSearchInfo(String user_token, int pageno, int pagesize, String fbash, String keyword);
}
