/*
 * Connects the five @BindView fields of ZxingStartActivity to their views. The constructor looks
 * each view up by id in the source view and casts it, and it fails when a view is missing or has
 * the wrong type. unbind sets every field back to null and clears the target. Because the target
 * is cleared, a second unbind call throws.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.velmera.com.R;

public class ZxingStartActivity_ViewBinding<T extends ZxingStartActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ZxingStartActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mZxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZxingview'", ZXingView.class);
    target.mToolbarZxingstart = Utils.findRequiredViewAsType(source, R.id.toolbar_zxingstart, "field 'mToolbarZxingstart'", Toolbar.class);
    target.mFABLeftZxingstart = Utils.findRequiredViewAsType(source, R.id.FAB_left_zxingstart, "field 'mFABLeftZxingstart'", FloatingActionButton.class);
    target.mFABRightZxingstart = Utils.findRequiredViewAsType(source, R.id.FAB_right_zxingstart, "field 'mFABRightZxingstart'", FloatingActionButton.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mZxingview = null;
    target.mToolbarZxingstart = null;
    target.mFABLeftZxingstart = null;
    target.mFABRightZxingstart = null;
    target.tv = null;

    this.target = null;
  }
}
