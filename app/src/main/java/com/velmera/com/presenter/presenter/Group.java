/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface Group {
    void loadGroupInfo(String user_token);

}
