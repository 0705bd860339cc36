/*
 * Presenter for an order list screen: each method starts one request from
 * RetrofitHelper.getApiData(), applies RxUtil's rxSchedulerHelper transformer, and hands the
 * decoded bean to one matching MyOrderView callback. Every failure goes to requstFail as text from
 * ErrorMessage.getMessage, so the view has a single error path for all four requests. The only
 * state is the view reference set in the constructor. The calls do not wait for one another, so
 * two started together may finish in either order.
 */
package com.velmera.com.presenter.presenterImpl;

import android.util.Log;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.ReBuyBtnBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.ReBuyBtnBody;
import com.velmera.com.presenter.presenter.MyOrder;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MyOrderView;

import rx.Subscriber;

public class MyOrderImpl implements MyOrder{
    /**
     * Set once in the constructor; each subscriber below reads it when its response arrives, not
     * when the request is started.
     */
    private MyOrderView orderView;

    public MyOrderImpl(MyOrderView orderView) {
        this.orderView = orderView;
    }

    /**
     * Fetches one page of orders filtered by orderStatus and routes it by action. Exactly "up"
     * (case-sensitive) goes to addMyOrderInfo; any other value, such as "down" or "UP", goes to
     * addLoadMoreMyOrderInfo. action must not be null, because equals is called on it when the
     * response arrives.
     */
    @Override
    public void loadMyOrderInfo(String token,int page,int size,int orderStatus,final String action) {
        RetrofitHelper
                .getApiData()
                .getMyOrderList(token,page,size,orderStatus)
                .compose(RxUtil.<MyOrderListBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MyOrderListBean>() {
                    // Nothing is done on completion, because the result has already been delivered
                    // through onNext.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MyOrderListBean bean) {
                        // The two Log.e calls only mark in logcat which path was taken; they do
                        // not change what the view receives.
                        if (!action.equals("up")){
                            Log.e("加载更多","dddddd");
                            orderView.addLoadMoreMyOrderInfo(bean);
                        }else {
                            orderView.addMyOrderInfo(bean);
                            Log.e("下拉刷新","dddddd");

                        }

                    }
                });
    }

    /**
     * The ReBuyBtnBody is sent as given, and the ReBuyBtnBean reply goes to addReBuyInfo
     * unchanged.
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
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ReBuyBtnBean bean) {
                        orderView.addReBuyInfo(bean);
                    }
                });
    }

    /**
     * Sends the same ReBuyBtnBody type to getRemindFaHuo. The reply is only a CommonBean, which is
     * passed to addRemindFaHuuoInfo.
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
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        orderView.addRemindFaHuuoInfo(bean);
                    }
                });
    }

    /**
     * Takes just the order id rather than a body. The SureShouHuoBean reply goes to
     * addSureShouHuoInfo, and any error takes the shared requstFail path.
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
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SureShouHuoBean bean) {
                        orderView.addSureShouHuoInfo(bean);
                    }
                });
    }
}
