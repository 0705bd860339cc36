// Stand-in for the Easemob SDK's EMMessageListener: told of each message the chat manager delivers.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
