/*
 * Lets the first child be pulled downward when it cannot scroll further up, moving it half the
 * finger's distance, and animates it back over 200 ms on release. onInterceptTouchEvent records
 * downY on the down event and claims the gesture once a downward move passes the touch slop.
 * onTouchEvent then measures from that same downY to translate the child.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 网页的容器：内容已在顶部时可以往下拉，松手弹回
 */
public class SlidingLayout extends FrameLayout {

    /**
     * Distance in pixels a finger must travel before the move counts as a drag, scaled for the
     * screen.
     */
    private int touchSlop;
    private float downY;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && getChildCount() > 0) {
            // Takes over only a downward drag while the content cannot scroll further up.
            return ev.getY() - downY > touchSlop && !getChildAt(0).canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0) {
            return false;
        }
        View content = getChildAt(0);
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Follows the finger at half speed.
                content.setTranslationY(Math.max(0, (event.getY() - downY) / 2));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.animate().translationY(0).setDuration(200).start();
                break;
        }
        return true;
    }
}
