/*
 * Two callbacks take the same MoreNewsBean type, so only the method called tells a more-news
 * result from a news result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.MoreNewsBean;
import com.velmera.com.base.BaseView;

public interface MoreNewsView extends BaseView {

    void addMoreNewsInfo(MoreNewsBean moreNewsBean);

    void addNewsInfo(MoreNewsBean moreNewsBean);

}
