/*
 * Single callback carrying the CommonBean result of deleting a group.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseView;

public interface DelGroupView extends BaseView {
    void addDelGroupInfo(CommonBean bean);
}
