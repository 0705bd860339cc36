/*
 * Declares three token-first loaders: one taking a BulidGroupBody, one fetching details by an int
 * systemGrouppingId, and one taking an EditGroupBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.BulidGroupBody;
import com.velmera.com.app.model.body.EditGroupBody;

public interface BulidGroup {
    void loadBulidGroupInfo(String user_token,BulidGroupBody body);
    void loadGroupDetailsInfo(String user_token,int systemGrouppingId);
    void loadEditGroupInfo(String user_token,EditGroupBody body);

}
