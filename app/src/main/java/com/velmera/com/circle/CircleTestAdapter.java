/*
 * Binds each circle post to a row: the shop logo and title, time, text, view, like and comment
 * counts, its comments and its media grid. Rows never send anything themselves. The like handler,
 * the comment handler and the comment-tap handler pass the row position, and a CommentConfig where
 * needed, to the CommentCircleView given at construction. setDatas must be called before any row
 * appears; until then the count is zero.
 */
package com.velmera.com.circle;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.CircleBean;
import com.velmera.com.component.ImageLoader;
import com.velmera.com.ui.activity.BigImagePagerActivity;
import com.velmera.com.ui.view.CommentListView;
import com.velmera.com.ui.view.MultiImageView;
import com.velmera.com.view.CommentCircleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle posts with their comments. The like button asks the view to like the post; the comment
 * button and a tap on a comment open the input bar with a "public" or "reply" CommentConfig.
 */
public class CircleTestAdapter extends RecyclerView.Adapter<CircleTestAdapter.MyHolder> {
    /**
     * Holds the caller's list by reference; setDatas replaces it and redraws every row.
     */
    private List<CircleBean.CircleData.ListData> list;
    private Context context;
    private Activity activity;
    /**
     * Receives likes and opens the comment input on the adapter's behalf.
     */
    private CommentCircleView circleView;

    public CircleTestAdapter(CommentCircleView circleView, Activity activity, Context context) {
        this.circleView = circleView;
        this.activity = activity;
        this.context = context;
    }

    /**
     * Passing null empties the screen, since getItemCount treats null as zero rows.
     */
    public void setDatas(List<CircleBean.CircleData.ListData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.item_comment_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // The handlers below capture this position and item, so a later click acts on the post as
        // it was when the row was bound.
        final CircleBean.CircleData.ListData item = list.get(position);
        ImageLoader.display(context, holder.imgLogo, item.getSellerInfoVO().getShopLogo());
        holder.tvShopName.setText(item.getSellerInfoVO().getShopTitle());
        holder.tvTime.setText(item.getReleaseTime());
        holder.urlTipTv.setText(item.getContent());
        // The counts are ints; prefixing an empty string turns them into text, because
        // setText(int) would treat the number as a resource id.
        holder.tvEyes.setText("" + item.getViewCount());
        holder.tvFavorite.setText("" + item.getLikeCount());
        holder.tvComent.setText("" + item.getCommentaryCount());
        // Filled icon when the post is already liked, outline otherwise; a recycled row is reset
        // in both cases.
        holder.favortBtn.setImageResource(item.getLike() ? R.mipmap.icon_cirle_favort_on : R.mipmap.icon_cirle_favort);
        holder.favortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                circleView.requstFavorite(position);
            }
        });
        holder.btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A public comment names only the post; commentId and name stay at their defaults
                // of 0 and null.
                CommentConfig config = new CommentConfig();
                config.circlePosition = position;
                config.setType("public");
                config.setSellerFriendGroupId(item.getId());
                circleView.updateEditTextBodyVisible(View.VISIBLE, config);
            }
        });
        // Data and listener are set on every bind, so a recycled row never keeps another post's
        // comments.
        holder.commentList.setDatas(item.getCommentVOList());
        holder.commentList.setOnItemClickListener(new CommentListView.OnItemClickListener() {
            @Override
            public void onItemClick(int commentPosition) {
                CircleBean.CircleData.ListData.CommentVOList comment = item.getCommentVOList().get(commentPosition);
                CommentConfig config = new CommentConfig();
                config.circlePosition = position;
                config.commentPosition = commentPosition;
                // A reply also records the comment's id and its author's name; tapping comment 2
                // of post 5 gives circlePosition 5 and commentPosition 2.
                config.setType("reply");
                config.setSellerFriendGroupId(item.getId());
                config.setCommentId(comment.getId());
                config.setName(comment.getFromName());
                circleView.updateEditTextBodyVisible(View.VISIBLE, config);
            }
        });

        List<CircleBean.CircleData.ListData.MerchantCircleMultimediaVOList> photos = item.getMerchantCircleMultimediaVOList();
        // Parallel lists: index i of each is media entry i, as BigImagePagerActivity expects.
        final List<String> urls = new ArrayList<>();
        final List<String> productId = new ArrayList<>();
        final List<String> videos = new ArrayList<>();
        // A null or empty media list hides the grid. Otherwise each list gets one entry per media
        // item, so three photos give three urls, three ids and three video urls.
        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                urls.add(photos.get(i).getOriginalImg());
                productId.add(photos.get(i).getProductId() + "");
                videos.add(photos.get(i).getVideoUrl());
            }
            holder.multiImagView.setVisibility(View.VISIBLE);
            // The grid gets only the image urls; the product ids and videos are handed on when a
            // cell is tapped.
            holder.multiImagView.setList(urls);
            holder.multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int index) {
                    // index is the tapped cell, which picks the same entry in all three lists.
                    BigImagePagerActivity.startImagePagerActivity(videos, item.getSellerInfoVO().getSellerUserId(), activity, urls, productId, index, false);
                }
            });
        } else {
            // Hiding is needed because a recycled row may still show an earlier post's grid.
            holder.multiImagView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // list is null before setDatas; the null check reports zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row rather than on each bind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView imgLogo, favortBtn, btnComment;
        TextView tvShopName, tvTime, urlTipTv, tvEyes, tvFavorite, tvComent;
        MultiImageView multiImagView;
        CommentListView commentList;

        public MyHolder(View itemView) {
            super(itemView);
            imgLogo = (ImageView) itemView.findViewById(R.id.imgLogo);
            favortBtn = (ImageView) itemView.findViewById(R.id.favortBtn);
            btnComment = (ImageView) itemView.findViewById(R.id.btnComment);
            tvShopName = (TextView) itemView.findViewById(R.id.tvShopName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            urlTipTv = (TextView) itemView.findViewById(R.id.urlTipTv);
            tvEyes = (TextView) itemView.findViewById(R.id.tvEyes);
            tvFavorite = (TextView) itemView.findViewById(R.id.tvFavorite);
            tvComent = (TextView) itemView.findViewById(R.id.tvComent);
            multiImagView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
            commentList = (CommentListView) itemView.findViewById(R.id.commentList);
        }
    }
}
