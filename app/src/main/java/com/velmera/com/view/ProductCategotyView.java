/*
 * Single callback delivering a ShopCategoryBean result to a view built on BaseView.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ShopCategoryBean;
import com.velmera.com.base.BaseView;

public interface ProductCategotyView extends BaseView {

    void addProductCategotyInfo(ShopCategoryBean shopCategoryBean);

}
