package com.velmera.com.app.model.bean;

/**
 * Reply that carries only the result flag and the server's message.
 */
public class CommonBean {
    private boolean success;
    private String message;

    public boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
