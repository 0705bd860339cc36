package com.velmera.com.app.model.bean;

/** Result flag and message of an order or cart change. */
public class CancelOrderBean {
    private boolean success;
    private String message;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
}
