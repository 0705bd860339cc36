/*
 * Shows toasts from any class through BaseApplication's application context, so callers need no
 * Activity. showToastWithImg builds its own view: a centred TextView with the icon drawn above the
 * text, wrapped in a LinearLayout and set as the toast's view, with the toast placed at screen
 * centre.
 */
package com.velmera.com.utils;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.velmera.com.app.BaseApplication;

/**
 * Toasts over the application context, so any class can show one.
 */
public class ToastUitl {

    public static void showShort(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(CharSequence message) {
        Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * A centred toast with an icon above the message.
     */
    public static void showToastWithImg(String message, int imgRes) {
        // makeText supplies the toast and its short duration; its default view is replaced below.
        Toast toast = Toast.makeText(BaseApplication.getAppContext(), message, Toast.LENGTH_SHORT);
        TextView text = new TextView(BaseApplication.getAppContext());
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        text.setCompoundDrawablesWithIntrinsicBounds(0, imgRes, 0, 0);
        // The TextView is wrapped in a LinearLayout so it is not the toast view itself, and the
        // container takes its size from the text and icon.
        LinearLayout layout = new LinearLayout(BaseApplication.getAppContext());
        layout.addView(text);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
