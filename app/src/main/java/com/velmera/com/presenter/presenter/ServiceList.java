package com.velmera.com.presenter.presenter;

public interface ServiceList {

    /**
     * page and size are ints; action is a String, "up" to replace the list, anything else to append.
     */
    void loadServiceListInfo(String token, int page,int size, String action);

}
