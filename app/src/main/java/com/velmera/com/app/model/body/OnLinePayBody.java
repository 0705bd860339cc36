/*
 * Carries an ip string, a payment method string and an array of order number strings. None of the
 * values is checked.
 */
package com.velmera.com.app.model.body;

public class OnLinePayBody {
    private String ip, paymentMethod;
    /**
     * The setter keeps the caller's array reference, so later edits to that array change what is
     * returned.
     */
    private String[] needPaymentOrderNumber;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String[] getNeedPaymentOrderNumber() {
        return needPaymentOrderNumber;
    }

    public void setNeedPaymentOrderNumber(String[] needPaymentOrderNumber) {
        this.needPaymentOrderNumber = needPaymentOrderNumber;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
