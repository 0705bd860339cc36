package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.DelGroupBody;

public interface ServiceDetails {

    /**
     * afterSaleId is used as it stands. Confirmation reuses DelGroupBody rather than having its own
     * body type.
     */
    void loadServiceDetailsInfo(String token, int afterSaleId);
    void loadServiceConfirmInfo(String token, DelGroupBody delGroupBody);

}
