/*
 * Renders comments on circle posts into rows inflated from item_circle_comment. Each row shows the
 * commenter's name and avatar, picked by the comment's source. It also shows the comment text and
 * time, then a preview of the commented post: the seller's logo and title, the post's time and
 * text, and its media grid. The reply button calls CircleCommentView.repley with the row position,
 * the comment id and the post id. Tapping an image opens BigImagePagerActivity. Every image load
 * goes through Glide with a crossfade, center cropping and disk caching of the source data.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CommentListBean;
import com.velmera.com.ui.activity.BigImagePagerActivity;
import com.velmera.com.ui.view.MultiImageView;
import com.velmera.com.view.CircleCommentView;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentAdapter extends BaseQuickAdapter<CommentListBean.CommentListData.CommentListVO, BaseViewHolder> {
    private Activity activity;
    /**
     * Receives reply taps. This adapter never handles a reply itself.
     */
    private CircleCommentView circleCommentView;

    public CircleCommentAdapter(CircleCommentView circleCommentView, Activity activity, @Nullable List<CommentListBean.CommentListData.CommentListVO> data) {
        super(R.layout.item_circle_comment, data);
        this.activity = activity;
        this.circleCommentView = circleCommentView;
    }

    @Override
    protected void convert(final BaseViewHolder viewHolder, final CommentListBean.CommentListData.CommentListVO list) {

        // Only the exact string "seller" picks the seller fields. Any other source value falls to
        // the buyer name and face.
        if (list.getCommentVO().getFromSource().equals("seller")) {
            viewHolder.setText(R.id.tvShopName, list.getSellerUserVO().getShopTitle());
            // DiskCacheStrategy.SOURCE stores the downloaded original on disk, so later loads can
            // be decoded without a new download.
            Glide.with(mContext)
                    .load(list.getSellerUserVO().getShopLogo())
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((ImageView) viewHolder.getView(R.id.imgLogo));

        } else {
            viewHolder.setText(R.id.tvShopName, list.getBuyerUserVO().getBuyerName());
            Glide.with(mContext)
                    .load(list.getBuyerUserVO().getFace())
                    .crossFade()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((ImageView) viewHolder.getView(R.id.imgLogo));

        }
        // The comment text goes into commenTary, while circleContent below holds the text of the
        // post being commented on.
        viewHolder.setText(R.id.commenTary, list.getCommentVO().getContent());
        // The post avatar always uses the seller's logo, whoever wrote the comment.
        Glide.with(mContext)
                .load(list.getSellerUserVO().getShopLogo())
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) viewHolder.getView(R.id.circleAvatar));
        viewHolder.setText(R.id.circleName, list.getSellerUserVO().getShopTitle());
        viewHolder.setText(R.id.circleTime, list.getMerchantCircleBaseInfoVO().getReleaseTime());
        viewHolder.setText(R.id.circleContent, list.getMerchantCircleBaseInfoVO().getContent());
        // tvTime shows when the comment was created, while circleTime above shows when the post
        // was released.
        viewHolder.setText(R.id.tvTime, list.getCreateTime());
        viewHolder.getView(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getLayoutPosition is read at tap time, so it gives the row's current position
                // rather than the one it had when bound.
                circleCommentView.repley(viewHolder.getLayoutPosition(),list.getCommentId(),list.getMerchantCircleBaseInfoVO().getId());
            }
        });

        final MultiImageView multiImageView = viewHolder.getView(R.id.multiImagView);

        // The media comes from the commented post, not the comment, and may be null or empty.
        List<CommentListBean.CommentListData.CommentListVO.MerchantCircleBaseInfoVO.MerchantCircleMultimediaVO> photos = list.getMerchantCircleBaseInfoVO().getMerchantCircleMultimediaVOList();

        final List<String> listUrl = new ArrayList<>();
        final List<String> productId = new ArrayList<>();
        final List<String> videos = new ArrayList<>();

        // After this loop the three lists line up by index, one entry per media item.
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                listUrl.add(photos.get(i).getOriginalImg());
                productId.add(photos.get(i).getProductId() + "");
                videos.add(photos.get(i).getVideoUrl());
            }

            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(listUrl);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position is the tapped image index and becomes the pager's start page.
                    BigImagePagerActivity.startImagePagerActivity(videos, list.getSellerUserVO().getSellerUserId(), activity, listUrl, productId, position, false);
                }
            });
        } else {
            // Rows for posts without media collapse the grid completely.
            multiImageView.setVisibility(View.GONE);
        }
    }

}
