/*
 * A WebView with JavaScript and DOM storage switched on. Its plain WebViewClient makes followed
 * links load inside this view instead of being handed to another app.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 支付页面的WebView（代替腾讯X5内核的WebView），链接在本页内打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
