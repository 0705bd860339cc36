package com.velmera.com.view;

import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.base.BaseView;

public interface PopupAgainBuyView extends BaseView {

    void addPopupAgainBuyInfo(ShopCartBean shopCartBean);

    /**
     * The positions are ints while productId and skuId are Strings, yet requstUpdataProductCount
     * takes its ids as ints.
     */
    void addCallBackInfo(int sellerShopPos, int dataPos, String productId, String skuId, double price);

    void requstUpdataProductCount(int count, int sellerShopId, int productId, int skuId);

    void addSucceedUpdateInfo(UpdateProductCountBean updateProductCountBean);
}
