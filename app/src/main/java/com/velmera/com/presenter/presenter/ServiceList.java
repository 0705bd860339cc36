package com.velmera.com.presenter.presenter;

public interface ServiceList {

    /**
     * rows is a String, while timetype and page are ints, so callers must format rows themselves.
     */
    void loadServiceListInfo(String token, int timetype,int page, String rows);

}
