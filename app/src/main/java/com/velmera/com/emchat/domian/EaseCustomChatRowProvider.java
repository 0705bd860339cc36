package com.velmera.com.emchat.domian;

import android.widget.BaseAdapter;

import com.velmera.com.emchat.view.EaseChatRow;
import com.hyphenate.chat.EMMessage;

/**
 * chat row provider
 */
public interface EaseCustomChatRowProvider {
    /**
     * @return 返回不同的chat type的数量. 因为有send 和receive　的message视图之分　所以这个数量可以包括你定义的send 和receive type的chat row
     */
    int getCustomChatRowTypeCount();

    /**
     * get type for chat row of message
     * @param message
     */
    int getCustomChatRowType(EMMessage message);

    /**
     * get chat row view
     * @param message
     * @param position
     * @param adapter
     */
    EaseChatRow getCustomChatRow(EMMessage message, int position, BaseAdapter adapter);

}
