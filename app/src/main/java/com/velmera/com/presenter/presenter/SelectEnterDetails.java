/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface SelectEnterDetails {
    void loadEnterInfo(String user_token);
}
