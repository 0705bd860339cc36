package com.velmera.com.app.model.bean;

/** Online payment order: the Alipay order string or the WeChat Pay JSON. */
public class OnLinePayBean {
    private OnLinePayData data;

    public OnLinePayData getData() { return data; }

    public static class OnLinePayData {
        private String orderInfo;

        public String getOrderInfo() { return orderInfo; }
    }
}
