/*
 * Lays out a product's detail content as a list of parts, each shown as either an image or text
 * depending on its type. The file also provides a static helper that turns full-width characters
 * into half-width ones.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ProductDetailsBean;

import java.util.List;

public class PictureSplitAdapter extends BaseQuickAdapter<ProductDetailsBean.ProductDetailsData.ProductDetailVOList, BaseViewHolder> {
    public PictureSplitAdapter(@Nullable List<ProductDetailsBean.ProductDetailsData.ProductDetailVOList> data) {
        super(R.layout.item_picture_split, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ProductDetailsBean.ProductDetailsData.ProductDetailVOList list) {
        // Only the exact type photo loads its data as an image, with icon_logo on failure; every
        // other type shows its data as text. The unused view is hidden in each case because rows
        // are recycled.
        if (list.getType().equals("photo")) {
            viewHolder.getView(R.id.tc).setVisibility(View.GONE);
            viewHolder.getView(R.id.img).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.getData()).error(R.mipmap.icon_logo).into((ImageView) viewHolder.getView(R.id.img));
        } else {
            viewHolder.getView(R.id.tc).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.img).setVisibility(View.GONE);
            viewHolder.setText(R.id.tc, (list.getData()));
        }
    }

    // Converts full-width characters to their half-width forms
    public static String ToDBC(String input) {
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // 12288 is the full-width space, which is mapped to an ordinary space.
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            // Characters strictly between 65280 and 65375 are shifted down by 65248, so 65313
            // becomes 65. The input must be non-null, because toCharArray is called on it.
            if (c[i] > 65280 && c[i] < 65375) c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }
}
