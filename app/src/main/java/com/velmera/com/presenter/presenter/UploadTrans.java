/*
 * Declares one call that posts an UploadTransBody along with the token.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.UploadTransBody;

public interface UploadTrans {

    void loadUploadTransInfo(String token, UploadTransBody uploadTransBody);

}
