/*
 * Carries an order id and an int payType for the order-confirmation step.
 */
package com.velmera.com.app.model.body;

public class SureShouHuoStepBody {
    private int orderId;
    private int payType;

    public void setOrderId(int orderId) { this.orderId = orderId; }
    public void setPayType(int payType) { this.payType = payType; }
}
