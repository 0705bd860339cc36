/*
 * Declares one loader taking a user token and a ServiceCancelBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ServiceCancelBody;

public interface PopupServiceCancel {
    void loadPopupServiceCancelInfo(String user_token,ServiceCancelBody body);
}
