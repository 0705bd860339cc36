// Stand-in for the Easemob SDK's EMConversation: the messages exchanged with one user, in order.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final String mId;
    private final List<EMMessage> mMessages = new ArrayList<>();

    EMConversation(String id) {
        mId = id;
    }

    public String conversationId() {
        return mId;
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(mMessages);
    }

    synchronized void add(EMMessage message) {
        mMessages.add(message);
    }
}
