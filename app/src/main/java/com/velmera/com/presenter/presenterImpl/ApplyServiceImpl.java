/*
 * Backs an ApplyServiceView with two requests: a map-based file upload through getUploadPics and
 * an ApplyServiceBody post through getApplyServiceInfo. Each one subscribes when called and
 * delivers its bean to its own view method, while both send errors, converted by ErrorMessage, to
 * requstFail. The class keeps no state besides the view, so neither call depends on the other
 * having run.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.app.model.body.ApplyServiceBody;
import com.velmera.com.presenter.presenter.ApplyService;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ApplyServiceView;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Subscriber;

public class ApplyServiceImpl implements ApplyService {

    /**
     * Receives every outcome of both requests.
     */
    private ApplyServiceView serviceView;

    public ApplyServiceImpl(ApplyServiceView serviceView) {
        this.serviceView = serviceView;
    }

    /**
     * Unlike the feedback upload, files arrive as a map of named RequestBody parts and go out
     * through getUploadPics.
     */
    @Override
    public void loadUploadFilesInfo(String token, Map<String, RequestBody> files,String uploadType,String type) {
        // The map entries, uploadType and type go out unchanged, and an empty map is not checked
        // for here.
        RetrofitHelper.getApiData()
                .getUploadPics(token, files,uploadType,type)
                .compose(RxUtil.<UploadFilesBean>rxSchedulerHelper())
                .subscribe(new Subscriber<UploadFilesBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UploadFilesBean uploadFilesBean) {
                        // This is the same UploadFilesBean type the feedback upload produces,
                        // delivered to this view's addUploadFilesInfo.
                        serviceView.addUploadFilesInfo(uploadFilesBean);
                    }
                });

    }

    @Override
    public void loadApplyServiceInfo(String token, ApplyServiceBody applyServiceBody) {
        // The post yields its own ApplyServiceBean rather than the CommonBean that the address
        // post uses.
        RetrofitHelper.getApiData()
                .getApplyServiceInfo(token, applyServiceBody)
                .compose(RxUtil.<ApplyServiceBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ApplyServiceBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        serviceView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ApplyServiceBean applyServiceBean) {
                        serviceView.addApplyServiceInfo(applyServiceBean);
                    }
                });

    }
}
