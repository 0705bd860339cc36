/*
 * Fetches a page of news through the shared API client, applies RxUtil's scheduler transformer,
 * and reports the outcome to the MoreNewsView given at construction. A result goes to one of two
 * view methods, chosen by the action string, while a failure is turned into a message by
 * ErrorMessage and passed to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.MoreNewsBean;
import com.velmera.com.presenter.presenter.MoreNews;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MoreNewsView;

import rx.Subscriber;

public class MoreNewsImpl implements MoreNews {
   /**
    * Every subscriber callback writes to this one view.
    */
   private MoreNewsView newsView;

    public MoreNewsImpl(MoreNewsView newsView) {
        this.newsView = newsView;
    }

    @Override
    public void loadMoreNewsInfo(String token, int page, int size, int typeId, final String action) {
        // page, size and typeId are sent to the request as given.
        RetrofitHelper.getApiData().getMoreNews(token, page, size, typeId).compose(RxUtil.<MoreNewsBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MoreNewsBean>() {
                    // Completion is ignored, so the view hears only about data or errors.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets the text from ErrorMessage.getMessage, not the Throwable
                        // itself.
                        newsView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MoreNewsBean moreNewsBean) {
                        // Only the exact "up" goes to addNewsInfo, and any other value goes to
                        // addMoreNewsInfo. A null action throws here.
                        if (!action.equals("up")) {
                            newsView.addMoreNewsInfo(moreNewsBean);
                        } else {
                            newsView.addNewsInfo(moreNewsBean);
                        }
                    }
                });
    }
}
