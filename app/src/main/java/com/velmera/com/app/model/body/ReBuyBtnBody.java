/*
 * Carries the id of the order to buy again.
 */
package com.velmera.com.app.model.body;

public class ReBuyBtnBody {
    private int orderId;

    public void setOrderId(int orderId) { this.orderId = orderId; }
}
