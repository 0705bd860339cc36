/*
 * Connects an UploadTansInfoActivity to the views of its inflated layout and later disconnects it.
 * The constructor looks up each required view in source and writes it into the activity's fields.
 * For the back, submit and mode-selector views it also installs click listeners that forward to
 * the activity's OnClick. Those three views are kept in fields so unbind can remove the listeners;
 * unbind may run only once and leaves the activity's view fields null.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class UploadTansInfoActivity_ViewBinding<T extends UploadTansInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View view2131689708;

  private View view2131689687;

  private View view2131689681;

  /**
   * Each lookup throws an exception naming the field when the view is missing or has the wrong
   * type, so the layout must contain every bound id.
   */
  @UiThread
  public UploadTansInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before passing the view on, so a double
    // tap does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.tans_com = Utils.findRequiredViewAsType(source, R.id.tans_com, "field 'tans_com'", EditText.class);
    target.delivery_num = Utils.findRequiredViewAsType(source, R.id.delivery_num, "field 'delivery_num'", EditText.class);
    target.delivery_details = Utils.findRequiredViewAsType(source, R.id.delivery_details, "field 'delivery_details'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'OnClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // ll_classify gets no listener; selector taps arrive through tv_classify.
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'OnClick'");
    target.tv_classify = Utils.castView(view, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    view2131689681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear_com = Utils.findRequiredViewAsType(source, R.id.linear_com, "field 'linear_com'", LinearLayout.class);
    target.linear_num = Utils.findRequiredViewAsType(source, R.id.linear_num, "field 'linear_num'", LinearLayout.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of running the
   * null-outs again.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.title_name = null;
    target.tans_com = null;
    target.delivery_num = null;
    target.delivery_details = null;
    target.commit = null;
    target.ll_classify = null;
    target.tv_classify = null;
    target.linear_com = null;
    target.linear_num = null;

    // Listeners are removed so the retained views no longer call back into the activity.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
  }
}
