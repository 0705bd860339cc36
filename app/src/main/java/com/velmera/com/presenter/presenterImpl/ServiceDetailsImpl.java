/*
 * Both requests go through RetrofitHelper's API object and RxUtil.rxSchedulerHelper. Each success
 * goes to its own ServiceDetailsView method, and every error goes to requstFail as a message from
 * ErrorMessage.getMessage. The two calls share nothing but the view, so this code enforces no
 * order between loading the details and sending the confirmation.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.ServiceDetailsBean;
import com.velmera.com.app.model.body.DelGroupBody;
import com.velmera.com.presenter.presenter.ServiceDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ServiceDetailsView;

import rx.Subscriber;

/**
 * Presenter for one service record identified by afterSaleId. It loads the record's details and sends a
 * confirmation for it.
 */
public class ServiceDetailsImpl implements ServiceDetails {

    private ServiceDetailsView detailsView;

    public ServiceDetailsImpl(ServiceDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void loadServiceDetailsInfo(String token, int afterSaleId) {
        // afterSaleId selects the record, and the ServiceDetailsBean is passed to
        // addServiceDetailsInfo without change.
        RetrofitHelper.getApiData().getServiceDetails(token, afterSaleId)
                .compose(RxUtil.<ServiceDetailsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ServiceDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ServiceDetailsBean serviceDetailsBean) {
                        detailsView.addServiceDetailsInfo(serviceDetailsBean);
                    }
                });
    }

    @Override
    public void loadServiceConfirmInfo(String token, DelGroupBody body) {
        // The confirmation is described by a DelGroupBody, and the generic CommonBean reply goes
        // to addServiceConfirmInfo.
        RetrofitHelper.getApiData().getServiceConfirm(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This is the same requstFail that the details load uses, so a failed
                        // confirmation and a failed load reach the view in the same way.
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean serviceConfirmBean) {
                        detailsView.addServiceConfirmInfo(serviceConfirmBean);
                    }
                });
    }
}
