package com.velmera.com.view;

import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.base.BaseView;
import com.velmera.com.circle.CommentConfig;

/**
 * Mixes requests, which take positions, with result callbacks. The position
 * values refer to the caller's list.
 */
public interface CommentCircleView extends BaseView {

    void getPublicComment(String content, String fromName, int id,int commentCount); //树洞留言

    void getReplyComment(String content, String fromName, int id, String targetName,int commentCount);//树洞回复留言

    void requstFavorite(int position); //点击收藏

    void requstCommentInfo(int position); //加载数留言

    void addFavoriteInfo(CircleFavortBean bean);//点赞

    void addCommentInfo(CircleComentBean bean);//留言

    void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig);//编辑框的显示隐藏

}
