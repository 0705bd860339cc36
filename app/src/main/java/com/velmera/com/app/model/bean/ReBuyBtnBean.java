package com.velmera.com.app.model.bean;

/** Result flag and message of an order action (buy again, delete, remind). */
public class ReBuyBtnBean {
    private boolean success;
    private String message;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
}
