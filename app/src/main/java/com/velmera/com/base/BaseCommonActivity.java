package com.velmera.com.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the content view, binds the views, then builds the screen.
 * It keeps the activity on BaseAppManager's stack while it lives.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().add(this);
        initContentView();
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().remove(this);
        unbinder.unbind();
    }

    public abstract void initContentView();

    public abstract void initView();
}
