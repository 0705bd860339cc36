package com.velmera.com.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the content view, binds the views, then builds the screen.
 * It keeps the activity on BaseAppManager's stack while it lives. The bound views are never
 * unbound: the screens' delayed work (countdowns, refreshes) may still touch them after onDestroy.
 */
public abstract class BaseCommonActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseAppManager.getInstance().add(this);
        initContentView();
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseAppManager.getInstance().remove(this);
    }

    public abstract void initContentView();

    public abstract void initView();
}
