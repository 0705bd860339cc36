/*
 * Declares an upload of a list of multipart file parts with upload and type strings, plus a loader
 * taking an ApplyFeedBackBody; both take the token first.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ApplyFeedBackBody;

import java.util.List;

import okhttp3.MultipartBody;

public interface ApplyFeedBack {
    void loadUploadFilesInfo(String token, List<MultipartBody.Part> files,String uploadType,String type);
    void loadApplyFeedBackInfo(String user_token,ApplyFeedBackBody body);

}
