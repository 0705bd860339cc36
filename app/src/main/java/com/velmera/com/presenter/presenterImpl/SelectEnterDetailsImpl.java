/*
 * Loads the entry info for a token with one API request and passes the EnterInfoBean to
 * SelectEnterDetailsView.addEnterInfo, or the ErrorMessage text to requstFail on failure.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.EnterInfoBean;
import com.velmera.com.presenter.presenter.SelectEnterDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SelectEnterDetailsView;

import rx.Subscriber;

public class SelectEnterDetailsImpl implements SelectEnterDetails{

    private SelectEnterDetailsView detailsView;

    public SelectEnterDetailsImpl(SelectEnterDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void loadEnterInfo(String token) {
        RetrofitHelper.getApiData().getEnterInfo(token)
                .compose(RxUtil.<EnterInfoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<EnterInfoBean>() {
                    // Empty: success is signalled only through addEnterInfo. A completion with no
                    // emitted item produces no view callback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(EnterInfoBean enterInfoBean) {
                        detailsView.addEnterInfo(enterInfoBean);
                    }
                });
    }
}
