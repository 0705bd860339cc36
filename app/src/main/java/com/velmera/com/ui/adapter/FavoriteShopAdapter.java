/*
 * Lists the followed shops by title and logo. Glide loads each logo, with the app logo as both
 * placeholder and error image. Each row view gets the adapter as click listener when created and
 * its position as tag when bound. onClick reads the tag back and forwards it to the
 * OnItemClickListener, if one is set.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FavoriteShopBean;

import java.util.List;

/**
 * The followed shops on the home page: logo and title; a tap reports the row position.
 */
public class FavoriteShopAdapter extends RecyclerView.Adapter<FavoriteShopAdapter.MyHolder> implements View.OnClickListener {
    private List<FavoriteShopBean.FavoriteShopData.ShopLogoVOList> list;
    private Context context;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public FavoriteShopAdapter(Context context, List<FavoriteShopBean.FavoriteShopData.ShopLogoVOList> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_shop, parent, false);
        view.setOnClickListener(this);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.shop_name.setText(list.get(position).getShopTitle());
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, so rebinding the same
        // URL avoids a new fetch. centerCrop fills the ImageView and trims the overflow.
        Glide.with(context).load(list.get(position).getLogoUrl()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.img_logo);
        // Refreshed on each bind so a recycled row reports its current position and not the one it
        // had before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img_logo;
        TextView shop_name;

        public MyHolder(View itemView) {
            super(itemView);
            img_logo = (ImageView) itemView.findViewById(R.id.img_logo);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer position stored as the row's tag during binding.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
