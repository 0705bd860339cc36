/*
 * Connects ApplyAccountActivity to its layout for ButterKnife. The constructor finds each view in
 * the source hierarchy by id and casts it into the matching activity field. For the seven
 * clickable views it also attaches a listener that forwards to the activity's OnClick. Those seven
 * views are kept in private fields so unbind can detach their listeners. unbind reverses the
 * constructor and can run once; a second call throws.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class ApplyAccountActivity_ViewBinding<T extends ApplyAccountActivity> implements Unbinder {
  /**
   * Becomes null after unbind, and the check there uses that to detect a repeat call.
   */
  protected T target;

  /**
   * Each of the seven view fields holds one view that was given a click listener, kept only so
   * unbind can clear it.
   */
  private View view2131689708;

  private View view2131689971;

  private View view2131689652;

  private View view2131689653;

  private View view2131689662;

  private View view2131689656;

  private View view2131689661;

  @UiThread
  public ApplyAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A clickable view is found once as a View, cast into its field, remembered, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a fast
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.rl_collect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rl_collect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'OnClick'");
    target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
    view2131689971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.un_apply_account, "field 'un_apply_account' and method 'OnClick'");
    target.un_apply_account = Utils.castView(view, R.id.un_apply_account, "field 'un_apply_account'", ImageView.class);
    view2131689652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_apply_account, "field 'img_apply_account' and method 'OnClick'");
    target.img_apply_account = Utils.castView(view, R.id.img_apply_account, "field 'img_apply_account'", ImageView.class);
    view2131689653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // No listener is attached here; OnClick only changes this view's visibility.
    target.linear_apply_account = Utils.findRequiredViewAsType(source, R.id.linear_apply_account, "field 'linear_apply_account'", LinearLayout.class);
    target.rl_collect_clear = Utils.findRequiredViewAsType(source, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    target.tc_explain = Utils.findRequiredViewAsType(source, R.id.tc_explain, "field 'tc_explain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.apply_account = Utils.findRequiredViewAsType(source, R.id.apply_account, "field 'apply_account'", EditText.class);
    target.apply_account_money = Utils.findRequiredViewAsType(source, R.id.apply_account_money, "field 'apply_account_money'", TextView.class);
    target.select_time = Utils.findRequiredViewAsType(source, R.id.select_time, "field 'select_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_time, "field 'pay_time' and method 'OnClick'");
    target.pay_time = Utils.castView(view, R.id.pay_time, "field 'pay_time'", LinearLayout.class);
    view2131689656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.day_count = Utils.findRequiredViewAsType(source, R.id.day_count, "field 'day_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_total_money, "field 'apply_total_money' and method 'OnClick'");
    target.apply_total_money = Utils.castView(view, R.id.apply_total_money, "field 'apply_total_money'", TextView.class);
    view2131689661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the clearing below work on one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    // Nulling the fields stops the activity from holding views after unbinding.
    target.rl_back = null;
    target.title_name = null;
    target.rl_collect = null;
    target.right_name = null;
    target.un_apply_account = null;
    target.img_apply_account = null;
    target.linear_apply_account = null;
    target.rl_collect_clear = null;
    target.tc_explain = null;
    target.submit = null;
    target.apply_account = null;
    target.apply_account_money = null;
    target.select_time = null;
    target.pay_time = null;
    target.day_count = null;
    target.apply_total_money = null;

    // Removing each listener stops the view from referencing the anonymous class that holds
    // target.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689971.setOnClickListener(null);
    view2131689971 = null;
    view2131689652.setOnClickListener(null);
    view2131689652 = null;
    view2131689653.setOnClickListener(null);
    view2131689653 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689656.setOnClickListener(null);
    view2131689656 = null;
    view2131689661.setOnClickListener(null);
    view2131689661 = null;

    // Cleared last, which makes any later unbind throw.
    this.target = null;
  }
}
