/*
 * Connects an ApplyServiceActivity to the views of its layout. The constructor looks up each
 * required view by resource id, casts it to the expected widget type and stores it in a field of
 * the target. It also gives nine of these views a click listener that calls target.OnClick with
 * the clicked view. Those nine views are kept in private fields so unbind can later detach their
 * listeners; unbind also nulls every target field and may run only once per instance.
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
import com.velmera.com.ui.view.NoScrollGridView;

/**
 * T is bounded by ApplyServiceActivity so the constructor can assign the activity's view fields
 * and call its OnClick on that class or any subclass.
 */
public class ApplyServiceActivity_ViewBinding<T extends ApplyServiceActivity> implements Unbinder {
  /**
   * The bound activity is set in the constructor and cleared at the end of unbind; unbind checks
   * whether it is null to detect that it already ran.
   */
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so unbind can
   * call setOnClickListener(null) on it; views bound without a listener are not stored here.
   */
  private View view2131689708;

  private View view2131689676;

  private View view2131689678;

  private View view2131689672;

  private View view2131689673;

  private View view2131689674;

  private View view2131689687;

  private View view2131689681;

  private View view2131689665;

  /**
   * The annotation requires this to run on the UI thread. source is the root searched for every
   * id, so each id below must exist in it, or the lookup throws before the later fields are
   * assigned.
   */
  @UiThread
  public ApplyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method, so the error says which binding was missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    // castView checks the found view against RelativeLayout and throws, naming the field, if the
    // layout gives it another type.
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    // The anonymous listener captures the final target parameter. DebouncingOnClickListener drops
    // rapid repeat clicks and passes the rest to doClick, so the activity's single OnClick
    // receives the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views that need no listener use findRequiredViewAsType, which finds and type-checks in one
    // call and leaves nothing to store in a private field.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", NoScrollGridView.class);
    target.tc_service = Utils.findRequiredViewAsType(source, R.id.tc_service, "field 'tc_service'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_jian, "field 'count_jian' and method 'OnClick'");
    target.count_jian = Utils.castView(view, R.id.count_jian, "field 'count_jian'", ImageView.class);
    view2131689676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tc_count = Utils.findRequiredViewAsType(source, R.id.tc_count, "field 'tc_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.count_add, "field 'count_add' and method 'OnClick'");
    target.count_add = Utils.castView(view, R.id.count_add, "field 'count_add'", ImageView.class);
    view2131689678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.apply_service_money = Utils.findRequiredViewAsType(source, R.id.apply_service_money, "field 'apply_service_money'", TextView.class);
    // scope is bound as an EditText, so this cast throws if the layout declares that id as a plain
    // TextView.
    target.scope = Utils.findRequiredViewAsType(source, R.id.scope, "field 'scope'", EditText.class);
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.shopImg = Utils.findRequiredViewAsType(source, R.id.shopImg, "field 'shopImg'", ImageView.class);
    target.good_name = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'good_name'", TextView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", TextView.class);
    target.good_money = Utils.findRequiredViewAsType(source, R.id.good_money, "field 'good_money'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_service_tuihuo, "field 'apply_service_tuihuo' and method 'OnClick'");
    target.apply_service_tuihuo = Utils.castView(view, R.id.apply_service_tuihuo, "field 'apply_service_tuihuo'", TextView.class);
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_huanhuo, "field 'apply_service_huanhuo' and method 'OnClick'");
    target.apply_service_huanhuo = Utils.castView(view, R.id.apply_service_huanhuo, "field 'apply_service_huanhuo'", TextView.class);
    view2131689673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_service_tuikuan, "field 'apply_service_tuikuan' and method 'OnClick'");
    target.apply_service_tuikuan = Utils.castView(view, R.id.apply_service_tuikuan, "field 'apply_service_tuikuan'", TextView.class);
    view2131689674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "field 'commit' and method 'OnClick'");
    target.commit = Utils.castView(view, R.id.commit, "field 'commit'", TextView.class);
    view2131689687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tc_reason = Utils.findRequiredViewAsType(source, R.id.tc_reason, "field 'tc_reason'", TextView.class);
    target.ll_classify = Utils.findRequiredViewAsType(source, R.id.ll_classify, "field 'll_classify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_classify, "field 'tv_classify' and method 'OnClick'");
    target.tv_classify = Utils.castView(view, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    view2131689681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.linear_tuikuan_money = Utils.findRequiredViewAsType(source, R.id.linear_tuikuan_money, "field 'linear_tuikuan_money'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'OnClick'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Copying this.target into a local first lets a second call fail here with a clear message,
    // rather than with a NullPointerException on the first field assignment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Mirrors the constructor's field list, so any binding added there must also be cleared here.
    target.rl_back = null;
    target.title_name = null;
    target.gridview = null;
    target.tc_service = null;
    target.count_jian = null;
    target.tc_count = null;
    target.count_add = null;
    target.apply_service_money = null;
    target.scope = null;
    target.shop_name = null;
    target.shopImg = null;
    target.good_name = null;
    target.sort = null;
    target.good_money = null;
    target.count = null;
    target.apply_service_tuihuo = null;
    target.apply_service_huanhuo = null;
    target.apply_service_tuikuan = null;
    target.commit = null;
    target.tc_reason = null;
    target.ll_classify = null;
    target.tv_classify = null;
    target.linear_tuikuan_money = null;
    target.contact = null;

    // Detaching each listener removes the anonymous DebouncingOnClickListener, which holds the
    // target, from views that may outlive this binder.
    view2131689708.setOnClickListener(null);
    view2131689708 = null;
    view2131689676.setOnClickListener(null);
    view2131689676 = null;
    view2131689678.setOnClickListener(null);
    view2131689678 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689673.setOnClickListener(null);
    view2131689673 = null;
    view2131689674.setOnClickListener(null);
    view2131689674 = null;
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689681.setOnClickListener(null);
    view2131689681 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;

    // Cleared last, after every use above; this null is what the check at the top of unbind reads
    // on a later call.
    this.target = null;
  }
}
