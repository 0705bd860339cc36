/*
 * Loads the ShopCategoryBean for one sellerUserId through getShopCategory and forwards it
 * unchanged to ProductCategotyView.addProductCategotyInfo. As in the other presenters, the call
 * goes through RxUtil's rxSchedulerHelper transformer and errors go to requstFail through
 * ErrorMessage.getMessage. Nothing is cached, so calling twice fetches twice.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ShopCategoryBean;
import com.velmera.com.presenter.presenter.ProductCategoty;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ProductCategotyView;

import rx.Subscriber;

public class ProductCategotyImpl implements ProductCategoty{
    private ProductCategotyView categotyView;

    public ProductCategotyImpl(ProductCategotyView categotyView) {
        this.categotyView = categotyView;
    }

    /**
     * The endpoint is getShopCategory, although the method and view are named ProductCategoty.
     */
    @Override
    public void loadProductCategotyInfo(String token, int sellerUserId) {
        RetrofitHelper
                .getApiData()
                .getShopCategory(token, sellerUserId)
                .compose(RxUtil.<ShopCategoryBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ShopCategoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        categotyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ShopCategoryBean bean) {
                        categotyView.addProductCategotyInfo(bean);
                    }
                });
    }
}
