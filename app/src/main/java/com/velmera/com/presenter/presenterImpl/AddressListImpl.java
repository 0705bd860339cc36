/*
 * Serves an AddressListView with three independent requests over one API: loading the address
 * list, deleting an address and selecting an address for an order. Each method subscribes
 * immediately and reports through its own view callback, but all three share requstFail for
 * errors, so that callback alone does not tell the view which request failed. No state beyond the
 * view reference is kept, and nothing here orders or serializes the calls.
 */
package com.velmera.com.presenter.presenterImpl;

import com.velmera.com.app.model.api.ErrorMessage;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MakeOrderSelectAddressBean;
import com.velmera.com.app.model.body.DeleteAdressBody;
import com.velmera.com.app.model.body.MakeOrderSelectAddressBody;
import com.velmera.com.presenter.presenter.AddressList;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.view.AddressListView;

import rx.Subscriber;

public class AddressListImpl implements AddressList {

    /**
     * The only state; it is shared by the callbacks of all three methods.
     */
    private AddressListView listView;

    public AddressListImpl(AddressListView listView) {
        this.listView = listView;
    }

    @Override
    public void loadAddresssListInfo(String token) {

        // Loads the address list for the token; the result is handed over as it arrives.
        RetrofitHelper.getApiData()
                .getAddressList(token)
                .compose(RxUtil.<AddressBean>rxSchedulerHelper())
                .subscribe(new Subscriber<AddressBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.requstFail(ErrorMessage.getMessage(e));
                    }

                    // Despite the parameter name, this is the AddressBean list result, delivered
                    // through addAddAddresssInfo.
                    @Override
                    public void onNext(AddressBean commonBean) {
                        listView.addAddAddresssInfo(commonBean);
                    }
                });

    }

    @Override
    public void loadDelAddresssInfo(String token, DeleteAdressBody deleteAdressBody) {

        // Deletion yields only a CommonBean, and this method does not reload the list afterwards.
        RetrofitHelper.getApiData()
                .getDeleteAddress(token, deleteAdressBody)
                .compose(RxUtil.<CommonBean>rxSchedulerHelper())
                .subscribe(new Subscriber<CommonBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        listView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(CommonBean commonBean) {
                        listView.addDelAddresssInfo(commonBean);
                    }
                });

    }

    @Override
    public void loadOrderSelectAddressInfo(String token, MakeOrderSelectAddressBody makeOrderSelectAddressBody) {

        // Sends the chosen address for an order and passes the MakeOrderSelectAddressBean to
        // addOrderSelectAddressInfo.
        RetrofitHelper.getApiData()
                .getMakeOrderSelectAddress(token, makeOrderSelectAddressBody)
                .compose(RxUtil.<MakeOrderSelectAddressBean>rxSchedulerHelper())
                .subscribe(new Subscriber<MakeOrderSelectAddressBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same failure path as the other two methods.
                        listView.requstFail(ErrorMessage.getMessage(e));
                    }

                    @Override
                    public void onNext(MakeOrderSelectAddressBean makeOrderSelectAddressBean) {
                        listView.addOrderSelectAddressInfo(makeOrderSelectAddressBean);
                    }
                });

    }
}
