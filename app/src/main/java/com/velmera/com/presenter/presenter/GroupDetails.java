package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.RemoveGroupBody;

public interface GroupDetails {
    void loadGroupDetailsInfo(String user_token,int groupid);
    void loadRemoveGroupInfo(String user_token,RemoveGroupBody body);
    /**
     * Same shape as ContactSeller.loadGenrerateUrlInfo, with a group id instead of a shop id.
     */
    void loadGenrerateUrlInfo(String user_token, int groupid);
}
