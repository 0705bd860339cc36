/*
 * Holds two strings, an open id and an unbound type. Each is null until set and is passed through
 * without checks.
 */
package com.velmera.com.app.model.body;

public class UnBindOauthBody {
    private String openId, unBoundType;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnBoundType() {
        return unBoundType;
    }

    public void setUnBoundType(String unBoundType) {
        this.unBoundType = unBoundType;
    }
}
