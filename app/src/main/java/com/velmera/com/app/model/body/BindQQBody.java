/*
 * Bundles the app token with the QQ accessToken and openid, plus a systemType string, for binding
 * a QQ account; the fields are only set here.
 */
package com.velmera.com.app.model.body;

public class BindQQBody {
    private String token;
    private String accessToken;
    private String openid;
    private String systemType;

    public void setToken(String token) { this.token = token; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setOpenid(String openid) { this.openid = openid; }
    public void setSystemType(String systemType) { this.systemType = systemType; }
}
