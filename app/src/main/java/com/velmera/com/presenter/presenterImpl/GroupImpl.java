/*
 * Loads the group list for a token and hands the whole GroupBean to its GroupView, or the
 * ErrorMessage text to requstFail when the request fails.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.GroupBean;
import com.velmera.com.presenter.presenter.Group;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.GroupView;

import rx.Subscriber;

public class GroupImpl implements Group {
    private GroupView groupView;

    public GroupImpl(GroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public void loadGroupInfo(String token) {
        RetrofitHelper.getApiData().getGroup(token).compose(RxUtil.<GroupBean>rxSchedulerHelper())
                .subscribe(new Subscriber<GroupBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(GroupBean groupBean) {
                        groupView.addGroupInfo(groupBean);
                    }
                });
    }
}
