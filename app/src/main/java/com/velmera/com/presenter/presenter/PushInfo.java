/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface PushInfo {
    void loadPushInfoInfo(String user_token);

}
