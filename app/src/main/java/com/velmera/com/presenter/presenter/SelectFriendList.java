/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface SelectFriendList {
    void loadSelectFriendInfo(String user_token);

}
