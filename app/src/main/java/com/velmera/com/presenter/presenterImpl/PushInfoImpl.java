/*
 * Fetches push info for a token in one API request and passes the PushInfoBean to
 * PushInfoView.addPushInfoInfo, or a message built by ErrorMessage to requstFail when the request
 * fails.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.PushInfoBean;
import com.velmera.com.presenter.presenter.PushInfo;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.PushInfoView;

import rx.Subscriber;

public class PushInfoImpl implements PushInfo{

    private  PushInfoView infoView;
    public PushInfoImpl(PushInfoView infoView) {
        this.infoView = infoView;
    }

    @Override
    public void loadPushInfoInfo(String token) {
        RetrofitHelper.getApiData().getPushInfo(token)
                .compose(RxUtil.<PushInfoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<PushInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError is a terminal event in RxJava, so no addPushInfoInfo call
                        // follows a failure reported here.
                        infoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(PushInfoBean pushInfoBean) {
                        infoView.addPushInfoInfo(pushInfoBean);
                    }
                });
    }
}
