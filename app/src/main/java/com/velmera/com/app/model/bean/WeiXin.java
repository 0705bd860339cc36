package com.velmera.com.app.model.bean;

/** EventBus event from the WeChat callbacks: type 1 sign-in (code), type 3 payment. */
public class WeiXin {
    private int type;
    private int errCode;
    private String code;

    public WeiXin(int type, int errCode, String code) {
        this.type = type;
        this.errCode = errCode;
        this.code = code;
    }

    public int getType() { return type; }
    public int getErrCode() { return errCode; }
    public String getCode() { return code; }
}
