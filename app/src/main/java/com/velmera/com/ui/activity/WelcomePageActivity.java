package com.velmera.com.ui.activity;

import android.content.Intent;

import com.velmera.com.MainActivity;
import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;

import butterknife.OnClick;

/**
 * Welcome page shown on the first start of a new version; 立即体验 leads on to the main screen,
 * as a guest (token "token") when no user is logged in.
 */
public class WelcomePageActivity extends BaseCommonActivity {

    @Override
    public void initContentView() {
        setContentView(R.layout.at_welcome);
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.btn_enter)
    public void onEnter() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
