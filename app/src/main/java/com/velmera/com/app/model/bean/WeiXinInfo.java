/*
 * Reads three fields of the user-info reply as stored: the open id, the nickname and the avatar
 * image URL.
 */
package com.velmera.com.app.model.bean;

/** WeChat sns/userinfo reply. */
public class WeiXinInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() { return openid; }
    public String getNickname() { return nickname; }
    public String getHeadimgurl() { return headimgurl; }
}
