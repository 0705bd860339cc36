/*
 * Abstract fragment base that, once its activity is created, calls initView and then setUpView, so
 * subclasses set up views before filling them.
 */
package com.velmera.com.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * easeFragment基类
 */
public abstract class EaseBaseFragment extends Fragment {

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void setUpView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }
}
