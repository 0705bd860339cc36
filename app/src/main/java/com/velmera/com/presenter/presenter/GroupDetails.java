/*
 * Declares three presenter calls, each taking the user token first: group details by int id, group
 * removal through a RemoveGroupBody, and a seller-keyed URL request.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.RemoveGroupBody;

public interface GroupDetails {
    /**
     * A class implementing both this and BulidGroup satisfies both interfaces with one method.
     */
    void loadGroupDetailsInfo(String user_token,int systemGrouppingId);
    void loadRemoveGroupInfo(String user_token,RemoveGroupBody body);
    /**
     * Same shape as ContactSeller.loadGenrerateUrlInfo, also keyed by sellerUserId.
     */
    void loadGenrerateUrlInfo(String user_token, int sellerUserId);
}
