package com.velmera.com.ui.activity;

import android.content.Intent;

import com.velmera.com.MainActivity;
import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;

import butterknife.OnClick;

/**
 * Welcome page shown on the first start of a new version; it leads on to the login screen, or to
 * the main screen when a user is already logged in.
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
        String token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        startActivity(new Intent(this, token.equals("token") ? LoginActivity.class : MainActivity.class));
        finish();
    }
}
