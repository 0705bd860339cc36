package com.velmera.com.presenter.presenter;

public interface HelpCenter {
    /**
     * Paged call; catid is a String here, while ProductCategoty takes an int.
     */
    void loadHelpCenterInfo(String user_token, int pageno,int pagesize,String catid);

}
