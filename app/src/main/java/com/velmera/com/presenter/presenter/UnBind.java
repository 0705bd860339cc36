/*
 * Declares one call that posts an UnBindOauthBody along with the token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.UnBindOauthBody;

public interface UnBind {

    void loadUnBindOauthInfo(String token, UnBindOauthBody unBindOauthBody);

}
