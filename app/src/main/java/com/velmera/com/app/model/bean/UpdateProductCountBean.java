package com.velmera.com.app.model.bean;

/** Result flag of a cart quantity change. */
public class UpdateProductCountBean {
    private boolean success;

    public boolean getSuccess() { return success; }
}
