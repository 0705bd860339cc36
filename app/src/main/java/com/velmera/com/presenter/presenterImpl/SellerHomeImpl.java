/*
 * Loads two sets of seller shop data, the intro and the hot data, each by token and seller user id
 * through its own endpoint. Both return SellerShopHomeBean. Intro results go to
 * addSellerHomeIntroInfo and hot results to addSellerHomeHotInfo, so the view tells them apart
 * only by callback. The two requests are independent, and nothing here orders them or waits for
 * one before the other.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.presenter.presenter.SellerHome;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SellerHomeView;

import rx.Subscriber;

public class SellerHomeImpl implements SellerHome{

    /**
     * The only state, set once. Both requests call back into it whenever they finish.
     */
    private SellerHomeView homeView;
     public SellerHomeImpl(SellerHomeView homeView) {
        this.homeView = homeView;
    }
    @Override
    public void loadSellerShopIntroInfo(String token, int sellerUserId) {
        // The intro request takes the same token and seller user id as the hot request; only the
        // endpoint and the callback differ.
        RetrofitHelper.getApiData().getSellerShopIntro(token, sellerUserId)
                .compose(RxUtil.<SellerShopHomeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerShopHomeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerShopHomeBean sellerShopHomeBean) {
                        homeView.addSellerHomeIntroInfo(sellerShopHomeBean);
                    }
                });
    }

    @Override
    public void loadSellerShopHotInfo(String token, int sellerUserId) {
        RetrofitHelper.getApiData().getSellerShopHot(token, sellerUserId)
                .compose(RxUtil.<SellerShopHomeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerShopHomeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure of either request lands in the same requstFail. If both fail,
                        // the view receives two messages with no sign of which request each came
                        // from.
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerShopHomeBean sellerShopHomeBean) {
                        homeView.addSellerHomeHotInfo(sellerShopHomeBean);
                    }
                });
    }
}
