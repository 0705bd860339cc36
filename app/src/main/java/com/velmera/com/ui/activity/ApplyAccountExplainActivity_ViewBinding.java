/*
 * Binds the back button and title of ApplyAccountExplainActivity and sends back clicks to its
 * OnClick through a debouncing listener. unbind undoes this and throws if it is called a second
 * time.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class ApplyAccountExplainActivity_ViewBinding<T extends ApplyAccountExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the back button.
   */
  private View view2131689708;

  @UiThread
  public ApplyAccountExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind has already run, so the call is refused.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.rl_back = null;
    target.title_name = null;

    // Detaching the listener removes the view's reference, through the anonymous class, to the
    // activity.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;

    this.target = null;
  }
}
