/*
 * Fetches one page of a seller's shop listing for a userId and passes it to SellerShopAllView. The
 * action string decides whether the page refreshes the list or is appended to it. The request goes
 * through RetrofitHelper's API object and RxUtil.rxSchedulerHelper. Its result or error then
 * reaches the view through an anonymous Subscriber.
 */
package com.velmera.com.presenter.presenterImpl;

import android.util.Log;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.presenter.presenter.SellerShopAll;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SellerShopAllView;

import rx.Subscriber;

public class SellerShopAllImpl implements SellerShopAll {

    /**
     * Receives both results and failure messages, and is assigned only in the constructor.
     */
    private SellerShopAllView allView;

    public SellerShopAllImpl(SellerShopAllView allView) {
        this.allView = allView;
    }

    @Override
    public void loadSellerShopAllInfo(String token, int currPage, int
            pageSize, int userId, String sortType, final String action) {
        RetrofitHelper.getApiData().getSellerShopAll(token, currPage, pageSize, userId, sortType)
                .compose(RxUtil.<SellerShopAllBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerShopAllBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure is reduced to a message string by ErrorMessage.getMessage,
                        // so the view never receives the Throwable itself.
                        allView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerShopAllBean sellerShopAllBean) {
                        // An action of "up" routes the page to addSellerShopAllInfo as a fresh
                        // list. Any other value, such as "down", appends it through
                        // addLoadMoreSellerShopAllInfo, and a null action makes equals throw here.
                        if (!action.equals("up")) {
                            Log.e("加载更多", "dddddd");
                            allView.addLoadMoreSellerShopAllInfo(sellerShopAllBean);
                        } else {
                            allView.addSellerShopAllInfo(sellerShopAllBean);
                            Log.e("下拉刷新", "dddddd");
                        }
                    }
                });
    }
}
