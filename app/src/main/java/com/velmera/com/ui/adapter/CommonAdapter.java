/*
 * Backs a ListView with a list the caller owns. getView hands ViewHolder.get the recycled
 * convertView, the parent and the fixed layoutId, lets the subclass fill the holder through
 * convert, then returns the holder's view.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velmera.com.ui.viewholder.ViewHolder;

import java.util.List;

/**
 * ListView adapter over a list, one layoutId row per item; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * Holds the caller's own list object, so changes the caller makes show after
     * notifyDataSetChanged.
     */
    protected List<T> mDatas;
    private int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be set before data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView may be null or a row last used for another position, so convert must set
        // every view it changes.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);
}
