// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleClickListener: finds the row (and registered child view) under a tap.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Reports only single taps, through one package-private onTap. The library's SimpleClickListener
 * has public onItemClick, onItemLongClick, onItemChildClick and onItemChildLongClick callbacks and
 * also detects long presses.
 */
abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    private RecyclerView recyclerView;

    // child: the view registered with addOnClickListener under the tap, or null.
    abstract void onTap(BaseQuickAdapter adapter, View row, View child, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            recyclerView = rv;
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(ev.getX(), ev.getY());
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private void tap(float x, float y) {
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) return;
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        int position = holder.getLayoutPosition() - adapter.getHeaderLayoutCount();
        if (position < 0 || !(holder instanceof BaseViewHolder)) return;
        View child = null;
        for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
            View v = row.findViewById(id);
            if (v != null && v.isShown() && contains(v, x, y)) child = v;
        }
        onTap(adapter, row, child, position);
    }

    private boolean contains(View v, float x, float y) {
        for (View p = v; p != recyclerView; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            x -= p.getX() - parent.getScrollX();
            y -= p.getY() - parent.getScrollY();
        }
        return x >= 0 && y >= 0 && x < v.getWidth() && y < v.getHeight();
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
