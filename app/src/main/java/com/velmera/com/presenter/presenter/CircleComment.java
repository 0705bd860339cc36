package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentIdBody;

public interface CircleComment {
    /**
     * Comments are paged, and action is a String, not an int.
     */
    void loadCircleCommentInfo(String userToken, int page, int pageSize, String action);
    void loadCircleCommentIdInfo(String user_token, CircleComentIdBody body);
}
