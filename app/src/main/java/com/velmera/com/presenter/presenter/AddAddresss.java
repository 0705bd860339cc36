/*
 * Declares one loader taking a user token and an AddressBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.AddressBody;

public interface AddAddresss {
    void loadAddAddresssInfo(String user_token,AddressBody body);

}
