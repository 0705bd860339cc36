/*
 * Submits feedback from a FeedBackBody. It reports the CommonBean reply to
 * FeedBackView.addFeedBackInfo, or the ErrorMessage text to requstFail. The request is composed
 * with RxUtil.rxSchedulerHelper before the Subscriber is attached, and onCompleted does nothing,
 * so the view hears of the outcome only through those two callbacks.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.FeedBackBody;
import com.velmera.com.presenter.presenter.FeedBack;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.FeedBackView;

import rx.Subscriber;

public class FeedBackImpl implements FeedBack{
    /**
     * The class's only state, set once in the constructor.
     */
    private FeedBackView backView;

    public FeedBackImpl(FeedBackView backView) {
        this.backView = backView;

    }

    @Override
    public void loadFeedBackInfo(String userToken, FeedBackBody feedBackBody) {
        RetrofitHelper.getApiData().getFeedBack(userToken,feedBackBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        backView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        backView.addFeedBackInfo(commonBean);
                    }
                });
    }
}
