/*
 * Binds the views of an order-details layout to fields of an OrderDetailsActivity and sends the
 * taps on eleven of those views to the activity's single OnClick method. The constructor looks up
 * each view by resource id under a root view, checks its type and stores it in the matching
 * activity field. For each clickable view it also keeps a private reference and attaches a
 * listener. unbind undoes all of this: it nulls every field it set, detaches the listeners and
 * drops the target. The constructor must run after the layout exists, and unbind may run once.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * The type parameter lets a subclass of OrderDetailsActivity be bound. The field names it writes
 * must still exist on that type, or this class does not compile.
 */
public class OrderDetailsActivity_ViewBinding<T extends OrderDetailsActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. unbind treats null here as "already unbound" and
   * throws.
   */
  protected T target;

  /**
   * This field and the ten below are kept only so unbind can remove the click listeners. Each
   * listener holds a reference to the activity, and the activity's own fields are nulled first, so
   * these are the only handles left for that step.
   */
  private View rlBackView;

  private View copyView;

  private View contactView;

  private View selectTansView;

  private View sureShouhuoView;

  private View cancelOrderView;

  private View goPayView;

  private View rebuyView;

  private View awayPayView;

  private View remindFahuoView;

  private View rlCollectClearView;

  /**
   * Every lookup is required. If any id is missing from the source tree, or a view has an
   * unexpected class, ButterKnife throws here. That leaves the activity only partly bound and the
   * kept click views partly set.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable view. It is needed because those views are used
    // three times: assigned to the field, kept, and given a listener.
    View view;
    // The description string appears only in the exception message when the view is missing, so
    // the error names both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    // castView checks that the found view is a RelativeLayout before assigning it. A layout that
    // uses a different container for this id fails here rather than later.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // The view is kept before the listener is attached, so unbind has the exact instance whose
    // listener it later clears.
    rlBackView = view;
    // DebouncingOnClickListener drops a second tap that comes in before the first has been
    // handled. A fast double tap on back, pay or cancel therefore reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its tap to the same OnClick method and passes the tapped
        // view. OnClick must tell the actions apart by the view or its id, so adding a new button
        // means adding a branch there as well.
        target.OnClick(p0);
      }
    });
    // title_name must be the theme's ColorTextView, not a plain TextView. A layout change to
    // another class would fail at this lookup.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.img_order_status = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'img_order_status'", ImageView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.delivery_name = Utils.findRequiredViewAsType(source, R.id.delivery_name, "field 'delivery_name'", TextView.class);
    target.delivery_phone = Utils.findRequiredViewAsType(source, R.id.delivery_phone, "field 'delivery_phone'", TextView.class);
    target.delivery_address = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'delivery_address'", TextView.class);
    target.buyer_message = Utils.findRequiredViewAsType(source, R.id.buyer_message, "field 'buyer_message'", TextView.class);
    // Only the RecyclerView is bound here. Its adapter and layout manager must be set by the
    // activity after binding, or it shows nothing.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.rest_time = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'rest_time'", TextView.class);
    // is_show_invoice is a LinearLayout holding the invoice rows bound next, so the activity can
    // show or hide them as one group.
    target.is_show_invoice = Utils.findRequiredViewAsType(source, R.id.is_show_invoice, "field 'is_show_invoice'", LinearLayout.class);
    target.invoice_type = Utils.findRequiredViewAsType(source, R.id.invoice_type, "field 'invoice_type'", TextView.class);
    target.invoice_head = Utils.findRequiredViewAsType(source, R.id.invoice_head, "field 'invoice_head'", TextView.class);
    target.invoice_taxid = Utils.findRequiredViewAsType(source, R.id.invoice_taxid, "field 'invoice_taxid'", TextView.class);
    target.invoice_content = Utils.findRequiredViewAsType(source, R.id.invoice_content, "field 'invoice_content'", TextView.class);
    target.order_number = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'order_number'", TextView.class);
    target.submit_time = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submit_time'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.pay_mode = Utils.findRequiredViewAsType(source, R.id.pay_mode, "field 'pay_mode'", TextView.class);
    target.delivery_mode = Utils.findRequiredViewAsType(source, R.id.delivery_mode, "field 'delivery_mode'", TextView.class);
    target.fahuo_time = Utils.findRequiredViewAsType(source, R.id.fahuo_time, "field 'fahuo_time'", TextView.class);
    target.tans_name = Utils.findRequiredViewAsType(source, R.id.tans_name, "field 'tans_name'", TextView.class);
    target.yundan_number = Utils.findRequiredViewAsType(source, R.id.yundan_number, "field 'yundan_number'", TextView.class);
    // copy is both a field and a click target, like rl_back. Its tap reaches the same OnClick as
    // every other button.
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'OnClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shouhuo_time = Utils.findRequiredViewAsType(source, R.id.shouhuo_time, "field 'shouhuo_time'", TextView.class);
    target.linear_buttom = Utils.findRequiredViewAsType(source, R.id.linear_buttom, "field 'linear_buttom'", LinearLayout.class);
    target.good_money = Utils.findRequiredViewAsType(source, R.id.good_money, "field 'good_money'", TextView.class);
    target.delivery_money = Utils.findRequiredViewAsType(source, R.id.delivery_money, "field 'delivery_money'", TextView.class);
    target.total_count = Utils.findRequiredViewAsType(source, R.id.total_count, "field 'total_count'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    // contact follows the same pattern. Its listener is removed in unbind through contactView.
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'OnClick'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // apply_account and handsel are LinearLayout groups. Each is followed by the TextViews inside
    // it, so a whole section can be hidden through its container.
    target.apply_account = Utils.findRequiredViewAsType(source, R.id.apply_account, "field 'apply_account'", LinearLayout.class);
    target.apply_account_time = Utils.findRequiredViewAsType(source, R.id.apply_account_time, "field 'apply_account_time'", TextView.class);
    target.apply_account_day = Utils.findRequiredViewAsType(source, R.id.apply_account_day, "field 'apply_account_day'", TextView.class);
    target.apply_account_money = Utils.findRequiredViewAsType(source, R.id.apply_account_money, "field 'apply_account_money'", TextView.class);
    target.apply_account_order_money = Utils.findRequiredViewAsType(source, R.id.apply_account_order_money, "field 'apply_account_order_money'", TextView.class);
    target.apply_account_pay = Utils.findRequiredViewAsType(source, R.id.apply_account_pay, "field 'apply_account_pay'", TextView.class);
    target.apply_account_status = Utils.findRequiredViewAsType(source, R.id.apply_account_status, "field 'apply_account_status'", TextView.class);
    target.handsel = Utils.findRequiredViewAsType(source, R.id.handsel, "field 'handsel'", LinearLayout.class);
    target.handsel_money = Utils.findRequiredViewAsType(source, R.id.handsel_money, "field 'handsel_money'", TextView.class);
    target.handsel_end_money = Utils.findRequiredViewAsType(source, R.id.handsel_end_money, "field 'handsel_end_money'", TextView.class);
    // The seven views from select_tans to remind_fahuo are all wired to OnClick. The activity, not
    // this binding, decides which of them are visible for a given order.
    view = Utils.findRequiredView(source, R.id.select_tans, "field 'select_tans' and method 'OnClick'");
    target.select_tans = Utils.castView(view, R.id.select_tans, "field 'select_tans'", TextView.class);
    selectTansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_shouhuo, "field 'sure_shouhuo' and method 'OnClick'");
    target.sure_shouhuo = Utils.castView(view, R.id.sure_shouhuo, "field 'sure_shouhuo'", TextView.class);
    sureShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancel_order' and method 'OnClick'");
    target.cancel_order = Utils.castView(view, R.id.cancel_order, "field 'cancel_order'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'go_pay' and method 'OnClick'");
    target.go_pay = Utils.castView(view, R.id.go_pay, "field 'go_pay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rebuy, "field 'rebuy' and method 'OnClick'");
    target.rebuy = Utils.castView(view, R.id.rebuy, "field 'rebuy'", TextView.class);
    rebuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.away_pay, "field 'away_pay' and method 'OnClick'");
    target.away_pay = Utils.castView(view, R.id.away_pay, "field 'away_pay'", TextView.class);
    awayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remind_fahuo, "field 'remind_fahuo' and method 'OnClick'");
    target.remind_fahuo = Utils.castView(view, R.id.remind_fahuo, "field 'remind_fahuo'", TextView.class);
    remindFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // order_update is a group bound with its time and content text views, the same way as the
    // invoice and apply_account groups.
    target.order_update = Utils.findRequiredViewAsType(source, R.id.order_update, "field 'order_update'", LinearLayout.class);
    target.order_update_time = Utils.findRequiredViewAsType(source, R.id.order_update_time, "field 'order_update_time'", TextView.class);
    target.order_update_content = Utils.findRequiredViewAsType(source, R.id.order_update_content, "field 'order_update_content'", TextView.class);
    // rl_collect_clear is the last clickable view. It is a RelativeLayout, so castView checks for
    // that class, not TextView.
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
    target.linear_message = Utils.findRequiredViewAsType(source, R.id.linear_message, "field 'linear_message'", LinearLayout.class);
    target.str_delivery = Utils.findRequiredViewAsType(source, R.id.str_delivery, "field 'str_delivery'", TextView.class);
    target.view_empty = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view_empty'", LinearLayout.class);
    target.arrive_pay = Utils.findRequiredViewAsType(source, R.id.arrive_pay, "field 'arrive_pay'", TextView.class);
    target.linear_wait_pay = Utils.findRequiredViewAsType(source, R.id.linear_wait_pay, "field 'linear_wait_pay'", LinearLayout.class);
    // The second payment views are bound last. A missing id here fails only after every earlier
    // field has been assigned.
    target.secondPaymentTime = Utils.findRequiredViewAsType(source, R.id.secondPaymentTime, "field 'secondPaymentTime'", TextView.class);
    target.secondPaymentMethod = Utils.findRequiredViewAsType(source, R.id.secondPaymentMethod, "field 'secondPaymentMethod'", TextView.class);
    target.secondPaymentStatu = Utils.findRequiredViewAsType(source, R.id.secondPaymentStatu, "field 'secondPaymentStatu'", TextView.class);
    target.second_seller_statu = Utils.findRequiredViewAsType(source, R.id.second_seller_statu, "field 'second_seller_statu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the null check and the field clearing below all use the
    // same instance.
    T target = this.target;
    // A second call finds target null and throws. Callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears each activity field so the activity no longer holds views from its layout after
    // unbinding. The list must match the fields assigned in the constructor one for one.
    target.rl_back = null;
    target.title_name = null;
    target.img_order_status = null;
    target.order_status = null;
    target.delivery_name = null;
    target.delivery_phone = null;
    target.delivery_address = null;
    target.buyer_message = null;
    target.mRecyclerView = null;
    target.shop_name = null;
    target.rest_time = null;
    target.is_show_invoice = null;
    target.invoice_type = null;
    target.invoice_head = null;
    target.invoice_taxid = null;
    target.invoice_content = null;
    target.order_number = null;
    target.submit_time = null;
    target.pay_time = null;
    target.pay_status = null;
    target.pay_mode = null;
    target.delivery_mode = null;
    target.fahuo_time = null;
    target.tans_name = null;
    target.yundan_number = null;
    target.copy = null;
    target.shouhuo_time = null;
    target.linear_buttom = null;
    target.good_money = null;
    target.delivery_money = null;
    target.total_count = null;
    target.total_price = null;
    target.contact = null;
    target.apply_account = null;
    target.apply_account_time = null;
    target.apply_account_day = null;
    target.apply_account_money = null;
    target.apply_account_order_money = null;
    target.apply_account_pay = null;
    target.apply_account_status = null;
    target.handsel = null;
    target.handsel_money = null;
    target.handsel_end_money = null;
    target.select_tans = null;
    target.sure_shouhuo = null;
    target.cancel_order = null;
    target.go_pay = null;
    target.rebuy = null;
    target.away_pay = null;
    target.remind_fahuo = null;
    target.order_update = null;
    target.order_update_time = null;
    target.order_update_content = null;
    target.rl_collect_clear = null;
    target.right_name = null;
    target.linear_message = null;
    target.str_delivery = null;
    target.view_empty = null;
    target.arrive_pay = null;
    target.linear_wait_pay = null;
    target.secondPaymentTime = null;
    target.secondPaymentMethod = null;
    target.secondPaymentStatu = null;
    target.second_seller_statu = null;

    // Removing each listener breaks the link from the view to the activity that the listener
    // captured. A view that outlives the activity then no longer keeps it in memory or calls
    // OnClick on it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    selectTansView.setOnClickListener(null);
    selectTansView = null;
    sureShouhuoView.setOnClickListener(null);
    sureShouhuoView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    rebuyView.setOnClickListener(null);
    rebuyView = null;
    awayPayView.setOnClickListener(null);
    awayPayView = null;
    remindFahuoView.setOnClickListener(null);
    remindFahuoView = null;
    rlCollectClearView.setOnClickListener(null);
    rlCollectClearView = null;

    // Cleared last so that a failure while clearing listeners leaves target set. In that case the
    // next unbind call does not throw on the null check.
    this.target = null;
  }
}
