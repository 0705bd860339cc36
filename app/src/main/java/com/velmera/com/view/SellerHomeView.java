/*
 * Both callbacks take a SellerShopHomeBean; the hot and intro callbacks differ only by name.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.base.BaseView;

public interface SellerHomeView extends BaseView {

    void addSellerHomeHotInfo(SellerShopHomeBean sellerShopHomeBean);

    void addSellerHomeIntroInfo(SellerShopHomeBean sellerShopHomeBean);
}
