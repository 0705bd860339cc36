/*
 * Wires a friend-selection screen's views into the fields of a SelectFriendListActivity and sends
 * clicks on rl_back and right_name to the activity's OnClick. The constructor binds everything at
 * once, and unbind reverses it, after which this binding cannot be used again.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SelectFriendListActivity_ViewBinding<T extends SelectFriendListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and checks for null to detect a
   * second call.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the activity's own rl_back field is cleared
   * separately.
   */
  private View rlBackView;

  private View rightNameView;

  @UiThread
  public SelectFriendListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no rl_back, naming the field and method in the message; castView
    // then throws if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.rl_collect_clear = Utils.findRequiredViewAsType(source, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'OnClick'");
    target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
    rightNameView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.mRecyclerView = null;
    target.rl_collect_clear = null;
    target.right_name = null;

    // Removing the listeners drops the activity reference they capture, so the views no longer
    // keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;

    this.target = null;
  }
}
