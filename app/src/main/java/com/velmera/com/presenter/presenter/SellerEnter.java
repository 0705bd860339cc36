/*
 * Declares six token-first loaders. Two submit bodies, one a CommitSellerBody and one a
 * CommitSellerUpdateBody. There is a token-only sort list, a DetailsSortBody lookup, and two
 * multipart uploads tagged by a recordType string.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CommitSellerBody;
import com.velmera.com.app.model.body.CommitSellerUpdateBody;
import com.velmera.com.app.model.body.DetailsSortBody;

import java.util.List;

import okhttp3.MultipartBody;

public interface SellerEnter {
    void loadEnterStep2Info(String user_token, CommitSellerBody body);
    void loadSortListInfo(String user_token);
    void loadDedailsSortListInfo(String user_token, DetailsSortBody body);
    /**
     * License and door uploads share one signature: token, multipart parts and a recordType string.
     */
    void loadUploadLicenseInfo(String user_token, List<MultipartBody.Part> parts, String recordType);
    void loadUploadDoorInfo(String user_token, List<MultipartBody.Part> parts, String recordType);
    /**
     * This call takes a CommitSellerUpdateBody, not the CommitSellerBody used by
     * loadEnterStep2Info, so callers must build the update type.
     */
    void loadEnterStepUpdate2Info(String user_token, CommitSellerUpdateBody body);

}
