/*
 * Declares two token calls: one loads by shoppingCartId, the other submits a ChooseCategoryBody.
 */
package com.velmera.com.presenter.presenter;

import com.velmera.com.app.model.body.ChooseCategoryBody;

public interface ShowProductCategory {

    void loadProductCategoryInfo(String token, int shoppingCartId);
    void loadChooseProductCategoryInfo(String token, ChooseCategoryBody chooseCategoryBody);

}
