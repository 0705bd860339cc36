/*
 * Sends a WaitPayCancelOrderBody with the caller's token through getWaitPayCancalOrder and reports
 * to a WaitPayCancelOrderView. The emitted CancelOrderBean goes to addWaitPayCancalOrderInfo, and
 * a failure, converted by ErrorMessage, goes to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.body.WaitPayCancelOrderBody;
import com.velmera.com.presenter.presenter.WaitPayCancelOrder;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.WaitPayCancelOrderView;

import rx.Subscriber;

public class WaitPayCancelOrderImpl implements WaitPayCancelOrder {

    /**
     * Held for the presenter's lifetime and touched only from the callbacks below, so a null view
     * passed to the constructor fails only when the request finishes.
     */
    private WaitPayCancelOrderView orderView;

    public WaitPayCancelOrderImpl(WaitPayCancelOrderView orderView) {
        this.orderView = orderView;
    }

    @Override
    public void loadWaitPayCancalOrderInfo(String token, WaitPayCancelOrderBody body) {

        RetrofitHelper.getApiData()
                .getWaitPayCancalOrder(token, body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CancelOrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // onError is terminal in RxJava, so no further onNext follows it and
                    // requstFail is the last callback the view gets for this request.
                    @Override
                    public void onError(Throwable e) {
                        orderView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CancelOrderBean bean) {
                        orderView.addWaitPayCancalOrderInfo(bean);
                    }
                });

    }
}
