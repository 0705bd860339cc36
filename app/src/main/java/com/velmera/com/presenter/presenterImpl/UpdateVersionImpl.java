/*
 * Requests update-version data from the API client returned by RetrofitHelper.getApiData and hands
 * the result to an UpdateVersionView. Each loadUpdateVersionInfo call starts one request with the
 * given body, applies RxUtil's shared transformer, and subscribes. An emitted UpdateVersionBean
 * goes to addUpdateVersionInfo, and a failure, converted by ErrorMessage, goes to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.UpdateVersionBean;
import com.velmera.com.app.model.body.UpdateVersionBody;
import com.velmera.com.presenter.presenter.UpdateVersion;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.UpdateVersionView;

import rx.Subscriber;

public class UpdateVersionImpl implements UpdateVersion {

    /**
     * Set once in the constructor and read only inside the subscriber callbacks, so a null view is
     * accepted here but throws a NullPointerException once a response or error arrives.
     */
    private UpdateVersionView versionView;

    public UpdateVersionImpl(UpdateVersionView versionView) {
        this.versionView = versionView;
    }

    @Override
    public void loadUpdateVersionInfo(UpdateVersionBody body) {

        RetrofitHelper.getApiData()
                .getUpdateVersion(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<UpdateVersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        versionView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(UpdateVersionBean updateVersionBean) {
                        versionView.addUpdateVersionInfo(updateVersionBean);
                    }
                });
    }
}
