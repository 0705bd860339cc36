/*
 * Presenter for order confirmation: it loads the order details for a shop and submits an order.
 * Both calls go through RetrofitHelper's API client with RxUtil's scheduler helper, report results
 * to MakeSureOrderView and send failures to its requstFail. The two calls share no state, so the
 * caller passes the token to each and builds the SubmitOrderBody itself.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.MakeSureOrderBean;
import com.velmera.com.app.model.bean.SubmitOrderBean;
import com.velmera.com.app.model.body.SubmitOrderBody;
import com.velmera.com.presenter.presenter.MakeSureOrder;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MakeSureOrderView;

import rx.Subscriber;

public class MakeSureOrderImpl implements MakeSureOrder {
    /**
     * The only state here. It is set by the constructor, and both subscribers report to it.
     */
    private MakeSureOrderView orderView;

    public MakeSureOrderImpl(MakeSureOrderView orderView) {
        this.orderView = orderView;
    }


    @Override
    public void loadMakeSureOrderInfo(String token, String shopId) {
        // shopId is a String and is sent unchanged, with no check for null or empty.
        RetrofitHelper.getApiData().getMakeSureOrder(token,shopId).compose(RxUtil.<MakeSureOrderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MakeSureOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MakeSureOrderBean makeSureOrderBean) {
                        orderView.addMakeSureOrderInfo(makeSureOrderBean);
                    }
                });
    }

    @Override
    public void loadSubmitOrderInfo(String token, SubmitOrderBody body) {
        // The submit reply goes to addSubmitOrderInfo, separate from the confirmation data, so the
        // view can react to submission on its own.
        RetrofitHelper.getApiData().getSubmitOrder(token,body).compose(RxUtil.<SubmitOrderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SubmitOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed submit and a failed details load reach the same requstFail, so
                        // only the view's own state tells which request was pending.
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SubmitOrderBean makeSureOrderBean) {
                        orderView.addSubmitOrderInfo(makeSureOrderBean);
                    }
                });
    }
}
