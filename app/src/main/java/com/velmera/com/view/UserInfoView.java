/*
 * Callbacks for a user info screen: profile data as a UserInfoBean, an UploadAvatarBean,
 * CommonBean results for nickname, addBindQQInfo, WeiXin binding and unbinding, and a WeiXinToken.
 */
package com.velmera.com.view;

import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.app.model.bean.UploadAvatarBean;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.app.model.bean.WeiXinToken;
import com.velmera.com.base.BaseView;

public interface UserInfoView extends BaseView {

    void addMyInfo(UserInfoBean userInfoBean);

    void addAvatarInfo(UploadAvatarBean uploadAvatarBean);

    void addNickNameInfo(CommonBean commonBean);

    void addBindQQInfo(CommonBean commonBean);

    void addBingWechatInfo(CommonBean commonBean);

    void addWxLoginTokenInfo(WeiXinToken weiXinToken);

    void addUnBindOauthInfo(CommonBean commonBean);

    /**
     * Carries a nickname String, unlike addNickNameInfo, which takes a CommonBean result.
     */
    void requstNickNameInfo(String nickName);

}
