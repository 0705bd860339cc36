/*
 * Sends a token and a url string to getZxingStart, then passes the resulting ZxingStartBean to a
 * ZxingStartView's addZxingStartInfo, or passes a failure, converted through ErrorMessage, to
 * requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ZxingStartBean;
import com.velmera.com.presenter.presenter.ZxingStart;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ZxingStartView;

import rx.Subscriber;

public class ZxingStartImpl implements ZxingStart {

    private ZxingStartView startView;

    public ZxingStartImpl(ZxingStartView startView) {
        this.startView = startView;
    }

    @Override
    public void loadZxingStartInfo(String token, String url) {

        // The url is forwarded exactly as received, with no null or empty checks in this method,
        // so any validation must happen before this call.
        RetrofitHelper.getApiData()
                .getZxingStart(token, url)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Subscriber<ZxingStartBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        startView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ZxingStartBean bean) {
                        startView.addZxingStartInfo(bean);
                    }
                });
    }
}
