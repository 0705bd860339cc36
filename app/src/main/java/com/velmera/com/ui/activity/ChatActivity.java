/*
 * Hosts the chat fragment for one conversation, identified by the "userId" extra. The peer's
 * avatar and name come from the intent, and the user's own avatar and name come from preferences.
 * The whole extras bundle becomes the fragment's arguments. A helper attached to the fragment
 * stamps profile attributes onto each message through onSetMessageAttributes. The static fields
 * name and activityInstance are shared: ChatFragments reads name for its title, and
 * activityInstance points at the live screen until onDestroy clears it.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.domian.EaseCustomChatRowProvider;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.fragment.EaseChatFragment;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EasyUtils;

public class ChatActivity extends BaseCommonActivity {
    /**
     * 聊天fragment
     * */
    ChatFragments chatf;
    /**
     * Set in initView and cleared in onDestroy, so it is non-null only while a chat screen exists.
     */
    public static ChatActivity activityInstance;
    //聊天人或群id
    String toChatUsername;
    private String logo;//头像
    /**
     * Static so the static nested ChatFragments can read it for its title; each new chat
     * overwrites it.
     */
    private static String name;//名字
    private String  logoPath;//我的头像
    private String  tradeName;//我的名字
    private Bundle extras;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_chat);
    }

    @Override
    public void initView() {
        logo = getIntent().getStringExtra("objectHeadImageUrl");//得到对方的头像
        name = getIntent().getStringExtra("objectUserName");//得到对方的名字
        toChatUsername = getIntent().getStringExtra("userId");
        logoPath = (String) SharedPreferencesUtils.getParam(getApplicationContext(),"headImageUrl","");//我的头像
        // Falls back to "新用户" when no username is stored.
        tradeName = (String) SharedPreferencesUtils.getParam(getApplicationContext(),"username","新用户");

        activityInstance = this;//设置当前Activity的实例

        //new出EaseChatFragment或其子类的实例
        chatf = new ChatFragments();
        //传入参数
        extras = getIntent().getExtras();

        // The fragment receives the same keys as the intent, including "userId".
        chatf.setArguments(extras);
        chatf.setChatFragmentHelper(new EaseChatFragment.EaseChatFragmentHelper(){
            @Override
            public void onSetMessageAttributes(EMMessage message) {
                // Every message carries both sides' profile data: the peer's avatar and name, and
                // the user's own key, id, avatar and name. userKey and userId are read from
                // preferences on each message, while the own avatar and name were read once in
                // initView.
                message.setAttribute("objectHeadImageUrl",logo);//设置对方得到头像
                message.setAttribute("objectUserName",name);//设置对方得到名字

                message.setAttribute("userKey", (String) SharedPreferencesUtils.getParam(ChatActivity.this,"userKey",""));//设置我的userkey
                // userId is stored as an Integer in preferences, hence the cast; it defaults to 0.
                message.setAttribute("userId", (Integer) SharedPreferencesUtils.getParam(ChatActivity.this,"userId",0));//设置我的userId

                message.setAttribute("headImageUrl",logoPath);//设置我的头像
                message.setAttribute("username",tradeName);//设置我的名字

            }

            @Override
            public void onEnterToChatDetails() {

            }

            @Override
            public void onAvatarClick(String username) {

            }

            @Override
            public void onAvatarLongClick(String username) {

            }

            @Override
            public boolean onMessageBubbleClick(EMMessage message) {
                return false;
            }

            @Override
            public void onMessageBubbleLongClick(EMMessage message) {

            }

            @Override
            public boolean onExtendMenuItemClick(int itemId, View view) {
                return false;
            }

            @Override
            public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
                // Returning null installs no custom chat row provider.
                return null;
            }
        });
        // Replaces whatever is in the container with this chat fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, chatf).commit();
    }





    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityInstance = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 点击notification bar进入聊天页面，保证只有一个聊天页面
    	String username = intent.getStringExtra("userId");
        // The same peer keeps this screen. A different peer finishes it and relaunches with the
        // new intent, so only one chat page is open.
        if (TextUtils.equals(toChatUsername, username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
         // The fragment handles back first; the activity then finishes only when
         // EasyUtils.isSingleActivity returns true.
         chatf.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
    		finish();
    	}
    }

    public String getToChatUsername(){
        return toChatUsername;
    }

   public static class ChatFragments extends EaseChatFragment implements EMMessageListener {

        @Override
        protected void setUpView() {
            super.setUpView();
            // The title comes from the static name set by the most recent initView.
            titleBar.setTitle(name);
        }
    }

}
