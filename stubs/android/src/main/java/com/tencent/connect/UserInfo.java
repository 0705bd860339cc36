// Stand-in for the QQ SDK's UserInfo: answers for the signed-in token (no QQ profile server here).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!mToken.isSessionValid()) {
            listener.onError(new UiError(-1, "not signed in"));
            return;
        }
        try {
            // Only ret, msg and openid here; the QQ SDK's reply carries profile fields such as
            // nickname.
            listener.onComplete(new JSONObject().put("ret", 0).put("msg", "").put("openid", mToken.getOpenId()));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage()));
        }
    }
}
