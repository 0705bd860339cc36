/*
 * Single callback delivering a PushInfoBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.PushInfoBean;
import com.velmera.com.base.BaseView;

public interface PushInfoView extends BaseView {

    void addPushInfoInfo(PushInfoBean pushInfoBean);

}
