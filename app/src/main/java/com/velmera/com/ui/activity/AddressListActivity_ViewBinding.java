/*
 * Binds AddressListActivity's views for ButterKnife. The constructor looks up each required view
 * in source by id, casts it, and stores it on target. Clicks on the back row and the add button go
 * to target.OnClick through DebouncingOnClickListener, which drops rapid repeat clicks. Those two
 * views are kept in fields so that unbind can detach their listeners before it clears every bound
 * field and target.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  private View rlBackView;

  private View btnAddressView;

  @UiThread
  public AddressListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_address, "field 'btn_address' and method 'OnClick'");
    target.btn_address = Utils.castView(view, R.id.btn_address, "field 'btn_address'", LinearLayout.class);
    btnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_back = null;
    target.title_name = null;
    target.mRecyclerView = null;
    target.btn_address = null;

    // Clearing the listeners stops later clicks from reaching target.OnClick once the bindings are
    // gone.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnAddressView.setOnClickListener(null);
    btnAddressView = null;

    this.target = null;
  }
}
