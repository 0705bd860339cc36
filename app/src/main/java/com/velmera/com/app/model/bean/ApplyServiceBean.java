package com.velmera.com.app.model.bean;

/** Result of applying for, or revoking, an after-sale service. */
public class ApplyServiceBean {
    private boolean success;
    private String message;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
}
