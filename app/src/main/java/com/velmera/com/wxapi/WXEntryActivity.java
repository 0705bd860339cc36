/*
 * Receives WeChat SDK callbacks through BaseApplication.wxAPI, both when the activity is created
 * and when a running instance gets a new intent. onResp posts a WeiXin event carrying type 1, the
 * error code and the auth code, but only for auth responses. It finishes the activity after any
 * response.
 */
package com.velmera.com.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.app.model.bean.WeiXin;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调: posts the auth code as a WeiXin type 1 event and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.wxAPI.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest callback intent, not the one
        // that first created the activity.
        setIntent(intent);
        BaseApplication.wxAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // Subscribers get errCode as is, so a cancelled or denied login arrives as an event
            // too, with its code field as the SDK set it.
            EventBus.getDefault().post(new WeiXin(1, resp.errCode, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
