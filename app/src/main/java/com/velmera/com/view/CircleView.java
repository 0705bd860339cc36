/*
 * Circle feed callbacks: the first page and load-more pages arrive separately as CircleBean, plus
 * results for liking and commenting.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.app.model.bean.CircleComentBean;
import com.velmera.com.app.model.bean.CircleFavortBean;
import com.velmera.com.base.BaseView;

public interface CircleView extends BaseView {

    void addCircleInfo(CircleBean bean); //获取圈子列表

    void addLoadMoreCircleInfo(CircleBean bean); //加载更多

    void addCircleFavortInfo(CircleFavortBean bean); //点赞

    void addCircleCommentInfo(CircleComentBean bean); //发表评论

}
