package com.velmera.com.theme;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * A TextView that takes its text colour from the skin theme when the skin is switched.
 */
public class ColorTextView extends TextView implements ColorUiInterface {

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setTheme(Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        if (a.hasValue(0)) {
            setTextColor(a.getColorStateList(0));
        }
        a.recycle();
    }

    @Override
    public View getView() {
        return this;
    }
}
