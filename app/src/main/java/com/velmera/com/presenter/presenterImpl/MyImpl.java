/*
 * Presenter for the user's own page with two independent loads, one for the first entry step and
 * one for the user's profile. Both are sent with the caller's token through RetrofitHelper's API
 * client and RxUtil's scheduler helper. Each result goes to its own MyView method, and either
 * failure goes to the shared requstFail, so that callback alone does not say which load failed.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.EnterStep1Bean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.presenter.presenter.My;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MyView;

import rx.Subscriber;

public class MyImpl implements My {
   private MyView myView;

    public MyImpl(MyView myView) {
        this.myView = myView;
    }

    @Override
    public void loadEnterStep1Info(String token) {
        // The EnterStep1Bean is handed over whole; the presenter does not inspect it before
        // calling addEnterStep1Info.
        RetrofitHelper.getApiData().getEnterStep1(token).compose(RxUtil.<EnterStep1Bean>rxSchedulerHelper())
                .subscribe(new Subscriber<EnterStep1Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        myView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(EnterStep1Bean enterStep1Bean) {
                        myView.addEnterStep1Info(enterStep1Bean);
                    }
                });
    }

    @Override
    public void loadMyInfo(String token) {
        // The profile load calls getUserMessage, and its UserInfoBean is passed whole to
        // addMyInfo.
        RetrofitHelper.getApiData().getUserMessage(token).compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        myView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        myView.addMyInfo(userInfoBean);
                    }
                });
    }
}
