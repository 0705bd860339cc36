/*
 * Callbacks for a seller entry form: SortBean arrives through two callbacks, door and license
 * uploads each return an UpLoadImageBean, and step-two submit and update each return a CommonBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.SortBean;
import com.velmera.com.app.model.bean.UpLoadImageBean;
import com.velmera.com.base.BaseView;

public interface SellerEnterView extends BaseView {

    void addSortListInfo(SortBean sortBean);

    void addDetailsSortListInfo(SortBean sortBean);

    void addUploadDoorInfo(UpLoadImageBean upLoadImageBean);

    void addUploadLicenseInfo(UpLoadImageBean upLoadImageBean);

    void addEnterStep2Info(CommonBean commonBean);

    void addEnterStepUpdate2Info(CommonBean commonBean);

    void addDetailsSortNameInfo(String sortName);

    /**
     * Passes a sort id and its name together, whereas addDetailsSortNameInfo carries only a name.
     */
    void addSortIdInfo(int sortId,String sortName);

}
