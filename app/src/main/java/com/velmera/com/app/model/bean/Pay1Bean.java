package com.velmera.com.app.model.bean;

/** Confirmed payment: the number and amount for the Kuaiqian page. */
public class Pay1Bean {
    private Pay1Data data;

    public Pay1Data getData() { return data; }

    public static class Pay1Data {
        private String virtualNumber;
        private String payAmount;

        public String getVirtualNumber() { return virtualNumber; }
        public String getPayAmount() { return payAmount; }
    }
}
