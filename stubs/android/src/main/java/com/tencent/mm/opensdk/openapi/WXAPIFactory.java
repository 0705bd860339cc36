// Stand-in for the WeChat Open SDK's WXAPIFactory. No WeChat here: sign-in answers with a fresh auth code to
// <package>.wxapi.WXEntryActivity; payment answers "cancelled" (never paid) to <package>.wxapi.WXPayEntryActivity.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.Serializable;
import java.util.UUID;

public class WXAPIFactory {
    private static final String EXTRA_RESP = "_wxapi_resp";

    /**
     * appId and checkSignature are ignored, and registerApp and isWXAppInstalled always answer
     * true in this stub, unlike the WeChat SDK, which reports whether WeChat is installed.
     */
    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp;
                String entry;
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = UUID.randomUUID().toString().replace("-", "");
                    auth.state = ((SendAuth.Req) req).state;
                    auth.errCode = BaseResp.ErrCode.ERR_OK;
                    resp = auth;
                    entry = ".wxapi.WXEntryActivity";
                } else if (req instanceof PayReq) {
                    PayResp pay = new PayResp();
                    pay.prepayId = ((PayReq) req).prepayId;
                    pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                    resp = pay;
                    entry = ".wxapi.WXPayEntryActivity";
                } else {
                    return false;
                }
                context.startActivity(new Intent().setClassName(context, context.getPackageName() + entry)
                        .putExtra(EXTRA_RESP, resp).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Serializable resp = intent.getSerializableExtra(EXTRA_RESP);
                if (!(resp instanceof BaseResp)) return false;
                handler.onResp((BaseResp) resp);
                return true;
            }
        };
    }
}
