/*
 * Fetches about-us data for the token and hands it to an AboutUsView. The request from
 * RetrofitHelper's API passes through RxUtil's shared transformer, then an anonymous Subscriber
 * sends a result to addAboutUsInfo or a failure to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.AboutUsBean;
import com.velmera.com.presenter.presenter.AboutUs;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.AboutUsView;

import rx.Subscriber;

public class AboutUsImpl implements AboutUs {

    /**
     * Set once by the constructor and used by both callbacks.
     */
    private AboutUsView usView;

    public AboutUsImpl(AboutUsView usView) {
        this.usView = usView;
    }

    @Override
    public void loadAboutUsInfo(String token) {

        RetrofitHelper.getApiData()
                .getAboutUs(token)
                .compose(RxUtil.<AboutUsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<AboutUsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorMessage.getMessage converts the throwable before the view sees it.
                        usView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(AboutUsBean aboutUsBean) {
                        usView.addAboutUsInfo(aboutUsBean);
                    }
                });


    }
}
