/*
 * Shows circle posts in RecyclerView rows inflated from item_circle. Each row gets the seller's
 * shop logo and title, the release time, the text, the view, like and comment counts, a like icon,
 * and a media grid. MyHolder looks up the child views once per row, and onBindViewHolder fills
 * them from the post at the given position. Tapping an image in the grid passes three lists built
 * from the post's media, plus the tapped index, to BigImagePagerActivity. The constructor keeps
 * the caller's list reference, so the adapter reads whatever that list holds at bind time.
 */
package com.velmera.com.ui.adapter;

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
import com.velmera.com.ui.view.MultiImageView;
import com.velmera.com.view.CircleView;

import java.util.ArrayList;
import java.util.List;

public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.MyHolder> {

    /**
     * Posts shown as rows. A null list counts as zero rows in getItemCount, so onBindViewHolder
     * only runs for positions that exist.
     */
    private List<CircleBean.CircleData.ListData> list;
    private Context context;
    private Activity activity;
    private CircleView circleView;

    public CircleAdapter(CircleView circleView, Activity activity, Context context, List<CircleBean.CircleData.ListData> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.circleView = circleView;
    }

    @Override
    public MyHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_circle, parent, false);
        final MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Each field below reads from the same post again through list.get(position). Nothing is
        // cached between binds.
        ImageLoader.display(context, holder.getImgLogo(), list.get(position).getSellerInfoVO().getShopLogo());
        holder.getTvShopName().setText(list.get(position).getSellerInfoVO().getShopTitle());
        holder.getTvTime().setText(list.get(position).getReleaseTime());
        holder.getUrlTipTv().setText(list.get(position).getContent());
        // Appending to an empty string turns the count into text. A bare int passed to setText
        // would be read as a string resource id instead.
        holder.getTvEyes().setText("" + list.get(position).getViewCount());
        holder.getTvFavorite().setText("" + list.get(position).getLikeCount());
        holder.getTvComent().setText("" + list.get(position).getCommentaryCount());

        // Both branches set the icon because holders are reused. Without the else branch, a
        // recycled row would keep the previous post's liked icon.
        if (list.get(position).getLike()) {
            holder.getFavortBtn().setImageResource(R.mipmap.icon_cirle_favort_on);
        } else {
            holder.getFavortBtn().setImageResource(R.mipmap.icon_cirle_favort);
        }

        holder.getBtnComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        holder.getFavortBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // This can be null or empty, and the check below treats both cases as having no media.
        List<CircleBean.CircleData.ListData.MerchantCircleMultimediaVOList> photos = list.get(position).getMerchantCircleMultimediaVOList();

        // These three lists are parallel: entry i of each comes from media item i. For example,
        // two media items give three lists of size 2, and tapping the second image passes index 1
        // into all of them.
        final List<String> urls = new ArrayList<>();
        final List<String> productId = new ArrayList<>();
        final List<String> videos = new ArrayList<>();
        // the image click listener's own position is the image index, so keep the item's
        final int itemPosition = position;

        if (photos != null && photos.size() > 0) {
            for (int i = 0; i < photos.size(); i++) {
                urls.add(photos.get(i).getOriginalImg());
                // The product id is turned into a string so it fits the string list passed to the
                // pager.
                productId.add(photos.get(i).getProductId() + "");
                videos.add(photos.get(i).getVideoUrl());
            }

            // Visibility is set back to VISIBLE because a recycled row may have been set to GONE
            // by an earlier post with no media.
            holder.getMultiImagView().setVisibility(View.VISIBLE);
            holder.getMultiImagView().setList(urls);
            // The listener is replaced on every bind, so it always holds the lists of the post
            // currently in this row.
            holder.getMultiImagView().setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Here position is the tapped image index and becomes the pager's start page.
                    // The seller id comes from the post the row was bound to.
                    BigImagePagerActivity.startImagePagerActivity(videos, list.get(itemPosition).getSellerInfoVO().getSellerUserId(), activity, urls, productId, position, false);
                }
            });
        } else {
            // GONE rather than INVISIBLE, so the empty grid takes no space in the row.
            holder.getMultiImagView().setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Caches the child views of one item_circle row, so binding avoids repeated findViewById
     * lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView imgLogo;
        private TextView tvShopName;
        private TextView tvTime;
        private TextView urlTipTv;
        private MultiImageView multiImagView;
        private TextView tvEyes, tvFavorite, tvComent;
        private ImageView favortBtn;
        private ImageView btnComment;

        public ImageView getImgLogo() {
            return imgLogo;
        }

        public TextView getTvShopName() {
            return tvShopName;
        }

        public TextView getTvTime() {
            return tvTime;
        }

        public TextView getUrlTipTv() {
            return urlTipTv;
        }

        public MultiImageView getMultiImagView() {
            return multiImagView;
        }

        public TextView getTvEyes() {
            return tvEyes;
        }

        public TextView getTvFavorite() {
            return tvFavorite;
        }

        public TextView getTvComent() {
            return tvComent;
        }

        public ImageView getFavortBtn() {
            return favortBtn;
        }

        public ImageView getBtnComment() {
            return btnComment;
        }

        /**
         * Every lookup runs once when the holder is created. If an id is missing from the layout,
         * that field stays null.
         */
        public MyHolder(final View itemView) {
            super(itemView);
            imgLogo = (ImageView) itemView.findViewById(R.id.imgLogo);
            tvShopName = (TextView) itemView.findViewById(R.id.tvShopName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            urlTipTv = (TextView) itemView.findViewById(R.id.urlTipTv);
            multiImagView = (MultiImageView) itemView.findViewById(R.id.multiImagView);
            tvEyes = (TextView) itemView.findViewById(R.id.tvEyes);
            tvFavorite = (TextView) itemView.findViewById(R.id.tvFavorite);
            tvComent = (TextView) itemView.findViewById(R.id.tvComent);
            favortBtn = (ImageView) itemView.findViewById(R.id.favortBtn);
            btnComment = (ImageView) itemView.findViewById(R.id.btnComment);

        }
    }


}
