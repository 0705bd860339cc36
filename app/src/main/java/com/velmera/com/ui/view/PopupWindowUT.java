/*
 * Builds a wrap-content PopupWindow around the given layout that takes focus and closes on an
 * outside touch.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 以给定布局创建可点击外部关闭的弹窗
 */

public class PopupWindowUT {

    private PopupWindow popupWindow;
    private Context context;
    private LinearLayout layout;

    public PopupWindowUT(Context context,LinearLayout layout) {
        this.context = context;
        this.layout=layout;

    }

    public PopupWindow getPopupWindow() {
        // Each call makes a new window and replaces the field. The background drawable is what
        // lets outside touches dismiss it.
        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(layout);
        popupWindow.update();
        return popupWindow;
    }
}
