/*
 * Keeps the access token and open id, with fields spelled as the reply spells them.
 */
package com.velmera.com.app.model.bean;

/** WeChat sns/oauth2/access_token reply. */
public class WeiXinToken {
    private String access_token;
    private String openid;

    public String getAccess_token() { return access_token; }
    public String getOpenid() { return openid; }
}
