/*
 * Single callback delivering an EnterInfoBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.EnterInfoBean;
import com.velmera.com.base.BaseView;

public interface SelectEnterDetailsView extends BaseView {

    void addEnterInfo(EnterInfoBean enterInfoBean);

}
