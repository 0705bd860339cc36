package com.velmera.com.presenter.presenter;

public interface HelpCenter {
    /**
     * Paged call; action is a String, while ProductCategoty takes an int id.
     */
    void loadHelpCenterInfo(String token, int page,int size,String action);

}
