/*
 * Binds YouLikeList items into item_you_like_child rows for BaseQuickAdapter, which calls convert
 * once per bound item. Each row shows the product name, formatted price, address and a
 * center-cropped photo.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.YouLikeBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class YouLikeAdapter extends BaseQuickAdapter<YouLikeBean.YouLikeBeanData.YouLikeList, BaseViewHolder> {

    /**
     * The list, which may be null, goes straight to the superclass along with the row layout.
     */
    public YouLikeAdapter(@Nullable List<YouLikeBean.YouLikeBeanData.YouLikeList> data) {
        super(R.layout.item_you_like_child, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, YouLikeBean.YouLikeBeanData.YouLikeList list) {

        viewHolder.setText(R.id.title, list.getProductName());
        // The price is unboxed with doubleValue before formatting, so a null price throws here.
        viewHolder.setText(R.id.price, "¥ " + Utils.priceFormat(list.getPrice().doubleValue()));
        viewHolder.setText(R.id.address, list.getProductAddress());
        // mContext is supplied by BaseQuickAdapter. No placeholder is set, so the image view is
        // empty until the photo loads.
        Glide.with(mContext)
                .load(list.getPhotoUrl())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) viewHolder.getView(R.id.img));
    }
}
