/*
 * Extends PopupMakeShouhuo for one order id and hands every requstRefresh call on to the
 * OrderDetailsView given at construction.
 */
package com.velmera.com.ui.view;

import android.app.Activity;

import com.velmera.com.view.OrderDetailsView;

/**
 * 订单详情的确认收货弹窗（无待付金额时）
 */
public class PopupOrderDetailsMareShouhuo extends PopupMakeShouhuo {
    private OrderDetailsView orderView;

    public PopupOrderDetailsMareShouhuo(Activity context, int orderId, OrderDetailsView orderView) {
        super(context, orderId);
        this.orderView = orderView;
    }

    @Override
    void requstRefresh() {
        // Throws NullPointerException if the view passed to the constructor was null.
        orderView.requstRefresh();
    }
}
