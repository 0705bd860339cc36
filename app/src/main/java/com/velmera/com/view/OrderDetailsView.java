package com.velmera.com.view;

import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.base.BaseView;

public interface OrderDetailsView extends BaseView {

    void addOrderDetailsInfo(OrderDetailsBean orderDetailsBean);

    void addReBuyInfo(ReBuyBtnBean reBuyBean);

    void addDelOrderInfo(CommonBean commonBean);

    /**
     * The shop-cart result reuses CancelOrderBean rather than a cart bean type.
     */
    void addOrderDetailsShopCartInfo(CancelOrderBean cancelOrderBean);

    void addSureShouHuoInfo(SureShouHuoBean sureShouHuoBean);

    void addRemindFaHuuoInfo(CommonBean commonBean);

    void startApplyService(int position);

    void requstRefresh();

    /**
     * Three ints name the product, the product item and the count, and unlike PopupAgainBuyView
     * there is no cart id.
     */
    void requstOrderShopCart(int productId, int productItemId, int productItemCount);
}
