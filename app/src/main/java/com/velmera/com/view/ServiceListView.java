/*
 * ServiceListBean arrives through two callbacks, one for the first page and one for load-more.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ServiceListBean;
import com.velmera.com.base.BaseView;

public interface ServiceListView extends BaseView {

    void addServiceListInfo(ServiceListBean serviceListBean);

    void addLoadMoreServiceListInfo(ServiceListBean serviceListBean);

}
