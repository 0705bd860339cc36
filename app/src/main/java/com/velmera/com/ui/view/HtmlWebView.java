/*
 * WebView with JavaScript and DOM storage turned on, and a plain WebViewClient, so links load
 * inside this view instead of leaving the app.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页详情用的WebView，链接在本页内打开
 */
public class HtmlWebView extends WebView {

    public HtmlWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
    }
}
