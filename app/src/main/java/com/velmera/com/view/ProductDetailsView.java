/*
 * Receives a ProductDetailsBean plus CommonBean results for adding and cancelling a favourite;
 * since both share CommonBean, only the method called distinguishes them.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.base.BaseView;

public interface ProductDetailsView extends BaseView {

    void addProductDetailsInfo(ProductDetailsBean productDetailsBean);

    void addAddFavouriteInfo(CommonBean commonBean);

    void addCancelFavouriteInfo(CommonBean commonBean);

}
