/*
 * Comment screen contract that mixes one action, repley with list position and ids, with callbacks
 * for the first page, further pages and a posted comment.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CommentListBean;
import com.velmera.com.base.BaseView;

public interface CircleCommentView extends BaseView {

    void repley(int position, int commentId, int circleId); //回复评论

    void addCircleCommentInfo(CommentListBean bean); //评论列表

    void addCommentInfo(CircleComentBean bean); //评论树洞

    void addOnMoreCircleCommentInfo(CommentListBean bean); //评论列表
}
