/*
 * Declares two loaders, and each takes only the user token.
 */
package com.velmera.com.presenter.presenter;

public interface My {
    void loadMyInfo(String user_token);
    void loadEnterStep1Info(String user_token);

}
