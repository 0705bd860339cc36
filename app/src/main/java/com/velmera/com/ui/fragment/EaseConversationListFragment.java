/*
 * Lists the chat conversations that hold at least one message and opens ChatActivity for the
 * tapped one, passing the peer's username, nick and avatar. refresh rebuilds the shared
 * conversationList from the chat client on each resume and on each received message, then redraws
 * the list view and the empty placeholder. The fragment is registered as a message listener only
 * from onResume to onPause. setUpView also asks the presenter for the signed-in user's profile,
 * and the reply lands in addMyInfo or requstFail.
 */
package com.velmera.com.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.UserInfoBean;
import com.velmera.com.emchat.EaseConstant;
import com.velmera.com.emchat.domian.Constant;
import com.velmera.com.emchat.domian.EaseUser;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.emchat.view.EaseConversationList;
import com.velmera.com.presenter.presenterImpl.EaseConversationListImpl;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.EaseConversationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表 Fragment: the chat conversations that hold messages; a tap opens the chat.
 */
public class EaseConversationListFragment extends EaseBaseFragment implements EaseConversationView, EMMessageListener {
    @BindView(R.id.list)
    EaseConversationList conversationListView;
    @BindView(R.id.no_data)
    LinearLayout no_data;
    /** shown while the chat client is not logged in */
    @BindView(R.id.fl_error_item)
    FrameLayout errorItemContainer;

    private Unbinder unbinder;
    /**
     * Handed to conversationListView.init once, so refresh fills this same list in place and never
     * reassigns it; the field is final.
     */
    private final List<EMConversation> conversationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_conversation_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {
        conversationListView.init(conversationList);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EaseUser user = conversationListView.getUser(position);
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra(EaseConstant.EXTRA_USER_ID, user.getUsername());
                intent.putExtra(Constant.RECEIVOR_USER_NAME, user.getNick());
                intent.putExtra(Constant.RECEIVOR_HEAD_IMAGE_URL, user.getAvatar());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setUpView() {
        // The token comes from shared preferences with a fallback value. The profile reply arrives
        // in addMyInfo, a failure in requstFail.
        new EaseConversationListImpl(this).loadMyInfo((String) SharedPreferencesUtils.getParam(getContext(), "token", "token"));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView once the view hierarchy is gone.
        unbinder.unbind();
    }

    private void refresh() {
        // The error item is shown whenever the client reports no earlier login.
        errorItemContainer.setVisibility(EMClient.getInstance().isLoggedInBefore() ? View.GONE : View.VISIBLE);
        conversationList.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Empty conversations are skipped. For example, with three conversations of which one
            // is empty, two rows are shown; if all are empty, no_data becomes visible.
            if (!conversation.getAllMessages().isEmpty()) {
                conversationList.add(conversation);
            }
        }
        conversationListView.refresh();
        no_data.setVisibility(conversationList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // Any received message, from any sender, triggers a full rebuild on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void addMyInfo(UserInfoBean bean) {
        // 我自己的头像和名字, sent with each chat message (ChatActivity reads them)
        if (bean.isSuccess()) {
            SharedPreferencesUtils.setParam(getContext(), Constant.USER_NAME, bean.getData().getName());
            // A missing avatar is stored as an empty string, so a failed reply leaves the earlier
            // stored values untouched.
            SharedPreferencesUtils.setParam(getContext(), Constant.HEAD_IMAGE_URL, bean.getData().getFace() == null ? "" : bean.getData().getFace());
        }
    }

    @Override
    public void requstFail(String fail) {
        // A failed profile load only shows a short toast and changes no stored values.
        ToastUitl.showShort(fail);
    }
}
