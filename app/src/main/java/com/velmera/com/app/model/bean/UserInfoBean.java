/*
 * Holds a success flag and, under data, the user's profile: account and display names, avatar,
 * buyer key, identity details and the names and open ids linked from two sign-in providers. All
 * fields are strings returned as stored, with no setters, so the profile cannot be edited through
 * this object.
 */
package com.velmera.com.app.model.bean;

/** The signed-in user's profile. */
public class UserInfoBean {
    private boolean success;
    private UserInfoData data;

    public boolean isSuccess() { return success; }
    public UserInfoData getData() { return data; }

    public static class UserInfoData {
        private String username;
        private String name;
        private String updatedName;
        private String face;
        private String buyerAppKey;
        private String realName;
        private String idCard;
        /**
         * Null when the reply omits them, so check each provider pair before use.
         */
        private String qqOauthName;
        private String qqOauthOpenid;
        private String wechatOauthName;
        private String wechatOauthOpenid;

        public String getUsername() { return username; }
        public String getName() { return name; }
        public String getUpdatedName() { return updatedName; }
        public String getFace() { return face; }
        public String getBuyerAppKey() { return buyerAppKey; }
        public String getRealName() { return realName; }
        public String getIdCard() { return idCard; }
        public String getQqOauthName() { return qqOauthName; }
        public String getQqOauthOpenid() { return qqOauthOpenid; }
        public String getWechatOauthName() { return wechatOauthName; }
        public String getWechatOauthOpenid() { return wechatOauthOpenid; }
    }
}
