/*
 * Screen callback that receives the loaded about-us data as an AboutUsBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.AboutUsBean;
import com.velmera.com.base.BaseView;

public interface AboutUsView extends BaseView {

    void addAboutUsInfo(AboutUsBean bean);

}
