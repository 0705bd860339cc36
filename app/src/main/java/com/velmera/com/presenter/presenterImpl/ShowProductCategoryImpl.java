/*
 * Fetches category data for a shopping-cart entry and submits a category choice, as two
 * independent requests whose results go to one view. Each request is built from RetrofitHelper's
 * API, composed with RxUtil.rxSchedulerHelper and subscribed to at once. Errors from both reach
 * the same requstFail, so the view cannot tell which request failed. No call order between the two
 * is enforced here.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ChooseCategoryBean;
import com.velmera.com.app.model.bean.ProductCategoryBean;
import com.velmera.com.app.model.body.ChooseCategoryBody;
import com.velmera.com.presenter.presenter.ShowProductCategory;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ShowProductCategoryView;

import rx.Subscriber;

/**
 * Presenter that shows the categories for a product and sends a category choice.
 */
public class ShowProductCategoryImpl implements ShowProductCategory {

    /**
     * Every result and error goes to this view. It is set once in the constructor and never
     * null-checked, so a null view throws once a reply arrives.
     */
    private ShowProductCategoryView categoryView;

    public ShowProductCategoryImpl(ShowProductCategoryView categoryView) {
        this.categoryView = categoryView;
    }

    @Override
    public void loadProductCategoryInfo(String token, int shoppingCartId) {
        // The lookup key is the shopping-cart entry id, not a product id, and the reply goes to
        // the view unchanged.
        RetrofitHelper.getApiData().getshowProductCategory(token, shoppingCartId)
                .compose(RxUtil.<ProductCategoryBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ProductCategoryBean>() {
                    // This is empty, so the view learns of success only through onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ProductCategoryBean productCategoryBean) {
                        categoryView.addShowProductCategoryInfo(productCategoryBean);
                    }
                });
    }

    @Override
    public void loadChooseProductCategoryInfo(String token, ChooseCategoryBody body) {
        // The subscription is not kept, so overlapping choices cannot be cancelled here and each
        // reply reaches the view as it arrives.
        RetrofitHelper.getApiData().getchooseProductCategory(token, body)
                .compose(RxUtil.<ChooseCategoryBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ChooseCategoryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        categoryView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ChooseCategoryBean chooseCategoryBean) {
                        // Only the success flag reaches the view; anything else in
                        // ChooseCategoryBean is dropped here. A null reply would throw inside
                        // onNext.
                        categoryView.addChooseProductCategoryInfo(chooseCategoryBean.isSuccess());
                    }
                });
    }
}
