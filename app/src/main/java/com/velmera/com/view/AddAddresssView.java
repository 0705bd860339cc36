/*
 * Callback through which a presenter hands this screen a CommonBean result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface AddAddresssView extends BaseView {

    void addAddAddresssInfo(CommonBean bean);

}
