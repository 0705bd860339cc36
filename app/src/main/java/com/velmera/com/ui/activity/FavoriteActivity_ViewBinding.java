/*
 * Connects FavoriteActivity's fields to views inside a given root view and routes back-button
 * clicks to its OnClick handler. The constructor looks up each required view by id and casts it to
 * the field's type. It keeps the back view so that unbind can detach the listener it installed.
 * unbind then clears every bound field and the target, and a second unbind call throws
 * IllegalStateException.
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
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FavoriteActivity_ViewBinding<T extends FavoriteActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the rl_back view only so that unbind can remove the click listener set in the
   * constructor.
   */
  private View view2131689708;

  @UiThread
  public FavoriteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not
    // call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.mRecyclerView = null;

    view2131689708.setOnClickListener(null);
    view2131689708 = null;

    this.target = null;
  }
}
