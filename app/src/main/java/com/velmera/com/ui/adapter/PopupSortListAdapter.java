/*
 * Supplies sort-list popup rows for SortBean.SortBeanData items through EasyRecyclerView's
 * RecyclerArrayAdapter, which holds the data. Every view type gets a PopupSortListHolder, which
 * does the binding.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velmera.com.app.model.bean.SortBean;
import com.velmera.com.ui.viewholder.PopupSortListHolder;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PopupSortListAdapter extends RecyclerArrayAdapter<SortBean.SortBeanData> {
    public PopupSortListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopupSortListHolder(parent);
    }
}
