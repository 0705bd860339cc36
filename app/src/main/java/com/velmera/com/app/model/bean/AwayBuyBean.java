package com.velmera.com.app.model.bean;

/** Buy-now result: the cart line created for the order screen. */
public class AwayBuyBean {
    private AwayBuyData data;

    public AwayBuyData getData() { return data; }

    public static class AwayBuyData {
        private String systemShoppingCartId;

        public String getSystemShoppingCartId() { return systemShoppingCartId; }
    }
}
