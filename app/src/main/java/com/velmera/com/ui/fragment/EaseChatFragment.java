/*
 * Shows one conversation with the user named by the EaseConstant.EXTRA_USER_ID argument, with an
 * input box and a send button. initView finds the views and wires the send button. setUpView reads
 * the argument, opens the conversation and attaches the adapter. Sending and receiving both end in
 * refresh, which swaps in the conversation's full message list and notifies the adapter, so
 * refresh depends on the conversation that setUpView sets. An optional EaseChatFragmentHelper
 * supplies the custom row provider, extra message attributes and bubble clicks. The fragment
 * listens for incoming messages only between onResume and onPause.
 */
package com.velmera.com.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.velmera.com.R;
import com.velmera.com.emchat.EaseConstant;
import com.velmera.com.emchat.domian.EaseCustomChatRowProvider;
import com.velmera.com.emchat.view.EaseChatRow;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页面: the messages with one user (argument EaseConstant.EXTRA_USER_ID), an input box and a send
 * button. Received messages of this conversation show up while the page is in front.
 */
public class EaseChatFragment extends EaseBaseFragment implements EMMessageListener {
    protected Toolbar titleBar;
    private String toChatUsername;
    private EaseChatFragmentHelper chatFragmentHelper;
    private ListView listView;
    private EditText etSend;
    private EMConversation conversation;
    private EaseCustomChatRowProvider rowProvider;
    /**
     * refresh replaces this reference with the conversation's list, and the adapter always reads
     * whatever the field currently holds.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Type 0 is the text row; the row provider's types (> 0) follow it.
        @Override
        public int getViewTypeCount() {
            return rowProvider == null ? 1 : 1 + rowProvider.getCustomChatRowTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // With a provider that reports 2 custom types, the count is 3 and types 1 and 2 get
            // custom rows. A message for which the provider returns 0 gets the plain text row.
            return rowProvider == null ? 0 : rowProvider.getCustomChatRowType(getItem(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The ListView only hands back a convertView of the same view type, so a new row is
            // built only when none can be reused. Every row, custom or text, is then cast to
            // EaseChatRow and rebound, so custom rows must be EaseChatRow instances.
            if (convertView == null) {
                convertView = getItemViewType(position) > 0 ? rowProvider.getCustomChatRow(getItem(position), position, this) : new EaseChatRow(getContext());
            }
            ((EaseChatRow) convertView).setUpView(getItem(position));
            return convertView;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_chat, container, false);
    }

    @Override
    protected void initView() {
        View view = getView();
        titleBar = (Toolbar) view.findViewById(R.id.title_bar);
        listView = (ListView) view.findViewById(R.id.list);
        etSend = (EditText) view.findViewById(R.id.et_sendmessage);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etSend.getText().toString();
                // Empty input is ignored, and the box is cleared only after the text has been
                // handed to sendTextMessage.
                if (!TextUtils.isEmpty(content)) {
                    sendTextMessage(content);
                    etSend.setText("");
                }
            }
        });
    }

    @Override
    protected void setUpView() {
        toChatUsername = getArguments().getString(EaseConstant.EXTRA_USER_ID);
        titleBar.setTitle(toChatUsername);
        // The conversation is fetched once here, and every later refresh reads its messages from
        // it.
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        if (chatFragmentHelper != null) {
            rowProvider = chatFragmentHelper.onSetCustomChatRowProvider();
        }
        // The adapter is attached only after rowProvider is set, because the ListView reads
        // getViewTypeCount when the adapter is set.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes messages directly, just as the adapter does.
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleClick(messages.get(position));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (chatFragmentHelper != null) chatFragmentHelper.onMessageBubbleLongClick(messages.get(position));
                // Returns true even without a helper, so a long press is always consumed and no
                // item click follows it.
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads before listening again, so messages that arrived while the page was paused show
        // up on return.
        refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    private void sendTextMessage(String content) {
        // The helper adds its attributes before sendMessage, so they travel with the message.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatFragmentHelper != null) {
            chatFragmentHelper.onSetMessageAttributes(message);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshing right after sendMessage shows the outgoing message, read back from the
        // conversation's list.
        refresh();
    }

    private void refresh() {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageReceived(List<EMMessage> list) {
        for (EMMessage message : list) {
            // One matching message in the batch, in either its from or its to field, posts a
            // single refresh and stops the loop. For example, with peer A and a batch [from B,
            // from A], B is skipped and A triggers one refresh. refresh touches the adapter, so it
            // is posted to the UI thread.
            if (toChatUsername.equals(message.getFrom()) || toChatUsername.equals(message.getTo())) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
                return;
            }
        }
    }

    public void onBackPressed() {
        // Back closes the whole hosting activity rather than popping this fragment.
        getActivity().finish();
    }

    public void setChatFragmentHelper(EaseChatFragmentHelper chatFragmentHelper) {
        // Must be set before setUpView for the row provider to be used. The attribute and click
        // hooks read the field again each time they run.
        this.chatFragmentHelper = chatFragmentHelper;
    }

    /**
     * The host's hooks into the chat page.
     */
    public interface EaseChatFragmentHelper {
        /** 设置消息扩展属性, before a message is sent */
        void onSetMessageAttributes(EMMessage message);

        void onEnterToChatDetails();

        void onAvatarClick(String username);

        void onAvatarLongClick(String username);

        /** @return true when the click is handled */
        boolean onMessageBubbleClick(EMMessage message);

        void onMessageBubbleLongClick(EMMessage message);

        boolean onExtendMenuItemClick(int itemId, View view);

        /** @return the custom row provider, or null for text rows only */
        EaseCustomChatRowProvider onSetCustomChatRowProvider();
    }
}
