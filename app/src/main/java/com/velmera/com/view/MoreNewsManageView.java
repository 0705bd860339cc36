/*
 * A single callback through which a MoreNewsManageBean result reaches the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.MoreNewsManageBean;
import com.velmera.com.base.BaseView;

public interface MoreNewsManageView extends BaseView {

    void addMoreNewsManageInfo(MoreNewsManageBean moreNewsManageBean);

}
