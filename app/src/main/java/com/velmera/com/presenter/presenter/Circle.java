package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleFavortBody;

public interface Circle {
    /**
     * Paged by page and pageSize; action is passed as a String.
     */
    void loadCircleInfo(String userToken, int page, int pageSize,String action);
    void loadCircleFavortInfo(String user_token, CircleFavortBody body);
    void loadCircleCommentInfo(String user_token, CircleComentBody body);

}
