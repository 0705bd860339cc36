/*
 * Requests the PayModeBean for one sellerUserId through getPayMode and passes it unchanged to
 * PayModeView.addPayModeInfo. The request goes through RxUtil's rxSchedulerHelper transformer. A
 * failure reaches requstFail as text from ErrorMessage.getMessage, and nothing is stored between
 * calls.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.PayModeBean;
import com.velmera.com.presenter.presenter.PayMode;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.PayModeView;

import rx.Subscriber;

public class PayModeImpl implements PayMode {
    /**
     * The only state: the view that receives either the bean or the error message.
     */
    private PayModeView modeView;

    public PayModeImpl(PayModeView modeView) {
        this.modeView = modeView;
    }

    @Override
    public void loadPayModeInfo(String token, int sellerUserId) {
        RetrofitHelper
                .getApiData()
                .getPayMode(token,sellerUserId)
                .compose(RxUtil.<PayModeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<PayModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        modeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(PayModeBean payModeBean) {
                        modeView.addPayModeInfo(payModeBean);
                    }
                });
    }

}
