/*
 * Backs an ApplyFeedBackView with two requests: posting an ApplyFeedBackBody and uploading a list
 * of multipart file parts. Both subscribe right away, report to the same view and share requstFail
 * for errors. The post's CommonBean goes to addApplyFeedBackInfo and the upload's UploadFilesBean
 * goes to addUploadFilesInfo. Nothing here links the two calls, so any order between them is up to
 * the caller.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.app.model.body.ApplyFeedBackBody;
import com.velmera.com.presenter.presenter.ApplyFeedBack;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ApplyFeedBackView;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Subscriber;

public class ApplyFeedBackImpl implements ApplyFeedBack {

    /**
     * Shared by the callbacks of both methods.
     */
    private ApplyFeedBackView backView;

    public ApplyFeedBackImpl(ApplyFeedBackView backView) {
        this.backView = backView;
    }

    @Override
    public void loadApplyFeedBackInfo(String token, ApplyFeedBackBody applyFeedBackBody) {
        // The post's result is a plain CommonBean.
        RetrofitHelper.getApiData()
                .getApplyFeedBackInfo(token, applyFeedBackBody)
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
                        backView.addApplyFeedBackInfo(commonBean);
                    }
                });

    }

    /**
     * files, uploadType and type are forwarded unchanged to getUploadFilesInfo, and an empty or
     * null list is not rejected here.
     */
    @Override
    public void loadUploadFilesInfo(String token, List<MultipartBody.Part> files,String uploadType,String type) {

        RetrofitHelper.getApiData()
                .getUploadFilesInfo(token, files,   uploadType,  type)
                .compose(RxUtil.<UploadFilesBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Upload failures reach the same requstFail as feedback failures.
                        backView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {
                        backView.addUploadFilesInfo(uploadFilesBean);
                    }
                });

    }
}
