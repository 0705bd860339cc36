/*
 * Feedback form callbacks: one for the submit result, one for uploaded files returned as
 * UploadFilesBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.UploadFilesBean;
import com.velmera.com.base.BaseView;

public interface ApplyFeedBackView extends BaseView {

    void addApplyFeedBackInfo(CommonBean bean);

    void addUploadFilesInfo(UploadFilesBean uploadFilesBean);

}
