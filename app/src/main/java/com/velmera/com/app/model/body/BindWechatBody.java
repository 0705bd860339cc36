/*
 * Bundles the app token with the WeChat accessToken and openid for binding a WeChat account; the
 * class has no getters.
 */
package com.velmera.com.app.model.body;

public class BindWechatBody {
    private String token;
    private String accessToken;
    private String openid;

    public void setToken(String token) { this.token = token; }
    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }
    public void setOpenid(String openid) { this.openid = openid; }
}
