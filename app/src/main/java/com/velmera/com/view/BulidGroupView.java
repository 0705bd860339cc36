/*
 * Group creation callbacks: group details, and the CommonBean result of creating the group.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.base.BaseView;

public interface BulidGroupView extends BaseView {

    void addGroupDetailsInfo(GroupDetailsBean bean); //群聊信息

    void addBulidGroupInfo(CommonBean bean); //创建群聊

}
