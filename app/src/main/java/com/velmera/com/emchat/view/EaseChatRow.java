package com.velmera.com.emchat.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

/**
 * One message row of the chat list: the text, at the right when I sent it, at the left otherwise.
 * Custom rows (EaseCustomChatRowProvider) extend it and override setUpView.
 */
public class EaseChatRow extends LinearLayout {
    private TextView tvContent;

    public EaseChatRow(Context context) {
        super(context);
        tvContent = new TextView(context);
        addView(tvContent);
    }

    public void setUpView(EMMessage message) {
        tvContent.setText(message.getBody().getMessage());
        setGravity(TextUtils.equals(message.getFrom(), EMClient.getInstance().getCurrentUser()) ? Gravity.END : Gravity.START);
    }
}
