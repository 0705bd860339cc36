/*
 * Presenter for a group details screen: each of its three load methods sends one request through
 * RetrofitHelper's API client, passes the stream through RxUtil's scheduler helper and reports
 * back to the single GroupDetailsView given at construction. Each request has its own view method
 * for results, but failures from all three go to the same requstFail with text from ErrorMessage.
 * No state is kept between calls, so requests can be issued in any order and may overlap. The view
 * tells responses apart only by which callback fires.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.app.model.body.RemoveGroupBody;
import com.velmera.com.presenter.presenter.GroupDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.GroupDetailsView;

import rx.Subscriber;

public class GroupDetailsImpl implements GroupDetails {
    /**
     * Receives every result and error. The constructor sets it once and nothing replaces it, so a
     * null view fails only when the first callback runs.
     */
    private GroupDetailsView detailsView;

    public GroupDetailsImpl(GroupDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void loadGroupDetailsInfo(String token, int systemGrouppingId) {
        // Fetches details for one grouping id with the caller's token. The id is sent unchanged,
        // with no check for zero or negative values.
        RetrofitHelper.getApiData().getGroupDetails(token,systemGrouppingId).compose(RxUtil.<GroupDetailsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<GroupDetailsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorMessage turns the Throwable into display text, so the view never
                        // receives the exception itself.
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(GroupDetailsBean groupDetailsBean) {
                            detailsView.addGroupDetailsInfo(groupDetailsBean);
                    }
                });
    }

    @Override
    public void loadRemoveGroupInfo(String token, RemoveGroupBody body) {
        // Removal answers only with a CommonBean, which goes whole to addRemoveGroupInfo to be
        // read there.
        RetrofitHelper.getApiData().getRemoveGroup(token,body).compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                            detailsView.addRemoveGroupInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadGenrerateUrlInfo(String token, int sellerUserId) {
        RetrofitHelper.getApiData().getGenrerateUrl(token,sellerUserId).compose(RxUtil.<GenrerateUrlBean>rxSchedulerHelper())
                .subscribe(new Subscriber<GenrerateUrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(GenrerateUrlBean genrerateUrlBean) {
                         detailsView.addGenrerateUrlInfo(genrerateUrlBean);
                    }
                });
    }
}
