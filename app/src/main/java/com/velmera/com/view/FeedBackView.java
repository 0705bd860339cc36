/*
 * Single callback carrying the CommonBean result of a feedback request.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface FeedBackView extends BaseView {

    void addFeedBackInfo(CommonBean bean);

}
