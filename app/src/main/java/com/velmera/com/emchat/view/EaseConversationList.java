/*
 * ListView of chat conversations with its own adapter: init stores the list and redraws, and each
 * row shows the other side's nick, avatar and last message text. Name and avatar come from
 * attributes of the conversation's last message. The name falls back to the conversation id, and a
 * missing avatar shows the default image. Each conversation must hold at least one message,
 * because lastMessage reads the final entry.
 */
package com.velmera.com.emchat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.velmera.com.R;
import com.velmera.com.emchat.domian.Constant;
import com.velmera.com.emchat.domian.EaseUser;

import java.util.List;

/**
 * 会话列表: one row per conversation with the other side's avatar, name and the last message.
 */
public class EaseConversationList extends ListView {
    private List<EMConversation> conversations;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // There are no rows until init supplies a list.
            return conversations == null ? 0 : conversations.size();
        }

        @Override
        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids shift when the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated once and then reused; every view in it is set again below, so no
            // old data stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_conversation, parent, false);
            }
            EaseUser user = getUser(position);
            ((TextView) convertView.findViewById(R.id.name)).setText(user.getNick());
            ((TextView) convertView.findViewById(R.id.message)).setText(lastMessage(getItem(position)).getBody().getMessage());
            // Glide shows the default avatar while loading and when the load fails.
            Glide.with(getContext()).load(user.getAvatar()).placeholder(R.mipmap.ease_default_avatar)
                    .error(R.mipmap.ease_default_avatar).into((ImageView) convertView.findViewById(R.id.avatar));
            return convertView;
        }
    };

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the given list; call refresh() after changing it. */
    public void init(List<EMConversation> conversations) {
        this.conversations = conversations;
        refresh();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The other side of a conversation. The name and avatar come from the last message: mine carry
     * the other side's (objectUserName, objectHeadImageUrl), theirs carry the sender's own.
     */
    public EaseUser getUser(int position) {
        EMConversation conversation = conversations.get(position);
        EMMessage last = lastMessage(conversation);
        // The conversation id is the other side's user name, so a last message from that id is a
        // received one.
        boolean received = conversation.conversationId().equals(last.getFrom());
        EaseUser user = new EaseUser(conversation.conversationId());
        user.setNick(last.getStringAttribute(received ? Constant.USER_NAME : Constant.RECEIVOR_USER_NAME, conversation.conversationId()));
        // A missing attribute gives null, which the row shows as the default avatar.
        user.setAvatar(last.getStringAttribute(received ? Constant.HEAD_IMAGE_URL : Constant.RECEIVOR_HEAD_IMAGE_URL, null));
        return user;
    }

    private static EMMessage lastMessage(EMConversation conversation) {
        List<EMMessage> messages = conversation.getAllMessages();
        // The list must not be empty: with zero messages the index would be -1.
        return messages.get(messages.size() - 1);
    }
}
