/*
 * Single callback delivering favourite data typed as SellerShopHomeBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.base.BaseView;

public interface FavoriteView extends BaseView {
    void addFavoriteInfo(SellerShopHomeBean shopHomeBean);
}
