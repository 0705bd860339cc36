/*
 * Single callback passing a CommonBean, named for an oauth unbind.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface UnBindView extends BaseView {

    void addUnBindOauthInfo(CommonBean commonBean);

}
