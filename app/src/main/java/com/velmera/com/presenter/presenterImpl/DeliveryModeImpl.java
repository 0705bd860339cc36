/*
 * Fetches the delivery mode options for a shopping cart from the API and hands the result, or a
 * readable error, to a view. The view given to the constructor is held for the presenter's
 * lifetime and is called back from a subscriber once the request settles.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.DeliveryModeBean;
import com.velmera.com.presenter.presenter.DeliveryMode;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.DeliveryModeView;

import rx.Subscriber;

/**
 * Presenter for the delivery mode lookup. Replies go to addDeliveryModeInfo, failures to
 * requstFail.
 */
public class DeliveryModeImpl implements DeliveryMode {
    /**
     * Target of both callbacks below; set only by the constructor.
     */
    private DeliveryModeView modeView;

    public DeliveryModeImpl(DeliveryModeView modeView) {
        this.modeView = modeView;
    }

    @Override
    public void loadDeliveryModeInfo(String userToken, String systemShoppingCartStr, String paymentMethod,
                                     int sellerUserId) {
        // systemShoppingCartStr, paymentMethod and sellerUserId are sent unchanged. Null or empty strings
        // are not checked here.
        RetrofitHelper.getApiData().getDeliveryMode(userToken, systemShoppingCartStr, paymentMethod,sellerUserId)
                .compose(RxUtil.<DeliveryModeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<DeliveryModeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Under the Rx contract, onError ends the stream, so the view gets either data
                    // or an error message for a given failing request.
                    @Override
                    public void onError(Throwable e) {
                        // ErrorMessage turns the throwable into text before it reaches the view.
                        modeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(DeliveryModeBean deliveryModeBean) {
                        // The bean is passed as received, with no filtering here.
                        modeView.addDeliveryModeInfo(deliveryModeBean);
                    }
                });
    }
}
