/*
 * Lists push messages, each showing the sending shop's title and logo, the creation time and the
 * message content. Every item must have non-null seller info.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.PushInfoBean;

import java.util.List;

public class PushAdapter extends BaseQuickAdapter<PushInfoBean.PushInfoData,BaseViewHolder> {
    public PushAdapter(@Nullable List<PushInfoBean.PushInfoData> data) {
        super(R.layout.item_push, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, PushInfoBean.PushInfoData list) {
        // Concatenating with "" turns a null shop title into the text "null" rather than throwing.
        viewHolder.setText(R.id.title,""+list.getSellerInfoVO().getShopTitle());
        // The logo is center-cropped with a cross-fade, and DiskCacheStrategy.SOURCE caches the
        // original download.
        Glide.with(mContext)
                .load(list.getSellerInfoVO().getShopLogo())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) viewHolder.getView(R.id.img_shop));
        viewHolder.setText(R.id.time,list.getCreateTime());
        viewHolder.setText(R.id.content,list.getContent());
    }
}
