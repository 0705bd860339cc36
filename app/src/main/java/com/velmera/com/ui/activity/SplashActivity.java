/*
 * Launch screen. When the app's version code is higher than the stored one, it opens the welcome
 * page, finishes and stores the new code. Otherwise it waits 1.5 s, then opens login if no token
 * is stored. With a token it fires a getRecord request and opens the main screen without waiting
 * for the reply, then finishes in both cases.
 */
package com.velmera.com.ui.activity;

import android.content.Intent;
import android.os.Handler;

import com.velmera.com.MainActivity;
import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.CommonBean;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.utils.RxUtil;
import com.velmera.com.utils.Utils;

import rx.Subscriber;

public class SplashActivity extends BaseCommonActivity {

    /**
     * Static handler; the posted runnable checks isFinishing, so a splash closed during the delay
     * starts nothing.
     */
    private static Handler mHandle = new Handler();
    private String token;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_splash);
    }

    @Override
    public void initView() {
        int currentVersion = Utils.getVersionCode(this);
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");
        // Defaults to 0 when nothing is stored, so a fresh install with any positive version code
        // goes to the welcome page.
        final int lastVersion = (int) SharedPreferencesUtils.getParam(this, "version", 0);
        if (currentVersion > lastVersion) {
            Intent intent = new Intent(this, WelcomePageActivity.class);
            startActivity(intent);
            finish();
            // With 3 stored and 4 current, the welcome page opens and 4 is saved; the next launch
            // sees 4 > 4 as false and takes the delayed path.
            SharedPreferencesUtils.setParam(this, "version", currentVersion);
        } else {
            init();
        }

    }

    private void init() {
        mHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    // "token" is the getParam default, meaning no token is stored.
                    if (token.equals("token")) {
                        startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    } else {
                        // Result and errors are ignored, and the main screen starts immediately
                        // after subscribing rather than after a reply.
                        RetrofitHelper.getApiData().getRecord(token)
                                .compose(RxUtil.rxSchedulerHelper())
                                .subscribe(new Subscriber<CommonBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {


                                    }


                                    @Override
                                    public void onNext(CommonBean bean) {

                                    }
                                });
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    }
                    finish();
                }
            }
        }, 1500);
    }
}
