package com.velmera.com.presenter.presenter;

public interface DeliveryMode {
    /**
     * pid and shopid arrive as Strings, unlike the int shop ids elsewhere.
     */
    void loadDeliveryModeInfo(String token,String pid, String shopid,int i);
}
