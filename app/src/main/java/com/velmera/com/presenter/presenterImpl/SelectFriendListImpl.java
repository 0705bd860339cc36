/*
 * Requests the contact-seller data for a token through getContactSeller and hands the
 * ContactSellerBean to SelectFriendListView.addSelectFriendListInfo, or an ErrorMessage text to
 * requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.presenter.presenter.SelectFriendList;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.SelectFriendListView;

import rx.Subscriber;

public class SelectFriendListImpl implements SelectFriendList{
    /**
     * Set once in the constructor. Each callback dereferences it, so a null view fails only when
     * the response or error arrives, not at construction.
     */
    private SelectFriendListView listView;
    public SelectFriendListImpl(SelectFriendListView listView) {
        this.listView = listView;
    }

    @Override
    public void loadSelectFriendInfo(String token) {
        // The token is the only input, so which contacts come back depends on the server's
        // handling of that token alone.
        RetrofitHelper.getApiData().getContactSeller(token)
                .compose(RxUtil.<ContactSellerBean>rxSchedulerHelper())
                .subscribe(new Subscriber<ContactSellerBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(ContactSellerBean contactSellerBean) {
                        listView.addSelectFriendListInfo(contactSellerBean);
                    }
                });
    }
}
