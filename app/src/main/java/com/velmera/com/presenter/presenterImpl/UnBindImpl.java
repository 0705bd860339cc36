/*
 * Sends an unbind request described by UnBindOauthBody. The CommonBean reply goes to UnBindView's
 * addUnBindOauthInfo, and a failure message goes to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UnBindOauthBody;
import com.velmera.com.presenter.presenter.UnBind;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UnBindView;

import rx.Subscriber;

public class UnBindImpl implements UnBind {

    /**
     * Receives both outcomes, and is assigned only in the constructor.
     */
    private UnBindView bindView;

    public UnBindImpl(UnBindView bindView) {
        this.bindView = bindView;
    }

    @Override
    public void loadUnBindOauthInfo(String token, UnBindOauthBody body) {
        // The token and body are sent unchanged, and the response goes through
        // RxUtil.rxSchedulerHelper before the Subscriber receives it.
        RetrofitHelper.getApiData().getUnBindOauth(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Whatever the Throwable, the view receives only the message string that
                        // ErrorMessage.getMessage produces from it.
                        bindView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        bindView.addUnBindOauthInfo(commonBean);
                    }
                });
    }
}
