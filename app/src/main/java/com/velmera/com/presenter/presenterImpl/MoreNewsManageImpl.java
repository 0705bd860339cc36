/*
 * Single call that loads the news-management data for a token and passes the whole
 * MoreNewsManageBean to its view, or the ErrorMessage text to requstFail on failure.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.MoreNewsManageBean;
import com.velmera.com.presenter.presenter.MoreNewsManage;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.MoreNewsManageView;

import rx.Subscriber;

public class MoreNewsManageImpl implements MoreNewsManage {
    private MoreNewsManageView manageView;

    public MoreNewsManageImpl(MoreNewsManageView manageView) {
        this.manageView = manageView;
    }

    @Override
    public void loadMoreNewsManageInfo(String token) {
        // Nothing is cached, so each call starts a fresh request. Repeated calls can deliver more
        // than one result to the view, in whatever order the responses arrive.
        RetrofitHelper.getApiData().getMoreNewsManage(token).compose(RxUtil.<MoreNewsManageBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MoreNewsManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        manageView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MoreNewsManageBean moreNewsManageBean) {
                         manageView.addMoreNewsManageInfo(moreNewsManageBean);
                    }
                });
    }
}
