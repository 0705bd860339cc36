/*
 * Binds three views of an EaseConversationListFragment to its fields by id, and clears those
 * fields again on unbind.
 */
package com.velmera.com.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velmera.com.R;
import com.velmera.com.emchat.view.EaseConversationList;

public class EaseConversationListFragment_ViewBinding<T extends EaseConversationListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EaseConversationListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // is not of the stated type.
    target.conversationListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'conversationListView'", EaseConversationList.class);
    target.no_data = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'no_data'", LinearLayout.class);
    target.errorItemContainer = Utils.findRequiredViewAsType(source, R.id.fl_error_item, "field 'errorItemContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.conversationListView = null;
    target.no_data = null;
    target.errorItemContainer = null;

    this.target = null;
  }
}
