/*
 * Binds the agreement activity's four view fields from the inflated layout and sends back-row
 * clicks to its OnClick. unbind clears those fields and the back listener, and may run only once.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class UserAgreesActivity_ViewBinding<T extends UserAgreesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back-row click listener.
   */
  private View view2131689708;

  @UiThread
  public UserAgreesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view makes the lookup throw, with the field named in its message.
    target.tc_agrees = Utils.findRequiredViewAsType(source, R.id.tc_agrees, "field 'tc_agrees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // The debouncing listener drops rapid repeat taps before calling OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.agree_tittle = Utils.findRequiredViewAsType(source, R.id.agree_tittle, "field 'agree_tittle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null before anything else, so any later call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tc_agrees = null;
    target.rl_back = null;
    target.title_name = null;
    target.agree_tittle = null;

    view2131689708.setOnClickListener(null);
    view2131689708 = null;
  }
}
