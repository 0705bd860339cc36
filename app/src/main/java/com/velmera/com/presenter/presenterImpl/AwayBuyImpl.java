/*
 * Sends an AddShopCartBody with the token to getAwayBuy and reports to an AwayBuyView. The
 * AwayBuyBean result goes to addAwayBuyInfo, and errors pass through ErrorMessage to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.AwayBuyBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.presenter.presenter.AwayBuy;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.AwayBuyView;

import rx.Subscriber;

public class AwayBuyImpl implements AwayBuy {

    private AwayBuyView buyView;

    public AwayBuyImpl(AwayBuyView buyView) {
        this.buyView = buyView;
    }

    @Override
    public void loadAwayBuyInfo(String token, AddShopCartBody addShopCartBody) {
        // Reuses AddShopCartBody, the body that getAddShopCart takes, but calls a different
        // endpoint and yields an AwayBuyBean.
        RetrofitHelper.getApiData()
                .getAwayBuy(token, addShopCartBody)
                .compose(RxUtil.<AwayBuyBean>rxSchedulerHelper())
                .subscribe(new Subscriber<AwayBuyBean>() {
                    // There is nothing to do on completion, because the result was already
                    // delivered in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        buyView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(AwayBuyBean awayBuyBean) {
                        buyView.addAwayBuyInfo(awayBuyBean);
                    }
                });

    }
}
