/*
 * Loads a seller's shop info for a userId and passes the SellerShopBean to SellerShopView, or
 * passes an error message to its requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerShopBean;
import com.velmera.com.presenter.presenter.SellerShop;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SellerShopView;

import rx.Subscriber;

public class SellerShopImpl implements SellerShop {

    private SellerShopView sellerShopView;

    public SellerShopImpl(SellerShopView sellerShopView) {
        this.sellerShopView = sellerShopView;
    }

    @Override
    public void loadSellerShopInfo(String token, int userId) {
        // The token and userId are sent to the API unchanged, and the response goes through
        // RxUtil.rxSchedulerHelper before the Subscriber receives it.
        RetrofitHelper.getApiData().getSellerInfo(token, userId)
                .compose(RxUtil.<SellerShopBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerShopBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The Throwable is reduced to a message by ErrorMessage.getMessage, and
                        // the view gets no other detail about the failure.
                        sellerShopView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerShopBean sellerShopBean) {
                        sellerShopView.addSellerShopInfo(sellerShopBean);
                    }
                });
    }
}
