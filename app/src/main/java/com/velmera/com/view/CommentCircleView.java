package com.velmera.com.view;

import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.base.BaseView;
import com.velmera.com.circle.CommentConfig;

/**
 * Mixes requests, which take a token and positions, with result callbacks. The circlePosition
 * values refer to the caller's list.
 */
public interface CommentCircleView extends BaseView {

    void getPublicComment(String token, String inputContent, int circleId, int circlePosition); //树洞留言

    void getReplyComment(String token, String inputContent,int circlePosition, String replyUserName, int replyId);//树洞回复留言

    void requstFavorite(int circlePosition); //点击收藏

    void requstCommentInfo(int circlePosition); //加载数留言

    void addFavoriteInfo(CircleFavortBean bean);//点赞

    void addCommentInfo(CircleComentBean bean);//留言

    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);//编辑框的显示隐藏

}
