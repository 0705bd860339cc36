/*
 * Presenter for order search that reuses MyOrderView, so search results and order actions are
 * shown through the same callbacks as the order list. The search request pages by page and size
 * and filters by keyword and searchType. The other three methods repeat the re-buy, remind and
 * SureShouHuo calls of MyOrderImpl line for line. Each request is independent: its bean goes to
 * one view callback, and any error goes to requstFail through ErrorMessage.getMessage.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.presenter.presenter.OrderSearch;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MyOrderView;

import rx.Subscriber;

public class OrderSearchImpl implements OrderSearch{
    /**
     * Typed as MyOrderView rather than a search-specific view, so any screen that implements the
     * order-list callbacks can host the search.
     */
    private MyOrderView searchView;

    public OrderSearchImpl(MyOrderView searchView) {
        this.searchView = searchView;
    }

    /**
     * Has no refresh or load-more switch. Every page, whatever its number, is delivered through
     * addMyOrderInfo, the callback MyOrderImpl uses only when action is "up". keyword and
     * searchType are sent exactly as given.
     */
    @Override
    public void loadOrderSearchInfo(String token, int page, int size, String keyword, int searchType) {
        RetrofitHelper
                .getApiData()
                .getOrderSearch(token,page,size,keyword,searchType)
                .compose(RxUtil.<MyOrderListBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MyOrderListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MyOrderListBean bean) {
                        searchView.addMyOrderInfo(bean);
                    }
                });
    }

    /**
     * Identical to MyOrderImpl.loadReBuyBtnInfo apart from the view field, so the two stay in step
     * only if they are edited together.
     */
    @Override
    public void loadReBuyBtnInfo(String token, ReBuyBtnBody body) {
        RetrofitHelper
                .getApiData()
                .getOrderReBuyBtn(token,body)
                .compose(RxUtil.<ReBuyBtnBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ReBuyBtnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBtnBean bean) {
                        searchView.addReBuyInfo(bean);
                    }
                });
    }

    /**
     * Same remind request and the same callback as in MyOrderImpl.
     */
    @Override
    public void loadRemindFaHuoInfo(String token, ReBuyBtnBody body) {
        RetrofitHelper
                .getApiData()
                .getRemindFaHuo(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        searchView.addRemindFaHuuoInfo(bean);
                    }
                });
    }

    /**
     * Same SureShouHuo request as in MyOrderImpl and OrderDetailsImpl, reporting to
     * addSureShouHuoInfo.
     */
    @Override
    public void loadSureShouHuoInfo(String token, int orderId) {
        RetrofitHelper
                .getApiData()
                .getSureShouHuo(token,orderId)
                .compose(RxUtil.<SureShouHuoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SureShouHuoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        searchView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SureShouHuoBean bean) {
                        searchView.addSureShouHuoInfo(bean);
                    }
                });
    }


}
