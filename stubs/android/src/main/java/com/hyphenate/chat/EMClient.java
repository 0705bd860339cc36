// Stand-in for the Easemob SDK's EMClient. The chat server can't be had: accounts, the signed-in user and
// conversations live in this process's memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.util.HashMap;
import java.util.Map;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Map<String, String> mPasswords = new HashMap<>();
    private final EMChatManager mChatManager = new EMChatManager();
    private final EMGroupManager mGroupManager = new EMGroupManager();
    private final EMPushManager mPushManager = new EMPushManager();
    private String mCurrentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    // The first login of a user name registers its password; later logins must give the same one.
    public void login(String username, String password, EMCallBack callback) {
        String known = mPasswords.get(username);
        if (known != null && !known.equals(password)) {
            callback.onError(202, "wrong user name or password");
            return;
        }
        mPasswords.put(username, password);
        mCurrentUser = username;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken) {
        logout(unbindToken, null);
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        mCurrentUser = null;
        mChatManager.clear();
        if (callback != null) callback.onSuccess();
    }

    public boolean isLoggedInBefore() {
        return mCurrentUser != null;
    }

    public String getCurrentUser() {
        return mCurrentUser;
    }

    public EMChatManager chatManager() {
        return mChatManager;
    }

    public EMGroupManager groupManager() {
        return mGroupManager;
    }

    public EMPushManager pushManager() {
        return mPushManager;
    }
}
