/*
 * Fetches one seller's profile through the API and hands the outcome to the SellerProfileView
 * given at construction. Each call to loadSellerProfileInfo starts its own request, composes
 * RxUtil's scheduler helper onto it, and subscribes a fresh subscriber that reports back to that
 * same view.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.SellerProfileBean;
import com.velmera.com.presenter.presenter.SellerProfile;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SellerProfileView;

import rx.Subscriber;

/**
 * Presenter loading seller profiles for one sellerUserId, which is forwarded unchanged.
 */
public class SellerProfileImpl implements SellerProfile{

    private SellerProfileView profileView;

    public SellerProfileImpl(SellerProfileView profileView) {
        this.profileView = profileView;
    }

    @Override
    public void loadSellerProfileInfo(String token, int sellerUserId) {
        // The subscription is neither stored nor cancelled here, so a repeated call starts a
        // second request alongside any earlier one.
        RetrofitHelper.getApiData().getSellerProfile(token, sellerUserId)
                .compose(RxUtil.<SellerProfileBean>rxSchedulerHelper())
                .subscribe(new Subscriber<SellerProfileBean>() {
                    // Completion is ignored. Only an emitted item or an error reaches the view.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable is turned into text by ErrorMessage.getMessage before
                        // requstFail sees it.
                        profileView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(SellerProfileBean sellerProfileBean) {
                        // Each emitted bean goes to the view unchecked.
                        profileView.addSellerProfileInfo(sellerProfileBean);
                    }
                });
    }
}
