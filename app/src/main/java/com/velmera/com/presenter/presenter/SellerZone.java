/*
 * Declares three token-carrying requests: a paged load keyed by sellerUserId with an action
 * string, and two posts taking CircleFavortBody and CircleComentBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleFavortBody;

public interface SellerZone {

    void loadSellerZoneInfo(String token, int page,int size,int sellerUserId,String action);

    void loadCircleFavortInfo(String token, CircleFavortBody circleFavortBody);
    void loadCircleCommentInfo(String token, CircleComentBody circleComentBody);

}
