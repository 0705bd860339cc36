/*
 * Submits an AddressBody with the token through getAddAddress and reports the outcome to an
 * AddAddresssView. A CommonBean result goes to addAddAddresssInfo, and any error goes through
 * ErrorMessage to requstFail.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.body.AddressBody;
import com.velmera.com.presenter.presenter.AddAddresss;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.AddAddresssView;

import rx.Subscriber;

public class AddAddresssImpl implements AddAddresss {

    /**
     * The view that receives both outcomes.
     */
    private AddAddresssView addresssView;

    public AddAddresssImpl(AddAddresssView addresssView) {
        this.addresssView = addresssView;
    }

    @Override
    public void loadAddAddresssInfo(String token, AddressBody addressBody) {

        // Nothing is returned to the caller; the view learns the result only through the callbacks
        // below.
        RetrofitHelper.getApiData()
                .getAddAddress(token, addressBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    // Completion carries no data, so it is ignored.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        addresssView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        addresssView.addAddAddresssInfo(commonBean);
                    }
                });

    }
}
