/*
 * Delivers a ProductCategoryBean, and through a second callback a boolean finishFlag for the
 * choice result.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ProductCategoryBean;
import com.velmera.com.base.BaseView;

public interface ShowProductCategoryView extends BaseView {

    void addShowProductCategoryInfo(ProductCategoryBean productCategoryBean);

    void addChooseProductCategoryInfo(boolean finishFlag);

}
