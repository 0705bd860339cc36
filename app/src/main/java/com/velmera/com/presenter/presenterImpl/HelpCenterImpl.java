/*
 * Loads one page of help-center entries. The action string the caller passes decides whether the
 * view replaces its list or appends to it.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.HelpCenterBean;
import com.velmera.com.presenter.presenter.HelpCenter;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.HelpCenterView;

import rx.Subscriber;

public class HelpCenterImpl implements HelpCenter {
    private HelpCenterView centerView;

    public HelpCenterImpl(HelpCenterView centerView) {
        this.centerView = centerView;
    }

    @Override
    public void loadHelpCenterInfo(String token, int page, int size, final String action) {
        RetrofitHelper.getApiData().getHelpCenter(token, page, size).compose(RxUtil.<HelpCenterBean>rxSchedulerHelper())
                .subscribe(new Subscriber<HelpCenterBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        centerView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(HelpCenterBean helpCenterBean) {
                        // Only the exact, case-sensitive string "up" selects a refresh through
                        // addHelpCenterInfo. Any other value, such as "down" or "Up", appends
                        // through addLoadMoreHelpCenterInfo, and a null action throws when this
                        // line runs.
                        if (!action.equals("up")) {
                            centerView.addLoadMoreHelpCenterInfo(helpCenterBean);
                        } else {
                            centerView.addHelpCenterInfo(helpCenterBean);
                        }
                    }
                });
    }
}
