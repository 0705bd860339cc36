/*
 * Loads a result for an orderId and forwards it as a SearchResult to TransResultView, or forwards
 * an error message to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SearchResult;
import com.velmera.com.presenter.presenter.TransResult;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.TransResultView;

import rx.Subscriber;

public class TransResultImpl implements TransResult {

    private TransResultView resultView;

    public TransResultImpl(TransResultView resultView) {
        this.resultView = resultView;
    }

    @Override
    public void loadTransResultInfo(String token, int orderId) {
        // The token and orderId are the only inputs, and the RxUtil.rxSchedulerHelper transformer
        // is applied before subscribing.
        RetrofitHelper.getApiData().getTransResult(token, orderId)
                .compose(RxUtil.<SearchResult>rxSchedulerHelper())
                .subscribe(new Subscriber<SearchResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ErrorMessage.getMessage turns any Throwable into the string passed to
                        // the view.
                        resultView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SearchResult searchResult) {
                        // Each emitted SearchResult is handed on unchanged.
                        resultView.addTransResultInfo(searchResult);
                    }
                });
    }
}
