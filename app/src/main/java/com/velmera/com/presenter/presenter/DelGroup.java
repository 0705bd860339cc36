/*
 * Declares one loader taking a user token and a DelGroupBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.DelGroupBody;

public interface DelGroup {
    void loadDelGroupInfo(String user_token,DelGroupBody body);

}
