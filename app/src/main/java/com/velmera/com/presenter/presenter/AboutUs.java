/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface AboutUs {
    void loadAboutUsInfo(String user_token);

}
