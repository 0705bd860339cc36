/*
 * Presenter for the again-buy popup. One request loads the ShopCartBean for the token; the other
 * posts an UpdateProductCountBody and reports the UpdateProductCountBean it gets back. Both share
 * PopupAgainBuyView and the same pattern: RxUtil's rxSchedulerHelper transformer, one success
 * callback each, and requstFail for errors. The two calls are not chained, so if fresh cart data
 * is wanted after an update, the caller has to make another loadPopupAgainBuyInfo call.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.presenter.presenter.PopupAgainBuy;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.PopupAgainBuyView;

import rx.Subscriber;

public class PopupAgainBuyImpl implements PopupAgainBuy {
    private PopupAgainBuyView buyView;

    public PopupAgainBuyImpl(PopupAgainBuyView buyView) {
        this.buyView = buyView;
    }

    /**
     * Takes only the token, so the cart returned is whatever the server holds for that token.
     */
    @Override
    public void loadPopupAgainBuyInfo(String token) {
        RetrofitHelper
                .getApiData()
                .getPopupAgainBuy(token)
                .compose(RxUtil.<ShopCartBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ShopCartBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        buyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ShopCartBean shopCartBean) {
                        buyView.addPopupAgainBuyInfo(shopCartBean);
                    }
                });
    }

    /**
     * On success the presenter only calls addSucceedUpdateInfo; it keeps no copy of the cart to
     * adjust.
     */
    @Override
    public void loadUpdateProductCountInfo(String token, UpdateProductCountBody body) {
        RetrofitHelper
                .getApiData()
                .getUpdateProductCount(token, body)
                .compose(RxUtil.<UpdateProductCountBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UpdateProductCountBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        buyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpdateProductCountBean bean) {
                        buyView.addSucceedUpdateInfo(bean);
                    }
                });
    }
}
