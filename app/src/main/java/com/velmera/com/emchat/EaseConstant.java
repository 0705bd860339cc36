package com.velmera.com.emchat;

/**
 * Keys of the chat screens' arguments.
 */
public class EaseConstant {
    /** 聊天对方的id (the seller's appkey), as the callers of ChatActivity put it */
    public static final String EXTRA_USER_ID = "userId";
}
