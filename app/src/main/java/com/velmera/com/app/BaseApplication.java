/*
 * Stores the application context and a WeChat API object in static fields when the process starts,
 * so other classes can reach them without a Context.
 */
package com.velmera.com.app;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps the context for app-wide helpers and the WeChat API.
 */
public class BaseApplication extends Application {
    private static Context appContext;
    public static String currentUserNick = "";
    public static IWXAPI wxAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until this line has run.
        appContext = getApplicationContext();
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static Context getAppContext() {
        return appContext;
    }
}
