/*
 * Submits a UserIdentifiBody with the caller's token, unchanged, through getUserIdentifi and feeds
 * the outcome to a UserIdentifiView. A CommonBean goes to addUserIdentifiInfo, and a Throwable is
 * turned into a message by ErrorMessage and passed to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.UserIdentifiBody;
import com.velmera.com.presenter.presenter.UserIdentifi;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UserIdentifiView;

import rx.Subscriber;

public class UserIdentifiImpl implements UserIdentifi {

    private UserIdentifiView identifiView;

    public UserIdentifiImpl(UserIdentifiView identifiView) {
        this.identifiView = identifiView;
    }

    @Override
    public void loadUserIdentifiInfo(String token, UserIdentifiBody body) {

        RetrofitHelper.getApiData()
                .getUserIdentifi(token,body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        identifiView.requstFail(ErrorMessage.getMessage(e));
                    }

                    // With RxJava 1's subscribe, an exception thrown by addUserIdentifiInfo here
                    // is caught and routed to onError, so the view can receive requstFail after
                    // its success callback has already started.
                    @Override
                    public void onNext(CommonBean commonBean) {
                        identifiView.addUserIdentifiInfo(commonBean);

                    }
                });
    }
}
