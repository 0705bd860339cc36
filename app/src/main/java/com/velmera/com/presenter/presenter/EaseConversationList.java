/*
 * Declares loadMyInfo taking only a user token, the same signature as in My.
 */
package com.velmera.com.presenter.presenter;

public interface EaseConversationList {
    void loadMyInfo(String user_token);

}
