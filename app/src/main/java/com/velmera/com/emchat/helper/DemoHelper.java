/*
 * Singleton for the chat side of the app. The current user's name is stored in shared preferences
 * under Constant.USER_NAME, and logout is handed to EMClient. UserProfileManager fetches the
 * profile with the stored token and saves the name, avatar and chat key into the same preferences.
 * setCurrentUserName and a successful fetch both write USER_NAME, so whichever runs later wins.
 */
package com.velmera.com.emchat.helper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.emchat.domian.Constant;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.utils.RxUtil;

import rx.Subscriber;

/**
 * The app's side of the Easemob chat: the current user's name and profile, and the chat logout.
 */
public class DemoHelper {
    private static final DemoHelper instance = new DemoHelper();
    /**
     * One manager, created together with the helper and kept for the app's lifetime.
     */
    private final UserProfileManager userProfileManager = new UserProfileManager();

    public static DemoHelper getInstance() {
        return instance;
    }

    public void setCurrentUserName(String username) {
        SharedPreferencesUtils.setParam(BaseApplication.getAppContext(), Constant.USER_NAME, username);
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // unbindDeviceToken and the callback go to the chat client unchanged; the callback reports
        // how the logout ended.
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }

    /**
     * Keeps the current user's nick name, avatar and chat key from the user's profile.
     */
    public static class UserProfileManager {

        public void asyncGetCurrentUserInfo() {
            // The default is the literal "token", so a user with no stored token still sends that
            // string.
            String token = (String) SharedPreferencesUtils.getParam(BaseApplication.getAppContext(), "token", "token");
            RetrofitHelper.getApiData().getUserMessage(token).compose(RxUtil.<UserInfoBean>rxSchedulerHelper())
                    .subscribe(new Subscriber<UserInfoBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(UserInfoBean bean) {
                            if (bean.isSuccess()) {
                                SharedPreferencesUtils.setParam(BaseApplication.getAppContext(), Constant.USER_NAME, bean.getData().getName());
                                // A null face is stored as "" rather than the text "null" that
                                // setParam's String.valueOf would produce.
                                SharedPreferencesUtils.setParam(BaseApplication.getAppContext(), Constant.HEAD_IMAGE_URL, bean.getData().getFace() == null ? "" : bean.getData().getFace());
                                SharedPreferencesUtils.setParam(BaseApplication.getAppContext(), Constant.USER_KEY, bean.getData().getBuyerAppKey());
                            }
                        }
                    });
        }
    }
}
