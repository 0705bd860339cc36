/*
 * Presenter behind an order details screen that wires six independent requests to
 * OrderDetailsView: the details load, re-buy, the cart request, remind, delete and the SureShouHuo
 * request. Each one builds its call from RetrofitHelper.getApiData() and applies RxUtil's
 * rxSchedulerHelper transformer. Each then subscribes an anonymous Subscriber that forwards the
 * bean to one add...Info callback and sends every error, as text from ErrorMessage.getMessage, to
 * requstFail. No call waits for another, so a caller that chains actions, such as delete and then
 * reload, has to start the next one from the view callback.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.OrderDetailsShopCartBody;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.presenter.presenter.OrderDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.OrderDetailsView;

import rx.Subscriber;

public class OrderDetailsImpl implements OrderDetails{
    /**
     * Target of every callback below. All six requests report to this one view, so requstFail on
     * its own cannot tell which request failed.
     */
    private OrderDetailsView detailsView;

    public OrderDetailsImpl(OrderDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    /**
     * Loads the full order by id and passes the OrderDetailsBean unchanged to addOrderDetailsInfo.
     */
    @Override
    public void loadOrderDetailsInfo(String token, int orderId) {
        RetrofitHelper
                .getApiData()
                .getOrderDetails(token,orderId)
                .compose(RxUtil.<OrderDetailsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<OrderDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(OrderDetailsBean bean) {
                        detailsView.addOrderDetailsInfo(bean);
                    }
                });
    }

    /**
     * Same getOrderReBuyBtn call as in MyOrderImpl and OrderSearchImpl, reporting to addReBuyInfo
     * on this view.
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
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBtnBean bean) {
                        detailsView.addReBuyInfo(bean);
                    }
                });
    }

    /**
     * Posts an OrderDetailsShopCartBody to getOrderDetailsShopCart. The reply is typed
     * CancelOrderBean and is passed as such to addOrderDetailsShopCartInfo.
     */
    @Override
    public void loadOrderDetailsShopCartInfo(String token, OrderDetailsShopCartBody body) {
        RetrofitHelper
                .getApiData()
                .getOrderDetailsShopCart(token,body)
                .compose(RxUtil.<CancelOrderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CancelOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CancelOrderBean bean) {
                        detailsView.addOrderDetailsShopCartInfo(bean);
                    }
                });
    }

    /**
     * Reuses ReBuyBtnBody as the request body; the CommonBean reply goes to addRemindFaHuuoInfo.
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
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        detailsView.addRemindFaHuuoInfo(bean);
                    }
                });
    }

    /**
     * Delete also takes a ReBuyBtnBody and answers with a CommonBean. The view learns the result
     * only through addDelOrderInfo, because the presenter changes nothing else.
     */
    @Override
    public void loadDelOrderInfo(String token, ReBuyBtnBody body) {
        RetrofitHelper
                .getApiData()
                .getDelOrder(token,body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An onError ends the request, and RxJava delivers no onNext after it, so the
                    // view gets either its data or requstFail, never both.
                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        detailsView.addDelOrderInfo(bean);
                    }
                });
    }

    /**
     * Identified by order id alone, unlike the body-based calls above; the SureShouHuoBean reply
     * goes to addSureShouHuoInfo.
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
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SureShouHuoBean bean) {
                        detailsView.addSureShouHuoInfo(bean);
                    }
                });
    }
}
