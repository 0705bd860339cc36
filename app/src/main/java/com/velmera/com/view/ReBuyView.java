/*
 * Callbacks for a rebuy screen that mixes order paging with cart editing: ReBuyBean arrives for
 * the first load and load-more, ShopCartBean through three callbacks, and count changes go out via
 * requstUpdataProductCount and come back via addSucceedUpdateInfo.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ReBuyBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.base.BaseView;

public interface ReBuyView extends BaseView {

    void addReBuyInfo(ReBuyBean reBuyBean);

    void addReBuyBtnInfo(ReBuyBtnBean reBuyBtnBean);

    void addPopupAgainBuyInfo(ShopCartBean shopCartBean);

    void addOpenShopCartInfo(ShopCartBean shopCartBean);

    void addShopCartInfo(ShopCartBean shopCartBean);

    void addLoadMoreMyOrderInfo(ReBuyBean reBuyBean);

    void addCallBackInfo(int parent, int position, String url, String sort, double price);

    void requstUpdataProductCount(int parent, int position, int count, int cartId);

    void addSucceedUpdateInfo(UpdateProductCountBean updateProductCountBean);

    /**
     * Takes the computed total as a String, not a number.
     */
    void calculatePrice(String total);

    void addDelShopCartInfo(CommonBean commonBean);
}
