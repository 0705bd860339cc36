/*
 * Single callback that hands a PayModeBean result to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.PayModeBean;
import com.velmera.com.base.BaseView;

public interface PayModeView extends BaseView {

    void addPayModeInfo(PayModeBean payModeBean);

}
