/*
 * Single callback delivering a SellerProfileBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.SellerProfileBean;
import com.velmera.com.base.BaseView;

public interface SellerProfileView extends BaseView {

    void addSellerProfileInfo(SellerProfileBean sellerProfileBean);

}
