/*
 * String constants kept as one set with EaseConstant's, since this class extends it, so chat code
 * can reach both through Constant. The values are plain string keys and markers; code that stores
 * or compares them depends on these exact strings.
 */
package com.velmera.com.emchat.domian;

import com.velmera.com.emchat.EaseConstant;

public class Constant extends EaseConstant {
    /**
     * Key "msgtype" under which a message attribute is stored or read.
     */
    public static final String MESSAGE_ATTR_ROBOT_MSGTYPE="msgtype";
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String CHAT_ROOM = "item_chatroom";
    /**
     * The five account-state values below are distinct strings; a new state must not reuse any of
     * them.
     */
    public static final String ACCOUNT_CONFLICT = "conflict";
    public static final String ACCOUNT_REMOVED = "account_removed";
    public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
    public static final String ACCOUNT_KICKED_BY_CHANGE_PASSWORD="kicked_by_change_password";
    public static final String ACCOUNT_KICKED_BY_OTHER_DEVICE="kicked_by_another_device";
    public static final String CHAT_ROBOT = "item_robots";
    public static final String HX_CURRENT_USER_ID = "hx_current_user_id";
    /***
     * 昵称
     */
    public static final String USER_NAME = "username";
    /***
     * 唯一标识
     */
    public static final String USER_KEY = "userKey";
    /**
     * USER_ID ("userid") and ID ("userId") differ only in letter case, so they are separate keys
     * and must not be merged.
     */
    public static final String USER_ID = "userid";
    /**
     * 被聊天的人的userid
     */
    public static final String RECEIVOR_USERID = "objectUserid";
    /**
     * 被聊天的人的昵称
     */
    public static final String RECEIVOR_USER_NAME = "objectUserName";
    /**
     * 被聊天人的性别
     */
    public static final String RECEIVOR_USER_SEX = "objectUserSex";
    /**
     * 被聊天的人的头像
     */
    public static final String RECEIVOR_HEAD_IMAGE_URL = "objectHeadImageUrl";


    /*****用户id*****/
    public static final String ID = "userId";
    /****头像*****/
    public static final String HEAD_IMAGE_URL = "headImageUrl";
    /****性别*****/
    public static final String SEX = "sex";

    /**
     * The names are spelled CHANAGED but the values are spelled correctly; senders and receivers
     * match on the value.
     */
    public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
    public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
}
