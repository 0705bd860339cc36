package com.velmera.com.view;

import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.base.BaseView;

public interface PopupAgainBuyView extends BaseView {

    void addPopupAgainBuyInfo(ShopCartBean shopCartBean);

    /**
     * The positions are ints while url and sort are Strings, yet requstUpdataProductCount
     * takes its cart id as an int.
     */
    void addCallBackInfo(int parent, int position, String url, String sort, double price);

    void requstUpdataProductCount(int parent, int position, int count, int cartId);

    void addSucceedUpdateInfo(UpdateProductCountBean updateProductCountBean);
}
