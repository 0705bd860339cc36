/*
 * Add-to-cart callback; ProductCategory implements it and reacts to the CancelOrderBean result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.base.BaseView;

public interface AddShopCartView extends BaseView{
    void addAddShopCartInfo(CancelOrderBean bean); //添加购物车
}
