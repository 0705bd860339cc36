/*
 * Loads the favorites for the token's user and passes them to FavoriteView.addFavoriteInfo, or
 * passes ErrorMessage.getMessage of the failure to requstFail. The reply is typed as
 * SellerShopHomeBean, so the view reads favorites in that bean's shape.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.presenter.presenter.Favorite;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.FavoriteView;

import rx.Subscriber;

public class FavoriteImpl implements Favorite{
    private FavoriteView favoriteView;

    public FavoriteImpl(FavoriteView favoriteView) {
        this.favoriteView = favoriteView;
    }

    @Override
    public void loadFavoriteInfo(String userToken) {
        // getFavorite takes only the token, so no page or size is sent from here.
        RetrofitHelper.getApiData().getFavorite(userToken)
                .compose(RxUtil.<SellerShopHomeBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerShopHomeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        favoriteView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerShopHomeBean sellerShopHomeBean) {
                        favoriteView.addFavoriteInfo(sellerShopHomeBean);
                    }
                });
    }
}
