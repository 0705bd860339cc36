/*
 * Binds the views of a SureShouHuoActivity layout to the activity's fields and sends clicks on
 * three of them to its OnClick method. unbind undoes all of this. The constructor finds each view
 * by id under source and casts it to the field's type. It also keeps the three clickable views in
 * its own fields so that unbind can detach their listeners. unbind works once per binding: a
 * second call throws, because target has already been cleared.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class SureShouHuoActivity_ViewBinding<T extends SureShouHuoActivity> implements Unbinder {
  /**
   * The activity receiving the bound views. It is set to null by unbind, which marks the binding
   * as cleared.
   */
  protected T target;

  /**
   * The back view, held here only so that unbind can remove its click listener. The two fields
   * below serve the same purpose for tc_sure and tc_online.
   */
  private View view2131689708;

  private View view2131689931;

  private View view2131689932;

  @UiThread
  public SureShouHuoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, if the layout has
    // no view with this id.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the tapped view to
    // target.OnClick, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.tc_sure, "field 'tc_sure' and method 'OnClick'");
    target.tc_sure = Utils.castView(view, R.id.tc_sure, "field 'tc_sure'", TextView.class);
    view2131689931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_online, "field 'tc_online' and method 'OnClick'");
    target.tc_online = Utils.castView(view, R.id.tc_online, "field 'tc_online'", TextView.class);
    view2131689932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.wait_money = Utils.findRequiredViewAsType(source, R.id.wait_money, "field 'wait_money'", TextView.class);
    target.linear_time = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linear_time'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on a released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.tc_sure = null;
    target.tc_online = null;
    target.pay_money = null;
    target.pay_time = null;
    target.wait_money = null;
    target.linear_time = null;

    // Dropping the listeners removes the views' references to the anonymous classes that capture
    // target.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689931.setOnClickListener(null);
    view2131689931 = null;
    view2131689932.setOnClickListener(null);
    view2131689932 = null;

    this.target = null;
  }
}
