/*
 * ViewFlipper whose pages flip every 3000 ms: the new page slides in from below while the old one
 * slides out above, each slide taking 500 ms.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 首页热点：上下翻动的单行资讯，startFlipping/stopFlipping控制翻动
 */
public class MarqueeView extends ViewFlipper {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        // The values are fractions of the parent's height: 1 to 0 enters from one full height
        // below, and 0 to -1 leaves by one full height upward.
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * Replaces the pages; the list itself is not kept.
     */
    public void setViews(List<View> views) {
        // The old pages are removed first, and the new ones are added in list order, which becomes
        // the flip order.
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            addView(views.get(i));
        }
    }
}
