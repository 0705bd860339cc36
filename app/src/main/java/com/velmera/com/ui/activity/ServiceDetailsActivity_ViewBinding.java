/*
 * Connects a ServiceDetailsActivity to the views inside a source view by id. Each lookup fails at
 * once if a required view is missing or has the wrong class. Ten of the views get a debouncing
 * click listener that forwards to the target's OnClick, and each of those views is also kept in a
 * private field of this binder. unbind nulls every target field, detaches those ten listeners
 * through the kept references, then drops the target. A second unbind throws, so each binder must
 * be unbound exactly once, after construction on the UI thread.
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
import com.velmera.com.ui.view.NoScrollGridView;

/**
 * The type parameter lets the same binder serve ServiceDetailsActivity or any subclass, while
 * still writing the fields declared on it.
 */
public class ServiceDetailsActivity_ViewBinding<T extends ServiceDetailsActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here means the bindings were
   * already released.
   */
  protected T target;

  /**
   * Each of these ten private fields keeps one clickable view so that unbind can remove its
   * listener. The target's own fields are nulled first, so these are the only references left for
   * that step.
   */
  private View view2131689708;

  private View view2131689899;

  private View view2131689900;

  private View view2131689901;

  private View view2131689906;

  private View view2131689907;

  private View view2131689920;

  private View view2131689921;

  private View view2131689665;

  private View view2131689910;

  /**
   * Runs on the UI thread, where views may be touched. Any failed lookup throws before the
   * remaining fields are filled, leaving the target only partly bound.
   */
  @UiThread
  public ServiceDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing id in the
    // layout points straight at the declaration to check.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    // castView checks that the found view is a RelativeLayout and throws if it is any other class.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // The debouncing listener ignores further taps on debounced views until the main thread
    // re-enables clicks. A fast double tap therefore runs OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten clickable views call the same target.OnClick, so the target must tell them apart
        // by the id of p0.
        target.OnClick(p0);
      }
    });
    // This does the lookup and type check in one call; fields bound this way get no listener and
    // need no cleanup beyond being nulled.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.tc_service = Utils.findRequiredViewAsType(source, R.id.tc_service, "field 'tc_service'", TextView.class);
    target.tc_status_details = Utils.findRequiredViewAsType(source, R.id.tc_status_details, "field 'tc_status_details'", TextView.class);
    target.rest_time = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'rest_time'", TextView.class);
    target.linear_address = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linear_address'", LinearLayout.class);
    target.huanhuo_address_one = Utils.findRequiredViewAsType(source, R.id.huanhuo_address_one, "field 'huanhuo_address_one'", TextView.class);
    target.huanhuo_address_two = Utils.findRequiredViewAsType(source, R.id.huanhuo_address_two, "field 'huanhuo_address_two'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.linear_delivery = Utils.findRequiredViewAsType(source, R.id.linear_delivery, "field 'linear_delivery'", LinearLayout.class);
    target.delivery_com = Utils.findRequiredViewAsType(source, R.id.delivery_com, "field 'delivery_com'", TextView.class);
    target.delivery_code = Utils.findRequiredViewAsType(source, R.id.delivery_code, "field 'delivery_code'", TextView.class);
    target.delivery_memo = Utils.findRequiredViewAsType(source, R.id.delivery_memo, "field 'delivery_memo'", TextView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shopImg, "field 'shopImg'", ImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.good_money = Utils.findRequiredViewAsType(source, R.id.good_money, "field 'good_money'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.service_info = Utils.findRequiredViewAsType(source, R.id.service_info, "field 'service_info'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.cancel_reason = Utils.findRequiredViewAsType(source, R.id.cancel_reason, "field 'cancel_reason'", TextView.class);
    target.cancel_details = Utils.findRequiredViewAsType(source, R.id.cancel_details, "field 'cancel_details'", TextView.class);
    // Declared as NoScrollGridView, so the layout must use that class for this id or the type
    // check throws.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.submit_time = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submit_time'", TextView.class);
    target.apply_status = Utils.findRequiredViewAsType(source, R.id.apply_status, "field 'apply_status'", TextView.class);
    target.tuikuan_money = Utils.findRequiredViewAsType(source, R.id.tuikuan_money, "field 'tuikuan_money'", TextView.class);
    target.linear_tuikuan_money = Utils.findRequiredViewAsType(source, R.id.linear_tuikuan_money, "field 'linear_tuikuan_money'", LinearLayout.class);
    target.linear_huanhuo_refume = Utils.findRequiredViewAsType(source, R.id.linear_huanhuo_refume, "field 'linear_huanhuo_refume'", LinearLayout.class);
    // Same pattern as rl_back: look up, check type, keep the view for unbind, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.refume_details, "field 'refume_details' and method 'OnClick'");
    target.refume_details = Utils.castView(view, R.id.refume_details, "field 'refume_details'", TextView.class);
    view2131689899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edi_service, "field 'btn_edi_service' and method 'OnClick'");
    target.btn_edi_service = Utils.castView(view, R.id.btn_edi_service, "field 'btn_edi_service'", TextView.class);
    view2131689900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fecebook, "field 'btn_fecebook' and method 'OnClick'");
    target.btn_fecebook = Utils.castView(view, R.id.btn_fecebook, "field 'btn_fecebook'", TextView.class);
    view2131689901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain display containers and text bound between the clickable ones; their order here has no
    // effect on behaviour.
    target.linear_cancel = Utils.findRequiredViewAsType(source, R.id.linear_cancel, "field 'linear_cancel'", LinearLayout.class);
    target.tc_cancel_details = Utils.findRequiredViewAsType(source, R.id.tc_cancel_details, "field 'tc_cancel_details'", TextView.class);
    target.apply_ing = Utils.findRequiredViewAsType(source, R.id.apply_ing, "field 'apply_ing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_ing_edit, "field 'apply_ing_edit' and method 'OnClick'");
    target.apply_ing_edit = Utils.castView(view, R.id.apply_ing_edit, "field 'apply_ing_edit'", TextView.class);
    view2131689906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_ing_cancel, "field 'apply_ing_cancel' and method 'OnClick'");
    target.apply_ing_cancel = Utils.castView(view, R.id.apply_ing_cancel, "field 'apply_ing_cancel'", TextView.class);
    view2131689907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.apply_ing_details = Utils.findRequiredViewAsType(source, R.id.apply_ing_details, "field 'apply_ing_details'", TextView.class);
    target.linear_bottom = Utils.findRequiredViewAsType(source, R.id.linear_bottom, "field 'linear_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.write_tans, "field 'write_tans' and method 'OnClick'");
    target.write_tans = Utils.castView(view, R.id.write_tans, "field 'write_tans'", TextView.class);
    view2131689920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_shouhuo, "field 'confirm_shouhuo' and method 'OnClick'");
    target.confirm_shouhuo = Utils.castView(view, R.id.confirm_shouhuo, "field 'confirm_shouhuo'", TextView.class);
    view2131689921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear_tuikuan = Utils.findRequiredViewAsType(source, R.id.linear_tuikuan, "field 'linear_tuikuan'", LinearLayout.class);
    target.tuikuan_total_money = Utils.findRequiredViewAsType(source, R.id.tuikuan_total_money, "field 'tuikuan_total_money'", TextView.class);
    target.pay_money = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'pay_money'", TextView.class);
    target.linear_cancel_details = Utils.findRequiredViewAsType(source, R.id.linear_cancel_details, "field 'linear_cancel_details'", LinearLayout.class);
    target.linear_gridview = Utils.findRequiredViewAsType(source, R.id.linear_gridview, "field 'linear_gridview'", LinearLayout.class);
    // contact is bound the same way, so its taps also arrive in the shared OnClick.
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'OnClick'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The whole row container is clickable as a LinearLayout, not just a text view inside it.
    view = Utils.findRequiredView(source, R.id.linear_item, "field 'linear_item' and method 'OnClick'");
    target.linear_item = Utils.castView(view, R.id.linear_item, "field 'linear_item'", LinearLayout.class);
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one too, or the listeners stay attached and the
   * target keeps its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the check and all the field clears below use one value.
    T target = this.target;
    // Guards against a second call: after the first, target is null and this throws instead of
    // failing on the cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every bound field stops the target from holding views after release; any later use
    // of these fields in the target throws a NullPointerException.
    target.rl_back = null;
    target.title_name = null;
    target.tc_service = null;
    target.tc_status_details = null;
    target.rest_time = null;
    target.linear_address = null;
    target.huanhuo_address_one = null;
    target.huanhuo_address_two = null;
    target.name = null;
    target.phone = null;
    target.address = null;
    target.linear_delivery = null;
    target.delivery_com = null;
    target.delivery_code = null;
    target.delivery_memo = null;
    target.shop_name = null;
    target.shopImg = null;
    target.good_name = null;
    target.good_money = null;
    target.sort = null;
    target.count = null;
    target.service_info = null;
    target.type = null;
    target.cancel_reason = null;
    target.cancel_details = null;
    target.gridview = null;
    target.submit_time = null;
    target.apply_status = null;
    target.tuikuan_money = null;
    target.linear_tuikuan_money = null;
    target.linear_huanhuo_refume = null;
    target.refume_details = null;
    target.btn_edi_service = null;
    target.btn_fecebook = null;
    target.linear_cancel = null;
    target.tc_cancel_details = null;
    target.apply_ing = null;
    target.apply_ing_edit = null;
    target.apply_ing_cancel = null;
    target.apply_ing_details = null;
    target.linear_bottom = null;
    target.write_tans = null;
    target.confirm_shouhuo = null;
    target.linear_tuikuan = null;
    target.tuikuan_total_money = null;
    target.pay_money = null;
    target.linear_cancel_details = null;
    target.linear_gridview = null;
    target.contact = null;
    target.linear_item = null;

    // Each listener is removed through the kept reference before that field is nulled, because
    // afterwards there is no way left to reach the view.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689899.setOnClickListener(null);
    view2131689899 = null;
    view2131689900.setOnClickListener(null);
    view2131689900 = null;
    view2131689901.setOnClickListener(null);
    view2131689901 = null;
    view2131689906.setOnClickListener(null);
    view2131689906 = null;
    view2131689907.setOnClickListener(null);
    view2131689907 = null;
    view2131689920.setOnClickListener(null);
    view2131689920 = null;
    view2131689921.setOnClickListener(null);
    view2131689921 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689910.setOnClickListener(null);
    view2131689910 = null;

    // Cleared last, so the check at the top of this method catches any repeated call.
    this.target = null;
  }
}
