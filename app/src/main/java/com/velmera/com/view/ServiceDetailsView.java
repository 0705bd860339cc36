/*
 * Receives a ServiceDetailsBean and a CommonBean for confirmation, and exposes addRefresh, which
 * takes no data.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ServiceDetailsBean;
import com.velmera.com.base.BaseView;

public interface ServiceDetailsView extends BaseView {

    void addServiceDetailsInfo(ServiceDetailsBean serviceDetailsBean);

    void addServiceConfirmInfo(CommonBean commonBean);

    void addRefresh();

}
