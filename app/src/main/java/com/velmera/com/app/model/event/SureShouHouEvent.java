/*
 * Holds an order's id and order number; both are fixed in the constructor and can only be read
 * back through the getters.
 */
package com.velmera.com.app.model.event;

/** Sticky EventBus event naming the order SureShouHuoActivity confirms. */
public class SureShouHouEvent {
    private int orderId;
    private String orderNumber;

    public SureShouHouEvent(int orderId, String orderNumber) {
        this.orderId = orderId;
        this.orderNumber = orderNumber;
    }

    public int getOrderId() { return orderId; }
    public String getOrderNumber() { return orderNumber; }
}
