/*
 * Each method starts one API request through RetrofitHelper with the caller's token, applies
 * RxUtil's scheduler transformer, and hands the result to the ProductDetailsView given at
 * construction. The three requests fetch product details by seller user id and product id, add a
 * favourite from a request body, and cancel a favourite by product id. They share only the view
 * reference and need no order among themselves. Every success has its own view method.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.body.AddFavouriteBody;
import com.velmera.com.presenter.presenter.ProductDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ProductDetailsView;

import rx.Subscriber;

public class ProductDetailsImpl implements ProductDetails{
    /**
     * Set once in the constructor and never replaced. Every callback calls it directly, so it must
     * be non-null by the time any response or error arrives.
     */
    private ProductDetailsView detailsView;
    public ProductDetailsImpl(ProductDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void loadProductDetailsInfo(String token,int sellerUserId,int productId) {
        RetrofitHelper.getApiData().getProductDetails(token, sellerUserId, productId)
                .compose(RxUtil.<ProductDetailsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ProductDetailsBean>() {
                    // Left empty: the view hears only through onNext and onError, so a stream that
                    // completes without emitting leaves the view with no callback at all.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same requstFail receives errors from all three requests, so the view
                        // cannot tell from this call which one failed.
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ProductDetailsBean productDetailsBean) {
                        detailsView.addProductDetailsInfo(productDetailsBean);
                    }
                });
    }

    @Override
    public void loadAddFavouriteInfo(String token, AddFavouriteBody body) {
        RetrofitHelper.getApiData().getAddFavourite(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        detailsView.addAddFavouriteInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadCancelFavouriteInfo(String token, int productId) {
        // Cancelling needs only the product id, unlike adding, which sends a whole
        // AddFavouriteBody. The outcome goes to addCancelFavouriteInfo, kept apart from the add
        // result.
        RetrofitHelper.getApiData().getCannelFavourite(token, productId)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        detailsView.addCancelFavouriteInfo(commonBean);
                    }
                });
    }
}
