/*
 * Binds SelectEnterDetailsActivity's view fields by id under the given root. It attaches
 * debouncing click listeners to the back and edit rows; both forward to the activity's single
 * OnClick, which switches on the view id. The constructor is marked to run on the UI thread. Every
 * lookup is required and throws when an id is missing or holds a view of the wrong type. unbind
 * clears every field, removes both listeners and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class SelectEnterDetailsActivity_ViewBinding<T extends SelectEnterDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the "already unbound" marker that
   * unbind checks.
   */
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners without fresh lookups.
   */
  private View rlBackView;

  private View rlCollectClearView;

  @UiThread
  public SelectEnterDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for both clickable views. Each is found first and then cast, because the same view is
    // stored in the field and given a listener.
    View view;
    // The description names both the field and the method, so the error for a missing view says
    // what depended on it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // Repeat clicks are dropped until the listener re-enables on the main thread, so one tap calls
    // OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title is checked against the theme's ColorTextView, not a plain TextView, matching the
    // field's declared type.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.details_sort = Utils.findRequiredViewAsType(source, R.id.details_sort, "field 'details_sort'", TextView.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.details_address = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'details_address'", TextView.class);
    target.legal_person = Utils.findRequiredViewAsType(source, R.id.legal_person, "field 'legal_person'", TextView.class);
    target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
    target.license_number = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'license_number'", TextView.class);
    target.shop_details = Utils.findRequiredViewAsType(source, R.id.shop_details, "field 'shop_details'", TextView.class);
    target.intro_id = Utils.findRequiredViewAsType(source, R.id.intro_id, "field 'intro_id'", TextView.class);
    target.img_door = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'img_door'", ImageView.class);
    target.tc_status = Utils.findRequiredViewAsType(source, R.id.tc_status, "field 'tc_status'", TextView.class);
    target.tc_reason = Utils.findRequiredViewAsType(source, R.id.tc_reason, "field 'tc_reason'", TextView.class);
    target.linear_fail = Utils.findRequiredViewAsType(source, R.id.linear_fail, "field 'linear_fail'", LinearLayout.class);
    // The edit row uses the same find, cast and listener pattern as the back row, and OnClick
    // tells the two apart by id.
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rl_collect_clear' and method 'OnClick'");
    target.rl_collect_clear = Utils.castView(view, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    rlCollectClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.right_name = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'right_name'", TextView.class);
    target.linear_reason = Utils.findRequiredViewAsType(source, R.id.linear_reason, "field 'linear_reason'", LinearLayout.class);
    target.law_penson = Utils.findRequiredViewAsType(source, R.id.law_penson, "field 'law_penson'", TextView.class);
    target.socialId = Utils.findRequiredViewAsType(source, R.id.socialId, "field 'socialId'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throwing here makes a double unbind visible instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected even while this binding object is still
    // referenced.
    target.rl_back = null;
    target.title_name = null;
    target.shop_name = null;
    target.sort = null;
    target.details_sort = null;
    target.scope = null;
    target.address = null;
    target.details_address = null;
    target.legal_person = null;
    target.img_license = null;
    target.license_number = null;
    target.shop_details = null;
    target.intro_id = null;
    target.img_door = null;
    target.tc_status = null;
    target.tc_reason = null;
    target.linear_fail = null;
    target.rl_collect_clear = null;
    target.right_name = null;
    target.linear_reason = null;
    target.law_penson = null;
    target.socialId = null;

    // Each anonymous listener holds the final target, so detaching them stops the views from
    // keeping the activity alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlCollectClearView.setOnClickListener(null);
    rlCollectClearView = null;

    // Cleared last, after the listeners, so the guard above trips on any later call.
    this.target = null;
  }
}
