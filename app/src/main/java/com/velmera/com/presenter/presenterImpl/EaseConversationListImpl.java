/*
 * Loads the profile of the user identified by the token, for the conversation view, by calling
 * getUserMessage. It hands the resulting UserInfoBean to EaseConversationView.addMyInfo, or passes
 * ErrorMessage.getMessage of the failure to requstFail. The call is composed with
 * RxUtil.rxSchedulerHelper before subscribing.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.presenter.presenter.EaseConversationList;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.EaseConversationView;

import rx.Subscriber;

public class EaseConversationListImpl implements EaseConversationList{
    private EaseConversationView conversationView;

    public EaseConversationListImpl(EaseConversationView conversationView) {
        this.conversationView = conversationView;
    }

    @Override
    public void loadMyInfo(String userToken) {
        // The token is the only argument sent, so it alone selects whose info comes back.
        RetrofitHelper.getApiData().getUserMessage(userToken)
                .compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UserInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        conversationView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        conversationView.addMyInfo(userInfoBean);
                    }
                });
    }
}
