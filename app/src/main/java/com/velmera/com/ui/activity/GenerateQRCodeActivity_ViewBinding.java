/*
 * Binds the QR code screen's views to the fields of a GenerateQRCodeActivity. The constructor
 * looks up each required view in the source layout by id, stores it in the target, and sends
 * clicks on the back bar to the target's OnClick. unbind reverses this: it clears the fields and
 * the listener, and a binding can be unbound once only.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

/**
 * @description 生成二维码
 */
public class GenerateQRCodeActivity_ViewBinding<T extends GenerateQRCodeActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  @UiThread
  public GenerateQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if the layout has no rl_back view; the description string names the
    // field and the method in that error.
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The view is kept here so that unbind can detach its click listener after the target's field
    // has been cleared.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.img_shop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'img_shop'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind arrives here with target already set to null, so it fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.img_qrcode = null;
    target.img_shop = null;
    target.name = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
