/*
 * Activity whose two setup hooks are both empty, so it loads no layout or views.
 */
package com.velmera.com.ui.activity;

import com.velmera.com.base.BaseCommonActivity;

public class PaySuccessActivity extends BaseCommonActivity{
    @Override
    public void initContentView() {

    }

    @Override
    public void initView() {

    }
}
