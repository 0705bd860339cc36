package com.velmera.com.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.velmera.com.app.model.bean.WeiXin;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调: posts the pay result as a WeiXin type 3 event and closes.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeiXin(3, resp.errCode, null));
        }
        finish();
    }
}
