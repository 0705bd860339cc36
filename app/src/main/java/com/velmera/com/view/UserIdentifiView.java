/*
 * Single callback passing a CommonBean result to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface UserIdentifiView extends BaseView {

    void addUserIdentifiInfo(CommonBean commonBean);

}
