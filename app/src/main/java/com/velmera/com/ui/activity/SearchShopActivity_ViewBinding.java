/*
 * Binds SearchShopActivity's view fields to views found by id under the given root, and routes
 * clicks on the back row to the activity's OnClick. Every lookup is required: a missing id or a
 * view of another type throws, with the field named in the message. unbind reverses the work by
 * clearing each field and the click listener, and it can run only once; a second call throws
 * IllegalStateException.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.ui.view.SideBar;

public class SearchShopActivity_ViewBinding<T extends SearchShopActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener without looking the view up again.
   */
  private View rlBackView;

  @UiThread
  public SearchShopActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.searchview = Utils.findRequiredViewAsType(source, R.id.searchview, "field 'searchview'", SearchView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
    target.clearSearch = Utils.findRequiredViewAsType(source, R.id.search_clear, "field 'clearSearch'", ImageButton.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.sideBar = null;
    target.rl_back = null;
    target.title_name = null;
    target.searchview = null;
    target.query = null;
    target.clearSearch = null;

    // The anonymous listener holds the final target, so detaching it stops the view from keeping
    // the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;

    this.target = null;
  }
}
