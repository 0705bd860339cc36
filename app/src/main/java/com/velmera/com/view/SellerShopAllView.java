/*
 * The same SellerShopAllBean type arrives through two callbacks, one for the first load and one
 * for load-more.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.base.BaseView;

public interface SellerShopAllView extends BaseView {

    void addSellerShopAllInfo(SellerShopAllBean sellerShopAllBean);

    void addLoadMoreSellerShopAllInfo(SellerShopAllBean sellerShopAllBean);

}
