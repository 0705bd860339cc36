/*
 * Single callback passing the upload result as a CommonBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface UploadTransView extends BaseView {

    void addUploadTransInfo(CommonBean commonBean);

}
