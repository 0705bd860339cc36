/*
 * Declares a loader that takes only a token, and a count update taking an UpdateProductCountBody
 * that matches ReBuy's.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.UpdateProductCountBody;

public interface PopupAgainBuy {
    void loadPopupAgainBuyInfo(String user_token);
    void loadUpdateProductCountInfo(String user_token,UpdateProductCountBody body);
}
