package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.BindQQBody;
import com.velmera.com.app.model.body.BindWechatBody;
import com.velmera.com.app.model.body.UnBindOauthBody;
import com.velmera.com.app.model.body.UpdatNickNameBody;

import java.util.Map;

import okhttp3.RequestBody;

public interface UserInfo {

    void loadMyInfo(String token);
    /**
     * The only call here with no token. It takes app id, secret, auth code and grant type
     * instead.
     */
    void loadWXLoginInfo(String appid, String secret, String code, String grant_type);
    void loadBindQQInfo(String token, BindQQBody bindQQBody);
    void loadBindWeChatInfo(String token, BindWechatBody bindWechatBody);
    void loadUnBindOauthInfo(String token, UnBindOauthBody unBindOauthBody);
    /**
     * The avatar goes as a map of named RequestBody parts, not as a typed body.
     */
    void loadUploadAvatarInfo(String token, Map<String, RequestBody> map);
    void loadUploadNickNameInfo(String token, UpdatNickNameBody updatNickNameBody);
}
