/*
 * Callbacks for a shopping cart view: the cart arrives as a ShopCartBean, count changes go out as
 * an UpdateProductCountBody and come back as an UpdateProductCountBean, and single and full
 * deletes each return a CommonBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SameBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.base.BaseView;

public interface ShopCartView extends BaseView {

    void addShopCartInfo(ShopCartBean shopCartBean);

    void addUpdateProductCountInfo(UpdateProductCountBody productCountBody);

    /**
     * The positions are ints while url and sort arrive as Strings.
     */
    void addCallBackInfo(int parent, int position, String url, String sort, double price);

    void addSucceedUpdateInfo(UpdateProductCountBean updateProductCountBean);

    void addDelteSingleShopCartInfo(CommonBean commonBean);

    void addDelteAllShopCartInfo(CommonBean commonBean);

    void addMoreFavoriteInfo(SameBean sameBean);

    /**
     * Takes no data, unlike every other callback in this interface.
     */
    void addResetInfo();
}
