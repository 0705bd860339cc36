/*
 * Sends an UploadTransBody with the caller's token through getUploadTrans on the RetrofitHelper
 * API client and reports back to an UploadTransView. Each emitted CommonBean goes to
 * addUploadTransInfo, and any error, after ErrorMessage conversion, goes to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UploadTransBody;
import com.velmera.com.presenter.presenter.UploadTrans;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UploadTransView;

import rx.Subscriber;

public class UploadTransImpl implements UploadTrans {

    private UploadTransView transView;

    public UploadTransImpl(UploadTransView transView) {
        this.transView = transView;
    }

    @Override
    public void loadUploadTransInfo(String token, UploadTransBody body) {

        RetrofitHelper.getApiData()
                .getUploadTrans(token,body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    // Completion is ignored, so the view learns of the outcome only through onNext
                    // or onError; a stream that completes without emitting triggers neither view
                    // callback.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        transView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean bean) {
                        transView.addUploadTransInfo(bean);
                    }
                });
    }
}
