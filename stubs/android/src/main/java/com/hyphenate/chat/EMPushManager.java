// Stand-in for the Easemob SDK's EMPushManager: no push server here; the nickname is accepted for a signed-in user.
package com.hyphenate.chat;

public class EMPushManager {
    public boolean updatePushNickname(String nickname) {
        return EMClient.getInstance().isLoggedInBefore();
    }
}
