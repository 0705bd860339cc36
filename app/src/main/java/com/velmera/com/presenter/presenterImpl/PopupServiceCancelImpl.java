/*
 * Sends a ServiceCancelBody to getPopupServiceCancel and hands the ApplyServiceBean reply to
 * PopupServiceCancelView.addPopupServiceCancelInfo. A failure is turned into text by
 * ErrorMessage.getMessage and passed to requstFail. Under RxJava's contract the view sees one of
 * these two outcomes, never both.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.body.ServiceCancelBody;
import com.velmera.com.presenter.presenter.PopupServiceCancel;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.PopupServiceCancelView;

import rx.Subscriber;

public class PopupServiceCancelImpl implements PopupServiceCancel {
    /**
     * Set once in the constructor and read by the subscriber when the reply arrives.
     */
    private PopupServiceCancelView cancelView;

    public PopupServiceCancelImpl(PopupServiceCancelView cancelView) {
        this.cancelView = cancelView;
    }

    @Override
    public void loadPopupServiceCancelInfo(String token, ServiceCancelBody body) {
        RetrofitHelper
                .getApiData()
                .getPopupServiceCancel(token, body)
                .compose(RxUtil.<ApplyServiceBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ApplyServiceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        cancelView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ApplyServiceBean sortBean) {
                        cancelView.addPopupServiceCancelInfo(sortBean);
                    }
                });
    }
}
