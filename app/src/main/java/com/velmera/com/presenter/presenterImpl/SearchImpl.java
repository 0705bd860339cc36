/*
 * Runs either a keyword search or a shop category listing, and both report through the same
 * SearchView methods via one shared subscriber factory. Both queries return SellerShopAllBean
 * pages chosen by page and size. From the callback alone the view cannot tell which query produced
 * a result.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerShopAllBean;
import com.velmera.com.presenter.presenter.Search;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SearchView;

import rx.Subscriber;

public class SearchImpl implements Search{

    SearchView searchView;
    public SearchImpl(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void loadSearchInfo(String token, int page, int size, String orderType, String keyword) {
        RetrofitHelper.getApiData().getSearch(token, page, size, orderType, keyword)
                .compose(RxUtil.<SellerShopAllBean>rxSchedulerHelper())
                .subscribe(results());
    }

    @Override
    public void loadCategoryInfo(String token, int page, int size, int sellerUserId, int categoryId, String orderType) {
        // orderType goes sixth here but fourth in getSearch, and the last argument is passed as
        // null, so argument order must be kept per endpoint.
        RetrofitHelper.getApiData().getShopCategoryAll(token, page, size, sellerUserId, categoryId, orderType, null)
                .compose(RxUtil.<SellerShopAllBean>rxSchedulerHelper())
                .subscribe(results());
    }

    /** Both searches hand their page of results, or the failure, to the view. */
    private Subscriber<SellerShopAllBean> results() {
        // A new Subscriber is built on each call because an RxJava Subscriber that has received
        // onError or onCompleted is unsubscribed and cannot serve a second request.
        return new Subscriber<SellerShopAllBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                searchView.requstFail(ErrorMessage.getMessage(e));
            }

            @Override
            public void onNext(SellerShopAllBean sellerShopAllBean) {
                searchView.addSearchInfo(sellerShopAllBean);
            }
        };
    }
}
