/*
 * Single callback delivering the loaded delivery options as a DeliveryModeBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.DeliveryModeBean;
import com.velmera.com.base.BaseView;

public interface DeliveryModeView extends BaseView {
    void addDeliveryModeInfo(DeliveryModeBean deliveryModeBean);
}
