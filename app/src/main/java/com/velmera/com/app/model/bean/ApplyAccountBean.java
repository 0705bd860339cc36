/*
 * Serializable holder for an application's amounts and timing. The applied and first-payment
 * amounts are boxed Double, so either can be null when unset. isApply is kept as a String rather
 * than a boolean.
 */
package com.velmera.com.app.model.bean;

import java.io.Serializable;

public class ApplyAccountBean implements Serializable {

    private Double applyMoney;
    private String detailsTime;
    private Double firstPaymentMoney;
    private String isApply;
    /**
     * A primitive int, so an absent value reads as 0, unlike the Double fields, which read as
     * null.
     */
    private int payTime;

    public String getDetailsTime() {
        return detailsTime;
    }

    public void setDetailsTime(String detailsTime) {
        this.detailsTime = detailsTime;
    }

    public Double getFirstPaymentMoney() {
        return firstPaymentMoney;
    }

    public void setFirstPaymentMoney(Double firstPaymentMoney) {
        this.firstPaymentMoney = firstPaymentMoney;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public Double getApplyMoney() {
        return applyMoney;
    }

    public void setApplyMoney(Double applyMoney) {
        this.applyMoney = applyMoney;
    }
}
