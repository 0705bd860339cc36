/*
 * Declares three loaders, each with the user token first: one takes nothing more, one takes a
 * DeleteAdressBody and one takes a MakeOrderSelectAddressBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.DeleteAdressBody;
import com.velmera.com.app.model.body.MakeOrderSelectAddressBody;

public interface AddressList {
    void loadAddresssListInfo(String user_token);
    void loadDelAddresssInfo(String user_token,DeleteAdressBody body);
    void loadOrderSelectAddressInfo(String user_token, MakeOrderSelectAddressBody body);

}
