/*
 * Single callback delivering a CancelOrderBean, the same type OrderDetailsView uses.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.base.BaseView;

public interface WaitPayCancelOrderView extends BaseView {

    void addWaitPayCancalOrderInfo(CancelOrderBean cancelOrderBean);

}
