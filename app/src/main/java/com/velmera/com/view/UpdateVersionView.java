/*
 * Single callback delivering an UpdateVersionBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.UpdateVersionBean;
import com.velmera.com.base.BaseView;

public interface UpdateVersionView extends BaseView {

    void addUpdateVersionInfo(UpdateVersionBean updateVersionBean);

}
