/*
 * Province, city and area results share AreaBean, so the method called tells which level arrived.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.AreaBean;
import com.velmera.com.base.BaseView;

public interface GetProvinceCityAreaView extends BaseView {
    void getProvinceSucceed(AreaBean bean);

    void getCitySucceed(AreaBean bean);

    void getAreaSucceed(AreaBean bean);

}
