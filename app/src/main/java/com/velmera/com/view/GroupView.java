/*
 * Group list contract: popups keyed by item position, a refresh request, and the callback
 * delivering the GroupBean list.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.GroupBean;
import com.velmera.com.base.BaseView;

public interface GroupView extends BaseView {
    void showPopup(int itemPosition);

    void showDelPopup(int itemPosition);

    void requstRefresh();

    void addGroupInfo(GroupBean bean);
}
