/*
 * Callbacks an order list view implements: MyOrderListBean arrives for both the first load and
 * load-more, then ReBuyBtnBean, SureShouHuoBean and CommonBean results, while requstRefresh
 * carries no data.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.base.BaseView;

public interface MyOrderView extends BaseView {

    void addMyOrderInfo(MyOrderListBean myOrderListBean);

    void addLoadMoreMyOrderInfo(MyOrderListBean myOrderListBean);

    void addReBuyInfo(ReBuyBtnBean reBuyBean);

    void addSureShouHuoInfo(SureShouHuoBean sureShouHuoBean);

    void addRemindFaHuuoInfo(CommonBean commonBean);

    void requstRefresh();

}
