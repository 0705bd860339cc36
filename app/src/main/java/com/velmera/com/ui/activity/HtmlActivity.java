/*
 * Shows a detail page in a WebView that is built in code and added to the web_layout container.
 * The intent's "bundle" extra decides the source of the page. With a nonzero newsId, the
 * NewsDetails presenter fetches the content and addNewsDetailsInfo renders the returned HTML
 * string; otherwise the page at mUrl is loaded directly. Back presses step through the WebView
 * history first, and onDestroy tears the WebView down.
 */
package com.velmera.com.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velmera.com.R;
import com.velmera.com.base.BaseCommonActivity;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.NewsDetails;
import com.velmera.com.presenter.presenterImpl.NewsDetailsImpl;
import com.velmera.com.theme.ColorTextView;
import com.velmera.com.ui.view.HtmlWebView;
import com.velmera.com.ui.view.SlidingLayout;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.NewsDetailsView;

/**
 * 资讯详情
 *
 */

public class HtmlActivity extends BaseCommonActivity implements NewsDetailsView {
    private WebView mWebView;
    private FrameLayout mLayout;
    private String tittle;
    private String mUrl;
    private RelativeLayout rl_back;
    private ColorTextView title_name;
    private RelativeLayout rl_collect;
    private ImageView iv_collect;

    private String token;

    private NewsDetails details;

    private int newsId;

    @Override
    public void initContentView() {
        setContentView(R.layout.at_html);
    }

    @Override
    public void initView() {
        //获取token
        token = (String) SharedPreferencesUtils.getParam(this, "token", "token");

        // Without a bundle, a fixed address and title are used and newsId stays 0, so the page is
        // loaded from the URL.
        Bundle bundle = getIntent().getBundleExtra("bundle");

        if (null != bundle) {
            mUrl = bundle.getString("url");
            tittle = "动态详情";
            // Defaults to 0 when the key is absent, which selects loading mUrl below.
            newsId = bundle.getInt("newsId", 0);

        } else {
            mUrl = "http://www.portal.example/";
            tittle = "中商聚客通";
        }
        details = new NewsDetailsImpl(this);

        mLayout = (SlidingLayout) findViewById(R.id.web_layout);
        title_name = (ColorTextView) findViewById(R.id.title_name);


        rl_back = (RelativeLayout) findViewById(R.id.rl_back);
        rl_collect = (RelativeLayout) findViewById(R.id.rl_collect);
        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        rl_collect.setVisibility(View.VISIBLE);
        title_name.setText(tittle);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);


        // Built with the application context rather than the activity, and sized to fill its
        // container.
        mWebView = new HtmlWebView(getApplicationContext());
        mWebView.setLayoutParams(params);

        mLayout.addView(mWebView);

        // A nonzero id takes priority over any url in the bundle. The HTML then arrives later
        // through addNewsDetailsInfo.
        if (newsId != 0) {
            details.loadNewsDetailsInfo(token, newsId);
        } else {
            mWebView.loadUrl(mUrl);
        }

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed while there is history to go back through. With no history, the
        // activity finishes and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (mWebView.canGoBack()) {
                mWebView.goBack();

                return true;
            } else {

                finish();

            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView first gets blank content and a cleared history, then is detached from
            // its parent before destroy. mWebView is then set to null.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();

            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public void addNewsDetailsInfo(String html) {
        // Renders the presenter's HTML string as UTF-8 text/html, with no base URL.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
