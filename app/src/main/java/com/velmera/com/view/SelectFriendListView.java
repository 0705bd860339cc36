/*
 * Delivers a ContactSellerBean result through its one callback.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ContactSellerBean;
import com.velmera.com.base.BaseView;

public interface SelectFriendListView extends BaseView {

    void addSelectFriendListInfo(ContactSellerBean contactSellerBean);

}
