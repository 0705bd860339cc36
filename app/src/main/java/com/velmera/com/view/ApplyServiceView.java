/*
 * Service application callbacks: the submit result arrives as ApplyServiceBean and upload results
 * arrive as UploadFilesBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.base.BaseView;

public interface ApplyServiceView extends BaseView {

    void addApplyServiceInfo(ApplyServiceBean applyServiceBean);

    void addUploadFilesInfo(UploadFilesBean uploadFilesBean);

}
