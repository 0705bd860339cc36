package com.velmera.com.app.model.bean;

/** Version check result; the message tells the user. */
public class UpdateVersionBean {
    private boolean success;
    private String message;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
}
