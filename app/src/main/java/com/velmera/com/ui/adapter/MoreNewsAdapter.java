/*
 * Binds news entries into item_more_news rows with title, creation time and introduction, plus a
 * center-cropped photo when one is given.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.MoreNewsBean;

import java.util.List;

public class MoreNewsAdapter extends BaseQuickAdapter<MoreNewsBean.MoreNewsData.MoreNewsList, BaseViewHolder> {
    public MoreNewsAdapter(@Nullable List<MoreNewsBean.MoreNewsData.MoreNewsList> data) {
        super(R.layout.item_more_news, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MoreNewsBean.MoreNewsData.MoreNewsList list) {
        viewHolder.setText(R.id.title, list.getTitle());
        viewHolder.setText(R.id.time, list.getCreateTime());
        viewHolder.setText(R.id.hint, list.getIntroduction());
        // Visibility is set in both branches because recycled rows may carry the image state of an
        // earlier entry. A null photo hides the view and skips loading. Any non-null value shows
        // the view, with the logo as placeholder and as fallback if loading fails.
        if (list.getPhoto() != null) {
            (viewHolder.getView(R.id.img)).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(list.getPhoto()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) viewHolder.getView(R.id.img));
        } else {
            (viewHolder.getView(R.id.img)).setVisibility(View.GONE);
        }
    }
}
