/*
 * Declares one call that posts a WaitPayCancelOrderBody along with the token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.WaitPayCancelOrderBody;

public interface WaitPayCancelOrder {

    void loadWaitPayCancalOrderInfo(String token, WaitPayCancelOrderBody waitPayCancelOrderBody);

}
