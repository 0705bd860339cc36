/*
 * Callback giving the conversation screen the current user's UserInfoBean.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.base.BaseView;

public interface EaseConversationView extends BaseView {
    void addMyInfo(UserInfoBean bean);//获取我自己的头像
}
