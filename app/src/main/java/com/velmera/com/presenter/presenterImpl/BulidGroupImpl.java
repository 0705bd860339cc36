/*
 * Sends group create, group edit and group details requests through the API from RetrofitHelper,
 * and hands each result or failure to the one BulidGroupView given at construction. Each load
 * method builds an Observable, composes it with RxUtil.rxSchedulerHelper, and subscribes an
 * anonymous Subscriber. That Subscriber's onNext forwards the bean to the view, and its onError
 * passes ErrorMessage.getMessage of the throwable to requstFail. The methods share no state
 * besides the view, so they may be called in any order, and their replies may come back in any
 * order.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.app.model.body.BulidGroupBody;
import com.velmera.com.app.model.body.EditGroupBody;
import com.velmera.com.presenter.presenter.BulidGroup;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.BulidGroupView;

import rx.Subscriber;

public class BulidGroupImpl implements BulidGroup{
    /**
     * Receives every callback and is only assigned in the constructor, so all three requests
     * report to the same view.
     */
    private BulidGroupView groupView;

    public BulidGroupImpl(BulidGroupView groupView) {
        this.groupView = groupView;
    }

    @Override
    public void loadBulidGroupInfo(String userToken, BulidGroupBody bulidGroupBody) {
        RetrofitHelper.getApiData().getBulidGroup(userToken,bulidGroupBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        groupView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        groupView.addBulidGroupInfo(commonBean);
                    }
                });
    }

    /**
     * Replies through the same view callback as loadBulidGroupInfo, so the view handles a saved
     * edit and a newly built group with one method and cannot tell them apart from the bean alone.
     */
    @Override
    public void loadEditGroupInfo(String userToken, EditGroupBody editGroupBody) {
        RetrofitHelper.getApiData().getEditGroup(userToken,editGroupBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    // Left empty, so the view hears nothing when the stream ends; it learns of
                    // success only through onNext and of failure only through requstFail.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        groupView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        groupView.addBulidGroupInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadGroupDetailsInfo(String userToken, int systemGrouppingId) {
        RetrofitHelper.getApiData().getGroupDetails(userToken,systemGrouppingId)
                .compose(RxUtil.<GroupDetailsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<GroupDetailsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        groupView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(GroupDetailsBean groupDetailsBean) {
                        groupView.addGroupDetailsInfo(groupDetailsBean);
                    }
                });
    }
}
