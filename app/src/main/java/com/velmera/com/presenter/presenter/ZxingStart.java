/*
 * Declares one call that passes the token and a code string.
 */
package com.velmera.com.presenter.presenter;

public interface ZxingStart {

    void loadZxingStartInfo(String token,String code);

}
