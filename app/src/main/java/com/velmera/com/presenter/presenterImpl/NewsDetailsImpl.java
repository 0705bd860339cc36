/*
 * Loads one news item by id and passes it to NewsDetailsView. Unlike the other presenters, it uses
 * RetrofitHelper.getStringData(), so the response reaches addNewsDetailsInfo as a raw String
 * rather than a decoded bean, and any parsing is left to the view. Failures go to requstFail
 * through ErrorMessage.getMessage.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.presenter.presenter.NewsDetails;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.NewsDetailsView;

import rx.Subscriber;

public class NewsDetailsImpl implements NewsDetails{
    private NewsDetailsView detailsView;

    public NewsDetailsImpl(NewsDetailsView detailsView) {
        this.detailsView = detailsView;
    }

    @Override
    public void loadNewsDetailsInfo(String token, int newsId) {
        RetrofitHelper
                .getStringData()
                .getNewsDetails(token,newsId)
                .compose(RxUtil.<String>rxSchedulerHelper())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        detailsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(String newsDetailsBean) {
                        detailsView.addNewsDetailsInfo(newsDetailsBean);
                    }
                });
    }
}
