package com.velmera.com.presenter.presenter;

public interface DeliveryMode {
    /**
     * systemShoppingCartStr and paymentMethod arrive as Strings; sellerUserId is an int.
     */
    void loadDeliveryModeInfo(String token,String systemShoppingCartStr, String paymentMethod,int sellerUserId);
}
