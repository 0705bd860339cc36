/*
 * Receives either an OnLinePayBean or a WeiXinPay result through two callbacks on a BaseView-based
 * view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.OnLinePayBean;
import com.velmera.com.app.model.bean.WeiXinPay;
import com.velmera.com.base.BaseView;

public interface OnLinePayView extends BaseView {

    void addOnLinePayInfo(OnLinePayBean onLinePayBean);

    void addOnLinePayWechatInfo(WeiXinPay weiXinPay);

}
