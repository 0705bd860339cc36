package com.velmera.com.app.model.body;

/** WeChat sign-in: the token and openid from the WeChat API. */
public class WxRegisterBody {
    private String accessToken;
    private String openid;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setOpenid(String openid) { this.openid = openid; }
}
