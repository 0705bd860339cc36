/*
 * Declares three token-first loaders that take CircleFavortBody, CircleComentBody and
 * CircleComentIdBody. The first two match Circle's signatures and the third matches
 * CircleComment's.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.app.model.body.CircleFavortBody;

public interface CommentCicle {
    void loadCircleFavortInfo(String user_token, CircleFavortBody body);
    void loadCircleCommentInfo(String user_token, CircleComentBody body);
    void loadCircleCommentIdInfo(String user_token, CircleComentIdBody body);
}
