/*
 * Builds one TextView row per comment in a vertical LinearLayout and rebuilds all rows on each
 * setDatas call. A tap on a row reports that row's index in the given list to the listener set by
 * setOnItemClickListener.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.com.app.model.bean.CircleBean;

import java.util.List;

/**
 * 动态下面的评论列表：每条评论一行（“甲: 内容”或“甲回复乙: 内容”），子View下标即评论下标
 */
public class CommentListView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * A null list clears the rows.
     */
    public void setDatas(List<CircleBean.CircleData.ListData.CommentVOList> datas) {
        // Old rows are removed first, so repeated calls replace the rows instead of stacking them.
        removeAllViews();
        if (datas == null) {
            return;
        }
        for (int i = 0; i < datas.size(); i++) {
            CircleBean.CircleData.ListData.CommentVOList comment = datas.get(i);
            TextView textView = new TextView(getContext());
            // Example: from A with an empty target gives "A: hi"; with target B it gives "A回复B:
            // hi".
            String name = TextUtils.isEmpty(comment.getTargetName()) ? comment.getFromName()
                    : comment.getFromName() + "回复" + comment.getTargetName();
            textView.setText(name + ": " + comment.getContent());
            // The index is copied into a final local so each row's listener reports its own
            // position.
            final int position = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setDatas.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            addView(textView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
