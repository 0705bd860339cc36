// Stand-in for EasyRecyclerView's EasyRecyclerView: a RecyclerView with progress, empty and error views in a FrameLayout.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class EasyRecyclerView extends FrameLayout {
    private final RecyclerView mRecycler;
    private final View mProgress;
    private View mEmpty, mError;
    private RecyclerView.Adapter mAdapter;
    // Shows the list, or the empty view when the adapter has no items.
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            show(mAdapter.getItemCount() > 0 ? mRecycler : mEmpty);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecycler = new RecyclerView(context);
        addView(mRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        show(mRecycler);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) mAdapter.unregisterAdapterDataObserver(mObserver);
        mAdapter = adapter;
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(mObserver);
        mObserver.onChanged();
    }

    // The progress shows only while the adapter is empty; an adapter with items shows them.
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        if (adapter.getItemCount() == 0) showProgress();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        mRecycler.setLayoutManager(layout);
    }

    public void addOnItemTouchListener(RecyclerView.OnItemTouchListener listener) {
        mRecycler.addOnItemTouchListener(listener);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public void setEmptyView(int layout) {
        mEmpty = replace(mEmpty, layout);
    }

    public void setErrorView(int layout) {
        mError = replace(mError, layout);
    }

    public View getErrorView() {
        return mError;
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }

    public void showProgress() {
        show(mProgress);
    }

    private View replace(View old, int layout) {
        if (old != null) removeView(old);
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    // Shows one child and hides the others; with no such view the list shows.
    private void show(View view) {
        if (view == null) view = mRecycler;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(getChildAt(i) == view ? VISIBLE : GONE);
    }
}
