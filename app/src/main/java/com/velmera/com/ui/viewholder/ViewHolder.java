/*
 * Binds one inflated row view to one holder. The private constructor inflates the layout and
 * stores the holder as the row's tag, and get returns that tag when a recycled row comes back.
 * getView looks each child up by id once and serves later calls from the SparseArray, so binding a
 * recycled row avoids repeated findViewById calls.
 */
package com.velmera.com.ui.viewholder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Row holder of CommonAdapter: inflates the row once, keeps itself as the row's tag and caches
 * the looked-up child views.
 */
public class ViewHolder {
    private SparseArray<View> mViews = new SparseArray<View>();
    private View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // The recycled row must have been made here. A row with another kind of tag throws
        // ClassCastException, a row with no tag gives null, and layoutId is not checked against
        // the recycled row.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            // An id that is not found caches null, so the lookup is repeated on the next call.
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
