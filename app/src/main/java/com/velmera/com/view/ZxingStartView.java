/*
 * Single callback delivering a ZxingStartBean to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ZxingStartBean;
import com.velmera.com.base.BaseView;

public interface ZxingStartView extends BaseView {

    void addZxingStartInfo(ZxingStartBean zxingStartBean);

}
