/*
 * Draws a vertical bar of 27 index letters (A–Z, then #) in equal-height cells and reports the
 * letter under the finger. onTouchEvent maps the touch's y to a cell index and stores it in
 * choose. It calls the callback only when that index changes, so sliding within one cell reports
 * it once. onDraw paints the chosen letter red and the rest gray. Lifting or cancelling the touch
 * clears the choice.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引栏：A-Z和#，按下或滑到某个字母时回调
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 while nothing is touched.
     */
    private int choose = -1;
    private ISideBarSelectCallBack callBack;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnStrSelectCallBack(ISideBarSelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24dp of width, e.g. 72px at density 3, and passes the resolved width on as
        // EXACTLY so the bar keeps it.
        int width = (int) (24 * getResources().getDisplayMetrics().density);
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(width, widthMeasureSpec), MeasureSpec.EXACTLY), heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / LETTERS.length;
        // Text size is the smaller of 80% of the cell height and 60% of the bar width, so letters
        // fit both ways.
        paint.setTextSize(Math.min(cell * 0.8f, getWidth() * 0.6f));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.RED : Color.GRAY);
            // The baseline is the bottom of cell i, raised by half the space the text leaves free
            // in the cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - (cell - paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // E.g. height 540 and y 100 give 100 / 540 * 27 = 5.0, index 5, letter F. The cast
        // truncates toward zero, so a finger slightly above the top still maps to A, while y at or
        // below the bottom gives 27 and is skipped by the range check.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (callBack != null) {
                callBack.onSelectStr(index, LETTERS[index]);
            }
        }
        invalidate();
        // Consuming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface ISideBarSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }
}
