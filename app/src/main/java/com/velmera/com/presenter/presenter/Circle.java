package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleFavortBody;

public interface Circle {
    /**
     * Paged by pageno and pagesize; userid is passed as a String.
     */
    void loadCircleInfo(String user_token, int pageno, int pagesize,String userid);
    void loadCircleFavortInfo(String user_token, CircleFavortBody body);
    void loadCircleCommentInfo(String user_token, CircleComentBody body);

}
