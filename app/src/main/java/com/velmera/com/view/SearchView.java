/*
 * Search results arrive as a SellerShopAllBean, the type SellerShopAllView also uses.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.base.BaseView;

public interface SearchView extends BaseView {

    void addSearchInfo(SellerShopAllBean sellerShopAllBean);

}
