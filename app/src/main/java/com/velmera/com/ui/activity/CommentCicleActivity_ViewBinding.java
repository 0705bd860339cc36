/*
 * Connects CommentCicleActivity's view fields to views found by id in a source view and routes
 * clicks on the send and back views to target.OnClick. The constructor fills the fields, and
 * unbind clears them and removes the two click listeners.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

public class CommentCicleActivity_ViewBinding<T extends CommentCicleActivity> implements Unbinder {
  protected T target;

  /**
   * The send view is kept so that unbind can remove its listener.
   */
  private View view2131689706;

  private View view2131689708;

  @UiThread
  public CommentCicleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.edittextbody = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'edittextbody'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'editText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'OnClick'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", TextView.class);
    view2131689706 = view;
    // The debouncing listener ignores clicks that follow too quickly, so a fast double tap sends
    // at most one comment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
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
    T target = this.target;
    // Because target is set to null at the end, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.bodyLayout = null;
    target.edittextbody = null;
    target.editText = null;
    target.sendIv = null;
    target.rl_back = null;
    target.title_name = null;

    view2131689706.setOnClickListener(null);
    view2131689706 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;

    this.target = null;
  }
}
