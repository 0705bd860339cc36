/*
 * Declares one loader that takes only a user token.
 */
package com.velmera.com.presenter.presenter;

public interface Favorite {
    void loadFavoriteInfo(String user_token);

}
