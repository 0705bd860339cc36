/*
 * Opens a payment page in a WebView it builds itself. It reads the stored token and the
 * virtualNumber and payAmountCent extras, then loads the base URL's pay endpoint with those values
 * as query parameters and the token as an Authorization header. A small bridge object lets page
 * script show toasts. The back key steps back through page history, and two presses within 1.5
 * seconds reload the payment page with a cleared history. onDestroy tears down the WebView and
 * detaches it before destroying it.
 */
package com.velmera.com.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velmera.com.R;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.HtmlWebView;
import com.velmera.com.ui.view.SlidingLayout;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivyty extends BaseCommonActivity {
    private String mUrl;
    private FrameLayout mLayout;
    private ColorTextView title_name;
    private RelativeLayout rl_back, rl_collect;
    private ImageView iv_collect;
    private String tittle;
    private long mOldTime;
    private String token;
    private WebView mWebView;
    private String virtualNumber;
    private String payAmountCent;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_html);
    }

    @Override
    public void initView() {

        token= (String) SharedPreferencesUtils.getParam(this,"token","token");

        // When no bundle is passed, fixed url and title values are used instead.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (bundle != null) {
            mUrl = bundle.getString("url");
            tittle = bundle.getString("tittle");
        } else {
            mUrl = "http://www.shop.example/";
            tittle = "示例应用";
        }

        /**初始化布局控件*/
        mLayout = (SlidingLayout) this.findViewById(R.id.web_layout);
        title_name = (ColorTextView) this.findViewById(R.id.title_name);
        rl_back = (RelativeLayout) this.findViewById(R.id.rl_back);
        rl_collect = (RelativeLayout) this.findViewById(R.id.rl_collect);
        iv_collect = (ImageView) this.findViewById(R.id.iv_collect);

        /**设置标题*/
        rl_collect.setVisibility(View.VISIBLE);
        title_name.setText(tittle);

        /**创建WebView*/
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        // Built with the application context and added to mLayout with MATCH_PARENT params, so it
        // fills that container; onDestroy relies on mLayout being its parent.
        mWebView = new HtmlWebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mLayout.addView(mWebView);

        /**
         * 账号
         * 金额
         */
        virtualNumber = getIntent().getStringExtra("virtualNumber");
        payAmountCent = getIntent().getStringExtra("payAmountCent");

        /**
        * 设置头部信息
        * */
        Map<String, String> map=new HashMap<>();
        // The stored token goes out as the Authorization header with this load; onKeyDown builds
        // the same map again when it reloads.
        map.put("Authorization", token);

        mWebView.loadUrl(RetrofitHelper.getBaseUrl() + "pay/kuaiqianPay?virtualNumber="+virtualNumber+"&payAmountCent="+payAmountCent,map);

        // Page script reaches the bridge under the name "javaInterface", for example
        // javaInterface.showToast(text).
        JavaScriptMethod javaScriptMethod = new JavaScriptMethod(this, mWebView);

        mWebView.addJavascriptInterface(javaScriptMethod, JavaScriptMethod.JAVAINTERFACE);

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivyty.this.finish();
            }
        });
    }

    class JavaScriptMethod {
        public static final String JAVAINTERFACE = "javaInterface";
        private Context mContext;
        private WebView mWebView;

        JavaScriptMethod(Context context, WebView webview) {
            mContext = context;
            mWebView = webview;
        }

        @JavascriptInterface
        public void showToast(String json) {
            Toast.makeText(WebViewActivyty.this, json, Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // mOldTime starts at 0, so the first press always takes the else branch: it goes back in
        // history, or finishes the activity if there is none. A second press within 1500 ms, say
        // 900 ms later, clears history and reloads the payment page instead. Each press resets
        // mOldTime, and the key is always consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (System.currentTimeMillis() - mOldTime < 1500) {
                mWebView.clearHistory();
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", token);
                mWebView.loadUrl(RetrofitHelper.getBaseUrl() + "pay/kuaiqianPay?virtualNumber="+virtualNumber+"&payAmountCent="+payAmountCent,map);
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
            mOldTime = System.currentTimeMillis();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView gets blank content and a cleared history, then is removed from its
            // parent before destroy, as WebView expects. Nulling the field afterwards makes this
            // block run only once.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
