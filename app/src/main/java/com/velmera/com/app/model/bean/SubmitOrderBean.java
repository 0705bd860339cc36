/*
 * Returns a success flag, a message and, under data, the order numbers still to pay, kept as
 * strings.
 */
package com.velmera.com.app.model.bean;

import java.util.List;

/** Submitted orders: the order numbers still to be paid. */
public class SubmitOrderBean {
    private boolean success;
    private String message;
    private SubmitOrderData data;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
    public SubmitOrderData getData() { return data; }

    public static class SubmitOrderData {
        /**
         * Null when absent, so check it before reading its size.
         */
        private List<String> needPaymentOrderNumber;

        public List<String> getNeedPaymentOrderNumber() { return needPaymentOrderNumber; }
    }
}
