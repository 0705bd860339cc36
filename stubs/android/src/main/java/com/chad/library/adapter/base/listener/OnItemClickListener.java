// Stand-in for BaseRecyclerViewAdapterHelper 2.x listener.OnItemClickListener: a tap on a row outside its registered child views.
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemClickListener extends SimpleClickListener {
    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onTap(BaseQuickAdapter adapter, View row, View child, int position) {
        if (child == null) onSimpleItemClick(adapter, row, position);
    }
}
