/*
 * Declares one call that takes no token, only an UpdateVersionBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.UpdateVersionBody;

public interface UpdateVersion {

    void loadUpdateVersionInfo(UpdateVersionBody updateVersionBody);

}
