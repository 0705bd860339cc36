/*
 * Connects an AreaSelectActivity to its layout. The constructor finds each required view by id,
 * casts it and assigns it to the activity's field. It attaches click listeners to rl_collect_clear
 * and rl_back, and both call the activity's OnClick with the clicked view. These two views are
 * kept in private fields; unbind nulls the activity's fields, detaches both listeners and clears
 * target, after which a second unbind throws.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

public class AreaSelectActivity_ViewBinding<T extends AreaSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listeners. The radio buttons, radio group and lists get no
   * listener here, since the activity attaches its own listeners to rgDetail and the lists.
   */
  private View view2131689711;

  private View view2131689708;

  @UiThread
  public AreaSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_collect_clear, "field 'rl_collect_clear' and method 'OnClick'");
    target.rl_collect_clear = Utils.castView(view, R.id.rl_collect_clear, "field 'rl_collect_clear'", RelativeLayout.class);
    view2131689711 = view;
    // Both listeners route to the same OnClick, whose switch on the view id picks between simply
    // finishing and returning the selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.right_name = Utils.findRequiredViewAsType(source, R.id.right_name, "field 'right_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131689708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rbtn1 = Utils.findRequiredViewAsType(source, R.id.rbtn_1, "field 'rbtn1'", RadioButton.class);
    target.rbtn2 = Utils.findRequiredViewAsType(source, R.id.rbtn_2, "field 'rbtn2'", RadioButton.class);
    target.rbtn3 = Utils.findRequiredViewAsType(source, R.id.rbtn_3, "field 'rbtn3'", RadioButton.class);
    target.rgDetail = Utils.findRequiredViewAsType(source, R.id.rg_detail, "field 'rgDetail'", RadioGroup.class);
    target.lvProvince = Utils.findRequiredViewAsType(source, R.id.lv_province, "field 'lvProvince'", ListView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
    target.lvDistrict = Utils.findRequiredViewAsType(source, R.id.lv_district, "field 'lvDistrict'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_name = null;
    target.rl_collect_clear = null;
    target.right_name = null;
    target.rl_back = null;
    target.rbtn1 = null;
    target.rbtn2 = null;
    target.rbtn3 = null;
    target.rgDetail = null;
    target.lvProvince = null;
    target.lvCity = null;
    target.lvDistrict = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    view2131689711.setOnClickListener(null);
    view2131689711 = null;
    view2131689708.setOnClickListener(null);
    view2131689708 = null;

    this.target = null;
  }
}
