/*
 * Declares one loader taking a user token and an int news id.
 */
package com.velmera.com.presenter.presenter;

public interface NewsDetails {
    void loadNewsDetailsInfo(String user_token,int newsid);

}
