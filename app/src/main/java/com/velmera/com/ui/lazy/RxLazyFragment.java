package com.velmera.com.ui.lazy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment that loads lazily: subclasses set isPrepared once their view exists, and lazyLoad
 * runs when the page becomes visible to the user. The bound views stay after onDestroyView.
 */
public abstract class RxLazyFragment extends Fragment {
    protected boolean isPrepared;
    protected boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        finishCreateView(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    public abstract int getLayoutResId();

    public abstract void finishCreateView(Bundle state);

    protected void lazyLoad() {
    }

    protected void initRecyclerView() {
    }

    protected void loadData() {
    }
}
