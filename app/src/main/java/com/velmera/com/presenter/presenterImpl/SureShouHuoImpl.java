/*
 * Each step is one API call through RetrofitHelper, passed through RxUtil.rxSchedulerHelper. Its
 * success goes to a step-specific SureShouHuoView method, and any error goes to requstFail as a
 * message from ErrorMessage.getMessage. The class keeps no state between the steps, so nothing
 * here checks that step one ran or carries its result into step two. The caller builds
 * SureShouHuoStepBody itself.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SureShouHuoBean;
import com.velmera.com.app.model.body.SureShouHuoStepBody;
import com.velmera.com.presenter.presenter.SureShouHuo;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SureShouHuoView;

import rx.Subscriber;

/**
 * Presenter for a two-step flow on an order. Step one loads data for orderId, and step two submits
 * SureShouHuoStepBody.
 */
public class SureShouHuoImpl implements SureShouHuo {

    private SureShouHuoView shouHuoView;

    public SureShouHuoImpl(SureShouHuoView shouHuoView) {
        this.shouHuoView = shouHuoView;
    }

    @Override
    public void loadSureShouHuoInfo(String token, int orderId) {
        // Step one sends only the token and orderId, and the SureShouHuoBean reply goes to
        // addSureShouHuoInfo.
        RetrofitHelper.getApiData().getSureShouHuo(token, orderId)
                .compose(RxUtil.<SureShouHuoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SureShouHuoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        shouHuoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SureShouHuoBean sureShouHuoBean) {
                        shouHuoView.addSureShouHuoInfo(sureShouHuoBean);
                    }
                });
    }

    @Override
    public void loadSureShouHuoStepTwoInfo(String token, SureShouHuoStepBody body) {
        // Step two is described wholly by SureShouHuoStepBody, and its reply is a generic
        // CommonBean delivered to addSureShouHuoStepTwoInfo.
        RetrofitHelper.getApiData().getSureShouHuoStepTwo(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from both steps reach this one view callback, so the message
                        // alone does not say which step failed.
                        shouHuoView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        shouHuoView.addSureShouHuoStepTwoInfo(commonBean);
                    }
                });
    }
}
