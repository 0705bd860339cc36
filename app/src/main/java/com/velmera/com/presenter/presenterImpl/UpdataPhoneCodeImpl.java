/*
 * Backs a phone number change in two calls: one requests a code with SmsCodeBody, and the other
 * submits the change with UpdatePhoneBody. Both go through RetrofitHelper's API object and
 * RxUtil.rxSchedulerHelper. Each reports success to its own UpdataPhoneCodeView method and reports
 * errors to the shared requstFail. Nothing here links the two calls, so no value from the first
 * reply is carried into the second, and the caller builds UpdatePhoneBody itself.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SmsCodeBean;
import com.velmera.com.app.model.body.SmsCodeBody;
import com.velmera.com.app.model.body.UpdatePhoneBody;
import com.velmera.com.presenter.presenter.UpdataPhoneCode;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UpdataPhoneCodeView;

import rx.Subscriber;

public class UpdataPhoneCodeImpl implements UpdataPhoneCode {

    private UpdataPhoneCodeView codeView;

    public UpdataPhoneCodeImpl(UpdataPhoneCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void loadUploadphoneCodeInfo(String token, SmsCodeBody body) {
        // This requests the code and reports to addUpdataPhoneCodeInfo. The two view methods
        // differ only in letter case, because the change reports to addUpdataphoneInfo.
        RetrofitHelper.getApiData().getUpdatePhoneCode(token, body)
                .compose(RxUtil.<SmsCodeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SmsCodeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        codeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SmsCodeBean smsCodeBean) {
                        codeView.addUpdataPhoneCodeInfo(smsCodeBean);
                    }
                });
    }

    @Override
    public void loadUploadphoneInfo(String token, UpdatePhoneBody body) {
        // The change itself returns a generic CommonBean, which is delivered to
        // addUpdataphoneInfo.
        RetrofitHelper.getApiData().getUpdatphone(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from both calls share this callback, so the message alone does
                        // not say which request failed.
                        codeView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        codeView.addUpdataphoneInfo(commonBean);
                    }
                });
    }
}
