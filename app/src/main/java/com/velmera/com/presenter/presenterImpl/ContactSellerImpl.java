/*
 * Fetches seller contact info and requests a generated url for a given seller, reporting both to
 * one ContactSellerView. Each method composes the API Observable with RxUtil.rxSchedulerHelper and
 * subscribes a Subscriber. It forwards the bean in onNext, or passes the ErrorMessage text to
 * requstFail in onError. The two requests share nothing but the view and can run in either order.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.app.model.bean.GenrerateUrlBean;
import com.velmera.com.presenter.presenter.ContactSeller;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.ContactSellerView;

import rx.Subscriber;

public class ContactSellerImpl implements ContactSeller{
    private ContactSellerView sellerView;

    public ContactSellerImpl(ContactSellerView sellerView) {
        this.sellerView = sellerView;
    }

    @Override
    public void loadContactSellerInfo(String userToken) {
        RetrofitHelper.getApiData().getContactSeller(userToken)
                .compose(RxUtil.<ContactSellerBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ContactSellerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sellerView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ContactSellerBean contactSellerBean) {
                        sellerView.addContactSellerInfo(contactSellerBean);
                    }
                });
    }

    @Override
    public void loadGenrerateUrlInfo(String userToken, int sellerUserId) {
        RetrofitHelper.getApiData().getGenrerateUrl(userToken,sellerUserId)
                .compose(RxUtil.<GenrerateUrlBean>rxSchedulerHelper())
                .subscribe(new Subscriber<GenrerateUrlBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        sellerView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(GenrerateUrlBean genrerateUrlBean) {
                        sellerView.addGenrerateUrlInfo(genrerateUrlBean);
                    }
                });
    }
}
