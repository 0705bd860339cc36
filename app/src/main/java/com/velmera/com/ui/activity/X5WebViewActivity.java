/*
 * Loads the same pay endpoint as WebViewActivyty, but in a bound X5WebView. It uses the stored
 * token as the Authorization header and takes virtualNumber and payAmountCent from the intent. The
 * window is set to hardware accelerated before the load.
 */
package com.velmera.com.ui.activity;

import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.view.X5WebView;

import java.util.HashMap;
import java.util.Map;

public class X5WebViewActivity extends BaseCommonActivity{

    @BindView(R.id.x5_webview)
    X5WebView mX5WebView;

    private String token;
    private String virtualNumber;
    private String payAmountCent;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_x5_webview);
    }

    @Override
    public void initView() {
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        /**
         * 账号
         * 金额
         */
        virtualNumber = getIntent().getStringExtra("virtualNumber");
        payAmountCent = getIntent().getStringExtra("payAmountCent");

        Log.e("virtualNumber", virtualNumber);
        Log.e("payAmountCent", payAmountCent);

        initHardwareAccelerate();

        /**
         * 设置头部信息
         * */
        Map<String, String> map = new HashMap<>();
        map.put("Authorization", token);

        mX5WebView.loadUrl(RetrofitHelper.getBaseUrl() + "pay/kuaiqianPay?virtualNumber=" + virtualNumber + "&payAmountCent=" + payAmountCent, map);
    }

    private void initHardwareAccelerate() {
        try {
            // Build.VERSION.SDK is a string, so it is parsed first. Level 11 is where the
            // hardware-accelerated window flag applies, and any exception, such as a non-numeric
            // value, leaves the window flags unchanged.
            if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                getWindow().setFlags(
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back steps through page history first. Only when there is none, or the view is null,
            // does the key fall through to the default handling.
            if (mX5WebView != null && mX5WebView.canGoBack()) {
                mX5WebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mX5WebView != null) mX5WebView.destroy();
        super.onDestroy();
    }

}
