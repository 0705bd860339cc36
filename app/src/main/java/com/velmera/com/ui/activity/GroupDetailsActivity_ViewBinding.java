/*
 * Wires the views of a GroupDetailsActivity to its fields and click handler, and later undoes that
 * wiring. The constructor finds each view in the given source view by id, casts it to the field's
 * type and stores it on the target. Three of these views, rl_back, rl_collect_clear and tv_left,
 * also get a click listener that forwards to target.OnClick. unbind runs after the constructor,
 * only once, and clears both the target fields and those listeners.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GroupDetailsActivity_ViewBinding<T extends GroupDetailsActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * The three clickable views are kept in fields so that unbind can remove their listeners without
   * looking them up again.
   */
  private View view2131689708;

  private View view2131689711;

  private View view2131689968;

  @UiThread
  public GroupDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredView throws when source has no view with this id, and the quoted
    // text names the field and method in the message. A layout without this view therefore fails
    // at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // DebouncingOnClickListener suppresses quick repeat clicks before it calls doClick. All three
    // listeners call the same OnClick, which tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rl_collect_clear' and method 'OnClick'");
    target.rl_collect_clear = Utils.castView(view, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    view2131689711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.right_name = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'right_name'", TextView.class);
    target.cb_all = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cb_all'", CheckBox.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.llCb = Utils.findRequiredViewAsType(source, R.id.ll_cb, "field 'llCb'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tv_left' and method 'OnClick'");
    target.tv_left = Utils.castView(view, R.id.tv_left, "field 'tv_left'", TextView.class);
    view2131689968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of running on with cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.mRecyclerView = null;
    target.rl_collect_clear = null;
    target.right_name = null;
    target.cb_all = null;
    target.img_back = null;
    target.llCb = null;
    target.tv_left = null;

    // Removing each listener drops the anonymous class's reference to target.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689968.setOnClickListener(null);
    view2131689968 = null;

    this.target = null;
  }
}
