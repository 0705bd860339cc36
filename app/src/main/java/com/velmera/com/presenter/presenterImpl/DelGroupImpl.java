/*
 * Sends a delete-group request built from a DelGroupBody. It reports the CommonBean reply to
 * DelGroupView.addDelGroupInfo, or the ErrorMessage text to requstFail if the Observable fails.
 * The request is composed with RxUtil.rxSchedulerHelper before the Subscriber is attached.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.DelGroupBody;
import com.velmera.com.presenter.presenter.DelGroup;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.DelGroupView;

import rx.Subscriber;

public class DelGroupImpl implements DelGroup{
    private DelGroupView groupView;

    public DelGroupImpl(DelGroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public void loadDelGroupInfo(String userToken, DelGroupBody delGroupBody) {
        RetrofitHelper.getApiData().getDelGroup(userToken,delGroupBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    // Left empty, so the view learns of a finished delete only through
                    // addDelGroupInfo.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        groupView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        groupView.addDelGroupInfo(commonBean);

                    }
                });
    }
}
