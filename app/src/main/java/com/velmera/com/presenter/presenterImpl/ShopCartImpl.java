/*
 * Drives a shopping cart screen through five independent calls: load the cart, change a product
 * count, empty the cart, remove one entry, and fetch a related product list. Each method makes one
 * API call through RetrofitHelper and passes it through RxUtil.rxSchedulerHelper. It subscribes
 * with an anonymous Subscriber whose onNext calls one ShopCartView method and whose onError calls
 * requstFail with a message from ErrorMessage.getMessage. The class keeps no copy of the cart, so
 * nothing here refreshes it after an update or a delete.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SameBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.DelSingleShopCartBody;
import com.velmera.com.app.model.body.MoreFavoriteBody;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.presenter.presenter.ShopCart;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ShopCartView;

import rx.Subscriber;

public class ShopCartImpl implements ShopCart {

    /**
     * The single receiver for the results and failures of all five calls, assigned only in the
     * constructor.
     */
    private ShopCartView cartView;

    public ShopCartImpl(ShopCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public void loadShopCartInfo(String token) {
        // Only the token is sent, so the cart returned is whichever one the server associates with
        // that token.
        RetrofitHelper.getApiData().getShopCart(token)
                .compose(RxUtil.<ShopCartBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ShopCartBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ShopCartBean shopCartBean) {
                        cartView.addShopCartInfo(shopCartBean);
                    }
                });
    }

    @Override
    public void loadUpdateProductCountInfo(String token, UpdateProductCountBody body) {
        // The change is described wholly by UpdateProductCountBody. addSucceedUpdateInfo is called
        // for any response that arrives without an error, whatever the bean contains.
        RetrofitHelper.getApiData().getUpdateProductCount(token, body)
                .compose(RxUtil.<UpdateProductCountBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UpdateProductCountBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpdateProductCountBean updateProductCountBean) {
                        cartView.addSucceedUpdateInfo(updateProductCountBean);
                    }
                });
    }

    @Override
    public void loadDelAllShopCartInfo(String token) {
        // Like the load, the clear-all request carries only the token, and its CommonBean reply
        // goes to addDelteAllShopCartInfo.
        RetrofitHelper.getApiData().getDelAllShopCart(token)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        cartView.addDelteAllShopCartInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadDelSingleShopCartInfo(String token, DelSingleShopCartBody body) {
        // The entry to remove is given by DelSingleShopCartBody. Both delete calls return
        // CommonBean but report to different view methods, which is how the view tells the two
        // replies apart.
        RetrofitHelper.getApiData().getDelSingleShopCart(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        cartView.addDelteSingleShopCartInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadMoreFavoriteInfo(String token, MoreFavoriteBody body) {
        // MoreFavoriteBody selects what to fetch, and the SameBean result is handed to
        // addMoreFavoriteInfo.
        RetrofitHelper.getApiData().getMoreFavorite(token, body)
                .compose(RxUtil.<SameBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SameBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SameBean sameBean) {
                        cartView.addMoreFavoriteInfo(sameBean);
                    }
                });
    }
}
