/*
 * Binds the views of a SellerEnterActivity form to its fields and attaches click listeners to nine
 * of them: rl_back, commit, address, tc_door, tc_license, rel_details_sort, rel_sort, img_agrees
 * and tc_agrees. All nine forward to the activity's single OnClick method. The constructor does
 * every lookup at once and fails fast if a required id is missing or has the wrong type. unbind
 * nulls the fields and detaches the listeners, and it may be called only once.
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

public class SellerEnterActivity_ViewBinding<T extends SellerEnterActivity> implements Unbinder {
  /**
   * Typed as the generic T so subclasses of SellerEnterActivity can be bound by the same code.
   */
  protected T target;

  /**
   * Each of the nine View fields here holds a clickable view so that unbind can later remove its
   * listener; only views that get a listener are stored.
   */
  private View rlBackView;

  private View commitView;

  private View addressView;

  private View tcDoorView;

  private View tcLicenseView;

  private View relDetailsSortView;

  private View relSortView;

  private View imgAgreesView;

  private View tcAgreesView;

  @UiThread
  public SellerEnterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A plain binding with no click handler; findRequiredViewAsType throws IllegalStateException
    // if source lacks the id or the view is not a ColorTextView.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable task runs on the main
    // thread, so a quick double tap reaches OnClick once; p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The shared local view is reassigned for each clickable id, so it must be stored in its
    // matching field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'OnClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // In this run of plain bindings, sort is a TextView and the other fields are EditText.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", EditText.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.details_sort = Utils.findRequiredViewAsType(source, R.id.details_sort, "field 'details_sort'", EditText.class);
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", EditText.class);
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'OnClick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.details_address = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'details_address'", EditText.class);
    target.legal_person = Utils.findRequiredViewAsType(source, R.id.legal_person, "field 'legal_person'", EditText.class);
    target.intro_id = Utils.findRequiredViewAsType(source, R.id.intro_id, "field 'intro_id'", EditText.class);
    target.img_license = Utils.findRequiredViewAsType(source, R.id.img_license, "field 'img_license'", ImageView.class);
    target.license_number = Utils.findRequiredViewAsType(source, R.id.license_number, "field 'license_number'", EditText.class);
    target.shop_details = Utils.findRequiredViewAsType(source, R.id.shop_details, "field 'shop_details'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tc_door, "field 'tc_door' and method 'OnClick'");
    target.tc_door = Utils.castView(view, R.id.tc_door, "field 'tc_door'", TextView.class);
    tcDoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_license, "field 'tc_license' and method 'OnClick'");
    target.tc_license = Utils.castView(view, R.id.tc_license, "field 'tc_license'", TextView.class);
    tcLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.img_door = Utils.findRequiredViewAsType(source, R.id.img_door, "field 'img_door'", ImageView.class);
    target.license_id = Utils.findRequiredViewAsType(source, R.id.license_id, "field 'license_id'", EditText.class);
    target.law_penson = Utils.findRequiredViewAsType(source, R.id.law_penson, "field 'law_penson'", EditText.class);
    // The two category rows are bound as RelativeLayout, so a click on the row container is what
    // reaches OnClick.
    view = Utils.findRequiredView(source, R.id.rel_details_sort, "field 'rel_details_sort' and method 'OnClick'");
    target.rel_details_sort = Utils.castView(view, R.id.rel_details_sort, "field 'rel_details_sort'", RelativeLayout.class);
    relDetailsSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sort, "field 'rel_sort' and method 'OnClick'");
    target.rel_sort = Utils.castView(view, R.id.rel_sort, "field 'rel_sort'", RelativeLayout.class);
    relSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // right_name is bound here without a listener, so this class does not send its clicks to
    // OnClick.
    target.right_name = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'right_name'", TextView.class);
    // The field is named rootview and its id is root_view; the description string uses the field
    // name, and that name appears in any failure message.
    target.rootview = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootview'", LinearLayout.class);
    // The agreement image and tc_agrees each get their own listener, and both forward to OnClick.
    view = Utils.findRequiredView(source, R.id.img_agrees, "field 'img_agrees' and method 'OnClick'");
    target.img_agrees = Utils.castView(view, R.id.img_agrees, "field 'img_agrees'", ImageView.class);
    imgAgreesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tc_agrees, "field 'tc_agrees' and method 'OnClick'");
    target.tc_agrees = Utils.castView(view, R.id.tc_agrees, "field 'tc_agrees'", TextView.class);
    tcAgreesView = view;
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

    // Every bound field is cleared, so the activity must not use these views after unbind.
    target.title_name = null;
    target.rl_back = null;
    target.commit = null;
    target.shop_name = null;
    target.sort = null;
    target.details_sort = null;
    target.scope = null;
    target.address = null;
    target.details_address = null;
    target.legal_person = null;
    target.intro_id = null;
    target.img_license = null;
    target.license_number = null;
    target.shop_details = null;
    target.tc_door = null;
    target.tc_license = null;
    target.img_door = null;
    target.license_id = null;
    target.law_penson = null;
    target.rel_details_sort = null;
    target.rel_sort = null;
    target.right_name = null;
    target.rootview = null;
    target.img_agrees = null;
    target.tc_agrees = null;

    // Each stored view's listener is removed before the view reference is dropped; the listeners
    // capture target, and leaving them in place would keep the activity reachable from the views.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    tcDoorView.setOnClickListener(null);
    tcDoorView = null;
    tcLicenseView.setOnClickListener(null);
    tcLicenseView = null;
    relDetailsSortView.setOnClickListener(null);
    relDetailsSortView = null;
    relSortView.setOnClickListener(null);
    relSortView = null;
    imgAgreesView.setOnClickListener(null);
    imgAgreesView = null;
    tcAgreesView.setOnClickListener(null);
    tcAgreesView = null;

    // Marks the binding as cleared; the check at the top of unbind makes any further call throw
    // IllegalStateException.
    this.target = null;
  }
}
