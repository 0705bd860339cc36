/*
 * Lays out up to nine image URLs in rows of ImageViews, each loaded through ImageLoader. A tap
 * reports the image view and its index in the list to the listener. Each setList call rebuilds
 * everything, and an empty list leaves no rows.
 */
package com.velmera.com.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velmera.com.component.ImageLoader;

import java.util.List;

/**
 * 动态的图片九宫格：最多9张，每行3张（4张时2×2，1张时放大），点击回调图片下标
 */
public class MultiImageView extends LinearLayout {

    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<String> list) {
        removeAllViews();
        // Four images use two columns for a 2×2 grid; any other count uses three.
        int columns = list.size() == 4 ? 2 : 3;
        // Turns a 2 dp margin into pixels with the screen density.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        // Caps the grid at nine images: with 12 URLs only indices 0 to 8 are shown. row is always
        // set at i = 0, because 0 % columns is 0.
        for (int i = 0; i < list.size() && i < 9; i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                // With a weight sum of 3 and weight 1 per cell, each cell is a third of the row,
                // even in a short last row. For example, 5 images give rows of 3 and 2, and in the
                // 2×2 case each row leaves a third empty.
                row.setWeightSum(3);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Square cells: the height is measured from the width the row gives.
            ImageView imageView = new ImageView(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes each cell square.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            // A single image gets weight 2 of 3, so it fills two thirds of the row.
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, list.size() == 1 ? 2 : 1);
            params.setMargins(gap, gap, gap, gap);
            row.addView(imageView, params);
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position);
                    }
                }
            });
            ImageLoader.display(getContext(), imageView, list.get(i));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
