/*
 * Receives an EnterStep1Bean and a UserInfoBean through two separate callbacks on a view built on
 * BaseView.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.EnterStep1Bean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.base.BaseView;

public interface MyView extends BaseView {

    void addEnterStep1Info(EnterStep1Bean enterStep1Bean);

    void addMyInfo(UserInfoBean userInfoBean);

}
