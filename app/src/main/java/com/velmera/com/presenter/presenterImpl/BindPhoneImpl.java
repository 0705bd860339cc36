/*
 * Drives a BindPhoneView through two requests sent without a token: fetching an SMS code for an
 * SmsCodeBody and binding with a BindPhoneBody. Both subscribe at once and share the view and its
 * requstFail callback for errors. Nothing here enforces any order between the two calls.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.BindPhoneBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.body.BindPhoneBody;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.presenter.presenter.BindPhone;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.BindPhoneView;

import rx.Subscriber;

public class BindPhoneImpl implements BindPhone {
    /**
     * The only state; both callbacks report here.
     */
    private BindPhoneView phoneView;

    public BindPhoneImpl(BindPhoneView phoneView) {
        this.phoneView = phoneView;
    }

    @Override
    public void loadBindPhoneInfo(BindPhoneBody bindPhoneBody) {

        // No token is passed, so the body alone carries the request data.
        RetrofitHelper.getApiData()
                .getBindPhone(bindPhoneBody)
                .compose(RxUtil.<BindPhoneBean>rxSchedulerHelper())
                .subscribe(new Subscriber<BindPhoneBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        phoneView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(BindPhoneBean bindPhoneBean) {
                        // The bind result is passed on unchanged.
                        phoneView.addBindPhoneInfo(bindPhoneBean);
                    }
                });
    }

    @Override
    public void loadSmsCodeInfo(SmsCodeBody smsCodeBody) {
        // Uses getRegisterCode to request the code, and its SmsCodeBean goes to addSmsCodeInfo.
        RetrofitHelper.getApiData()
                .getRegisterCode(smsCodeBody)
                .compose(RxUtil.<SmsCodeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SmsCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // To the view, a failure of either request looks the same.
                        phoneView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        phoneView.addSmsCodeInfo(smsCodeBean);
                    }
                });

    }
}
