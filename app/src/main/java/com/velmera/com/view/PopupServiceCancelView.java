/*
 * Single callback that delivers an ApplyServiceBean result to the implementing view.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.ApplyServiceBean;
import com.velmera.com.base.BaseView;

public interface PopupServiceCancelView extends BaseView {

    void addPopupServiceCancelInfo(ApplyServiceBean applyServiceBean);

}
