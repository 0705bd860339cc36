/*
 * Delivers search results as a MyOrderListBean, the same type MyOrderView uses for order lists.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.base.BaseView;

public interface OrderSearchView extends BaseView {

    void addOrderSearchInfo(MyOrderListBean myOrderListBean);

}
