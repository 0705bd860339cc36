/*
 * Carries the id of an unpaid order to cancel, with content and message strings sent alongside it.
 */
package com.velmera.com.app.model.body;

public class WaitPayCancelOrderBody {
    private int orderId;
    private String content;
    private String message;

    public void setOrderId(int orderId) { this.orderId = orderId; }
    public void setContent(String content) { this.content = content; }
    public void setMessage(String message) { this.message = message; }
}
