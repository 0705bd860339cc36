/*
 * Single callback delivering a SellerShopBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerShopBean;
import com.velmera.com.base.BaseView;

public interface SellerShopView extends BaseView {

    void addSellerShopInfo(SellerShopBean sellerShopBean);

}
