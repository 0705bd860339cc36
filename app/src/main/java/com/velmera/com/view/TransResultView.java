/*
 * Single callback delivering a SearchResult to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SearchResult;
import com.velmera.com.base.BaseView;

public interface TransResultView extends BaseView {

    void addTransResultInfo(SearchResult searchResult);

}
