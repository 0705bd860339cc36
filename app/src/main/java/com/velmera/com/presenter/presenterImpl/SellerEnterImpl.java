/*
 * Submits or updates a seller entry, uploads images as multipart parts, and fetches sort lists,
 * with one API request per method. Each method applies RxUtil's scheduler transformer and sends
 * its result to its own SellerEnterView method. Every failure goes through ErrorMessage to the
 * shared requstFail. The methods share only the view and impose no order, so the caller decides,
 * for instance, whether to submit a new entry or update an existing one.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SortBean;
import com.velmera.com.app.model.bean.UpLoadImageBean;
import com.velmera.com.app.model.body.CommitSellerBody;
import com.velmera.com.app.model.body.CommitSellerUpdateBody;
import com.velmera.com.app.model.body.DetailsSortBody;
import com.velmera.com.presenter.presenter.SellerEnter;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SellerEnterView;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class SellerEnterImpl implements SellerEnter{

    private SellerEnterView enterView;

    public SellerEnterImpl(SellerEnterView enterView) {
        this.enterView = enterView;
    }

    @Override
    public void loadEnterStep2Info(String token, CommitSellerBody body) {
        RetrofitHelper.getApiData().getEnterStep2(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        enterView.addEnterStep2Info(commonBean);
                    }
                });
    }

    @Override
    public void loadEnterStepUpdate2Info(String token, CommitSellerUpdateBody body) {
        RetrofitHelper.getApiData().getEnterStepUpdate2(token, body)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        enterView.addEnterStepUpdate2Info(commonBean);
                    }
                });
    }

    @Override
    public void loadUploadLicenseInfo(String token, List<MultipartBody.Part> parts, String recordType) {
        // The parts list and recordType go to the server as given. Nothing here checks them, so an
        // empty list is sent as is.
        RetrofitHelper.getApiData().getUploadLicenseInfo(token, parts, recordType)
                .compose(RxUtil.<UpLoadImageBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UpLoadImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpLoadImageBean commonBean) {
                        // The parameter is named commonBean but holds the UpLoadImageBean returned
                        // by the upload.
                        enterView.addUploadLicenseInfo(commonBean);
                    }
                });
    }

    @Override
    public void loadUploadDoorInfo(String token, List<MultipartBody.Part> parts, String recordType) {
        // Calls the same getUploadLicenseInfo endpoint as loadUploadLicenseInfo. Only the caller's
        // recordType and the view callback tell the two uploads apart: addUploadDoorInfo here
        // instead of addUploadLicenseInfo.
        RetrofitHelper.getApiData().getUploadLicenseInfo(token, parts, recordType)
                .compose(RxUtil.<UpLoadImageBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UpLoadImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpLoadImageBean upLoadImageBean) {
                        enterView.addUploadDoorInfo(upLoadImageBean);
                    }
                });
    }

    @Override
    public void loadSortListInfo(String token) {
        // Fetches the sort list with only the token. loadDedailsSortListInfo returns the same
        // SortBean type for a DetailsSortBody through addDetailsSortListInfo, so the view tells
        // the two lists apart only by which method it receives.
        RetrofitHelper.getApiData().getSortList(token)
                .compose(RxUtil.<SortBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SortBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from every request in this presenter arrive at this one method
                        // with nothing to mark them, so the view cannot tell a failed upload from
                        // a failed sort list fetch.
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SortBean sortBean) {
                        enterView.addSortListInfo(sortBean);
                    }
                });
    }

    @Override
    public void loadDedailsSortListInfo(String token, DetailsSortBody body) {
        RetrofitHelper.getApiData().getDetailsSortList(token, body)
                .compose(RxUtil.<SortBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SortBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        enterView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SortBean sortBean) {
                        enterView.addDetailsSortListInfo(sortBean);
                    }
                });
    }
}
