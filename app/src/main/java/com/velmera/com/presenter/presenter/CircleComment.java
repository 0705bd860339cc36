package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentIdBody;

public interface CircleComment {
    /**
     * Comments are paged, and videoId is a String, not an int.
     */
    void loadCircleCommentInfo(String user_token, int pageno, int pagesize, String videoId);
    void loadCircleCommentIdInfo(String user_token, CircleComentIdBody body);
}
