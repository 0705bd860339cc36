/*
 * Posts an AddShopCartBody with the token to getAddShopCart. The response arrives as a
 * CancelOrderBean and is passed unchanged to the AddShopCartView, while failures are converted by
 * ErrorMessage and sent to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.presenter.presenter.AddShopCart;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.AddShopCartView;

import rx.Subscriber;

public class AddShopCartImpl implements AddShopCart {

    /**
     * The target for both the result and the failure message.
     */
    private AddShopCartView cartView;

    public AddShopCartImpl(AddShopCartView cartView) {
        this.cartView = cartView;
    }

    @Override
    public void loadAddShopCartInfo(String token, AddShopCartBody addShopCartBody) {

        // The generic type has to match the endpoint's Observable; here that is CancelOrderBean,
        // so the transformer and the Subscriber use it too.
        RetrofitHelper.getApiData()
                .getAddShopCart(token, addShopCartBody)
                .compose(RxUtil.<CancelOrderBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CancelOrderBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        cartView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CancelOrderBean cancelOrderBean) {
                        cartView.addAddShopCartInfo(cancelOrderBean);
                    }
                });


    }
}
