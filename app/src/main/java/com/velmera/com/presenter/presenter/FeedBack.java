/*
 * Declares one loader taking a user token and a FeedBackBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.FeedBackBody;

public interface FeedBack {
    void loadFeedBackInfo(String user_token,FeedBackBody body);

}
