// Stand-in for the Easemob SDK's EMChatManager: keeps conversations in memory and delivers each sent message to the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, EMConversation> mConversations = new LinkedHashMap<>();
    private final List<EMMessageListener> mListeners = new CopyOnWriteArrayList<>();

    // Conversations are only kept in memory, so there is nothing stored to load.
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = mConversations.get(id);
        if (conversation == null) mConversations.put(id, conversation = new EMConversation(id));
        return conversation;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(mConversations);
    }

    public void sendMessage(EMMessage message) {
        getConversation(message.getTo()).add(message);
        List<EMMessage> messages = Collections.singletonList(message);
        for (EMMessageListener listener : mListeners) listener.onMessageReceived(messages);
    }

    public void addMessageListener(EMMessageListener listener) {
        mListeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        mListeners.remove(listener);
    }

    synchronized void clear() {
        mConversations.clear();
    }
}
