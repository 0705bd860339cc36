/*
 * Wires UserInfoActivity's views from an inflated root into the target's fields and routes clicks
 * on seven of them to the target's OnClick. The constructor looks up and casts thirteen views by
 * id. For each clickable view it attaches a debounced listener and also keeps the view in one of
 * its own fields. unbind undoes this in a set order: it nulls the target's fields, detaches the
 * listeners through the saved views, and finally drops the target. After that, any further unbind
 * call fails.
 */
package com.velmera.com.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.theme.ColorTextView;

/**
 * T is bounded to UserInfoActivity, so the constructor can write the activity's view fields and
 * call its OnClick directly; target is held until unbind clears it.
 */
public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Each ...View field keeps a clickable view so that unbind can remove its listener after the
   * target's matching field has already been set to null.
   */
  private View avatarView;

  private View rlBackView;

  private View updateNicknameView;

  private View updatePhoneView;

  private View userWachatUpdateView;

  private View userQqUpdateView;

  private View userIdentifiView;

  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.avatar, "field 'avatar' and method 'OnClick'");
    target.avatar = Utils.castView(view, R.id.avatar, "field 'avatar'", ImageView.class);
    avatarView = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until the main
    // thread re-enables them, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler are found and cast in a single call and need no saved reference.
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", ColorTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'OnClick'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nickname, "field 'update_nickname' and method 'OnClick'");
    target.update_nickname = Utils.castView(view, R.id.update_nickname, "field 'update_nickname'", TextView.class);
    updateNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_phone, "field 'update_phone' and method 'OnClick'");
    target.update_phone = Utils.castView(view, R.id.update_phone, "field 'update_phone'", TextView.class);
    updatePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.user_phone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'user_phone'", TextView.class);
    target.user_qq = Utils.findRequiredViewAsType(source, R.id.user_qq, "field 'user_qq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_wachat_update, "field 'user_wachat_update' and method 'OnClick'");
    target.user_wachat_update = Utils.castView(view, R.id.user_wachat_update, "field 'user_wachat_update'", TextView.class);
    userWachatUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_qq_update, "field 'user_qq_update' and method 'OnClick'");
    target.user_qq_update = Utils.castView(view, R.id.user_qq_update, "field 'user_qq_update'", TextView.class);
    userQqUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.user_wachat = Utils.findRequiredViewAsType(source, R.id.user_wachat, "field 'user_wachat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_identifi, "field 'user_identifi' and method 'OnClick'");
    target.user_identifi = Utils.castView(view, R.id.user_identifi, "field 'user_identifi'", TextView.class);
    userIdentifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.identifi_status = Utils.findRequiredViewAsType(source, R.id.identifi_status, "field 'identifi_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the check and every reset use one reference. A second unbind finds
    // target null and throws with a clear message instead of failing on the already-nulled view
    // fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar = null;
    target.title_name = null;
    target.rl_back = null;
    target.update_nickname = null;
    target.update_phone = null;
    target.user_name = null;
    target.user_phone = null;
    target.user_qq = null;
    target.user_wachat_update = null;
    target.user_qq_update = null;
    target.user_wachat = null;
    target.user_identifi = null;
    target.identifi_status = null;

    // Listeners are removed through the saved views, because the target's fields were nulled
    // above; this also ends the anonymous listeners' hold on target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    updateNicknameView.setOnClickListener(null);
    updateNicknameView = null;
    updatePhoneView.setOnClickListener(null);
    updatePhoneView = null;
    userWachatUpdateView.setOnClickListener(null);
    userWachatUpdateView = null;
    userQqUpdateView.setOnClickListener(null);
    userQqUpdateView = null;
    userIdentifiView.setOnClickListener(null);
    userIdentifiView = null;

    // Cleared last so the null check above marks this binding as spent.
    this.target = null;
  }
}
