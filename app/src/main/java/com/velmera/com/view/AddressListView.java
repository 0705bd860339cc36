/*
 * Address list contract: list data, order address selection and delete results arrive here.
 * startAddAddress is what AddressHolder calls when a row's change icon is tapped.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.MakeOrderSelectAddressBean;
import com.velmera.com.base.BaseView;

public interface AddressListView extends BaseView {

    void addAddAddresssInfo(AddressBean bean);

    void addOrderSelectAddressInfo(MakeOrderSelectAddressBean bean); //订单选择地址

    void startAddAddress(AddressBean.AddressData data);

    void addDelAddresssInfo(CommonBean commonBean);

}
