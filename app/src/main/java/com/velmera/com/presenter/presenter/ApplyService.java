/*
 * Same shape as the feedback contract, but the files arrive as a map of names to RequestBody parts
 * instead of a list.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ApplyServiceBody;

import java.util.Map;

import okhttp3.RequestBody;

public interface ApplyService {

    void loadUploadFilesInfo(String token, Map<String, RequestBody> files,String uploadType,String type);
    void loadApplyServiceInfo(String user_token,ApplyServiceBody body);

}
