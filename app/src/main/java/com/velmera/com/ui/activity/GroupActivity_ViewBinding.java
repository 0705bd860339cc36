/*
 * Connects GroupActivity's fields to the views in its layout. Clicks on the back bar, the
 * create-group row and the edit button all go to the one OnClick method, which tells them apart by
 * view id. Each clickable view is also held here so that unbind can remove its listener. unbind
 * then nulls every bound field, and it can be called once only.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * @description 所有分组
 */
public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  protected T target;

  private View rlBackView;
  private View buildGroupView;
  private View rightNameView;

  @UiThread
  public GroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The local variable view is reused for each clickable lookup, and each result is saved to its
    // own field before the variable is reassigned.
    View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.build_group, "field 'build_group' and method 'OnClick'");
    target.build_group = Utils.castView(view, R.id.build_group, "field 'build_group'", LinearLayout.class);
    buildGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
    target.rl_collect_clear = Utils.findRequiredViewAsType(source, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right_name, "field 'right_name' and method 'OnClick'");
    target.right_name = Utils.castView(view, R.id.right_name, "field 'right_name'", TextView.class);
    rightNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.mRecyclerView = null;
    target.build_group = null;
    target.rl_collect_clear = null;
    target.right_name = null;

    // Listeners are cleared before the view references are dropped, so the views stop holding the
    // anonymous listeners that refer to the target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buildGroupView.setOnClickListener(null);
    buildGroupView = null;
    rightNameView.setOnClickListener(null);
    rightNameView = null;

    this.target = null;
  }
}
