// Stand-in for the QQ SDK's QQToken: the signed-in user's openid and access token.
package com.tencent.connect.auth;

public class QQToken {
    private String mOpenId, mAccessToken;
    private long mExpireTimeInMillis;

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpireTimeInMillis = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpireTimeInMillis;
    }
}
