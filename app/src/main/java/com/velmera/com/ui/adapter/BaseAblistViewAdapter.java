package com.velmera.com.ui.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list/grid view adapters that keep their own data list; rows come from getView of
 * the subclass.
 */
public abstract class BaseAblistViewAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> data = new ArrayList<T>();

    public BaseAblistViewAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> d) {
        data = d;
        notifyDataSetChanged();
    }

    public void addAll(List<T> d) {
        data.addAll(d);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
