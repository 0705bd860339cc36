/*
 * Presenter behind the home screen, issuing six independent requests and routing each result to
 * its own HomeView method: banners, top news, re-buy, home orders, favourite shops and the paged
 * "you like" list. Every request goes through RetrofitHelper's API client and RxUtil's scheduler
 * helper, and every failure lands in the shared requstFail with text from ErrorMessage. Nothing is
 * kept between calls, so the screen can start the loads in any order and they complete
 * independently. Only the banner load unwraps its response, and only the "you like" load branches
 * between refresh and append.
 */
package com.velmera.com.presenter.presenterImpl;

import android.util.Log;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.FavoriteShopBean;
import com.velmera.com.app.model.bean.HomeOrderBean;
import com.velmera.com.app.model.bean.IndexBanderBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.TopNewsBean;
import com.velmera.com.app.model.bean.YouLikeBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.presenter.presenter.Home;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.HomeView;

import rx.Subscriber;

public class HomeImpl implements Home {
    /**
     * Set once by the constructor and used by all six subscribers, so a failure from any load
     * reaches the same requstFail and cannot be told apart there.
     */
    private HomeView homeView;

    public HomeImpl(HomeView homeView) {
        this.homeView = homeView;
    }

    @Override
    public void loadIndexBanderInfo(String token) {
        // Unlike the other loads, this one passes only the banner list, reached through
        // getData().getBannerVOList(). A response whose data part is null therefore throws in
        // onNext instead of delivering a list.
        RetrofitHelper.getApiData().getIndexBander(token).compose(RxUtil.<IndexBanderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<IndexBanderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(IndexBanderBean indexBanderListBean) {
                        homeView.addIndexBanderInfo(indexBanderListBean.getData().getBannerVOList());
                    }
                });
    }

    @Override
    public void loadTopNewsInfo() {
        // Top news is requested without a token, unlike every other call in this presenter.
        RetrofitHelper.getApiData().getTopNews().compose(RxUtil.<TopNewsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<TopNewsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(TopNewsBean topNewsBean) {
                        homeView.addTopNewsInfo(topNewsBean);
                    }
                });
    }

    @Override
    public void loadReBuyBtnInfo(String token, ReBuyBtnBody body) {
        // The caller builds the ReBuyBtnBody; it is sent as given, and the reply goes to
        // addRebuyInfo untouched.
        RetrofitHelper.getApiData().getReBuyBtn(token, body).compose(RxUtil.<ReBuyBtnBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ReBuyBtnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBtnBean reBuyBtnBean) {
                        homeView.addRebuyInfo(reBuyBtnBean);
                    }
                });
    }

    @Override
    public void loadHomeOrderInfo(String token) {
        // The whole HomeOrderBean is handed over; any filtering of the orders is left to the view.
        RetrofitHelper.getApiData().getHomeOrder(token).compose(RxUtil.<HomeOrderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<HomeOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(HomeOrderBean homeOrderBean) {
                        homeView.addHomeOrderInfo(homeOrderBean);
                    }
                });
    }

    @Override
    public void loadFavoriteShopInfo(String token) {
        RetrofitHelper.getApiData().getFavoriteShop(token).compose(RxUtil.<FavoriteShopBean>rxSchedulerHelper())
                .subscribe(new Subscriber<FavoriteShopBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(FavoriteShopBean shopBean) {
                        homeView.addFavoriteShopInfo(shopBean);
                    }
                });
    }

    @Override
    public void loadYouLikeInfo(String token, int page, int size, final String action) {
        // page and size go straight to the server. The presenter does not track which page the
        // view holds, so the caller must advance page itself.
        RetrofitHelper.getApiData().getYouLike(token, page, size).compose(RxUtil.<YouLikeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<YouLikeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        homeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(YouLikeBean youLikeBean) {
                        // Only the exact string "up" means refresh: action "up" calls
                        // addYouLikeInfo to replace the list, while "more" calls
                        // addLoadMoreYouLikeInfo to append. A null action throws here.
                        if (!action.equals("up")) {
                            homeView.addLoadMoreYouLikeInfo(youLikeBean);
                            // Logged at error level only to trace which branch ran; the message
                            // carries no data from the response.
                            Log.e("加载更多", "dddddd");
                        } else {
                            Log.e("下拉刷新", "dddddd");
                            homeView.addYouLikeInfo(youLikeBean);
                        }

                    }
                });
    }
}
