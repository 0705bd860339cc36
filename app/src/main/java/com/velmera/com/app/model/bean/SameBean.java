package com.velmera.com.app.model.bean;

/** Result flag and message of moving cart lines to the favourites. */
public class SameBean {
    private boolean success;
    private String message;

    public boolean getSuccess() { return success; }
    public String getMessage() { return message; }
}
