/*
 * Wraps a full-size ViewPager and moves it forward one page every 3000 ms, wrapping from the last
 * page to the first. One Runnable reposts itself after each tick. setAdapter and attaching to a
 * window both cancel it before scheduling it again, so no more than one chain of ticks is pending.
 * Detaching from the window cancels it.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 首页轮播图：ViewPager每隔几秒自动翻到下一页，最后一页之后回到第一页
 */
public class RollPagerView extends RelativeLayout {

    /**
     * Milliseconds between page turns, and also the wait before the first turn.
     */
    private static final int DELAY = 3000;
    private ViewPager mViewPager;

    private Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            // With no adapter, or only one page, no page turns, but the Runnable still reposts
            // itself below. E.g. with 3 pages and current page 2, (2 + 1) % 3 = 0 returns to the
            // first page.
            if (adapter != null && adapter.getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, DELAY);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        // Restarts the roll so a new adapter gets a full delay on its first page.
        removeCallbacks(rollRunnable);
        postDelayed(rollRunnable, DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(rollRunnable);
        postDelayed(rollRunnable, DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollRunnable);
        super.onDetachedFromWindow();
    }
}
