/*
 * Renders the same item_circle post rows as CircleAdapter, built on BaseQuickAdapter. The base
 * class inflates the layout and calls convert with each row's holder and its post. The favorite,
 * comment and logo taps are not handled here: they are registered as child clicks, so the
 * adapter's child-click listener receives them. Tapping an image in the media grid opens
 * BigImagePagerActivity.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.ui.activity.BigImagePagerActivity;
import com.velmera.com.ui.view.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapterTwo extends BaseQuickAdapter<CircleBean.CircleData.ListData, BaseViewHolder> {

    private Activity activity;

    /**
     * The layout id given to super is the one BaseQuickAdapter inflates for every row.
     */
    public CircleAdapterTwo(Activity activity, @Nullable List<CircleBean.CircleData.ListData> data) {
        super(R.layout.item_circle, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final CircleBean.CircleData.ListData list) {
        // mContext is the context field inherited from BaseQuickAdapter.
        ImageLoader.display(mContext, (ImageView) viewHolder.getView(R.id.imgLogo), list.getSellerInfoVO().getShopLogo());
        viewHolder.setText(R.id.tvShopName, list.getSellerInfoVO().getShopTitle());
        viewHolder.setText(R.id.tvTime, list.getReleaseTime());
        viewHolder.setText(R.id.urlTipTv, list.getContent());
        viewHolder.setText(R.id.tvEyes, "" + list.getViewCount());
        viewHolder.setText(R.id.tvFavorite, "" + list.getLikeCount());
        viewHolder.setText(R.id.tvComent, "" + list.getCommentaryCount());
        // Both branches set an image, so a reused row never keeps the previous post's like state.
        if (list.getLike()) {
            ((ImageView) viewHolder.getView(R.id.favortBtn)).setImageResource(R.mipmap.icon_cirle_favort_on);
        } else {
            ((ImageView) viewHolder.getView(R.id.favortBtn)).setImageResource(R.mipmap.icon_cirle_favort);
        }

        // Each id is registered on every convert, so taps on these views reach the adapter's
        // item-child click listener along with the row position.
        viewHolder.addOnClickListener(R.id.favortBtn);
        viewHolder.addOnClickListener(R.id.btnComment);
        viewHolder.addOnClickListener(R.id.imgLogo);

        final MultiImageView multiImageView = viewHolder.getView(R.id.multiImagView);

        List<CircleBean.CircleData.ListData.MerchantCircleMultimediaVOList> photos = list.getMerchantCircleMultimediaVOList();

        // Parallel lists: index i in each one describes the same media item.
        final List<String> listUrl = new ArrayList<>();
        final List<String> productId = new ArrayList<>();
        final List<String> videos = new ArrayList<>();
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                listUrl.add(photos.get(i).getOriginalImg());
                productId.add(photos.get(i).getProductId() + "");
                videos.add(photos.get(i).getVideoUrl());
            }

            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(listUrl);
            // The listener captures the post passed to this convert call, so no position lookup is
            // needed when the tap happens.
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    BigImagePagerActivity.startImagePagerActivity(videos, list.getSellerInfoVO().getSellerUserId(), activity, listUrl, productId, position, false);
                }
            });
        } else {
            // The grid is hidden with no space reserved when the post has no media.
            multiImageView.setVisibility(View.GONE);
        }
    }
}
