/*
 * Declares one call that posts a UserIdentifiBody along with the token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.UserIdentifiBody;

public interface UserIdentifi {

    void loadUserIdentifiInfo(String token, UserIdentifiBody userIdentifiBody);

}
