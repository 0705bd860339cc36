/*
 * Binds each product of one re-buy order to a row with the item photo and an "x n" quantity label.
 * There is no click handling, and the list is used as given, so what shows changes only when the
 * caller edits the list and notifies the adapter.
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
import com.velmera.com.app.model.bean.ReBuyBean;

import java.util.List;

/**
 * The products of one order row of the re-buy list: photo and quantity.
 */
public class OrderAllChildAdapterTwo extends RecyclerView.Adapter<OrderAllChildAdapterTwo.MyHolder> {
    private List<ReBuyBean.ReBuyData.ReBuyBeanData.ProductVOList> list;
    private Context context;

    public OrderAllChildAdapterTwo(Context context, List<ReBuyBean.ReBuyData.ReBuyBeanData.ProductVOList> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the row takes the parent's layout params and RecyclerView does
        // the attaching.
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_child, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Quantity text is "x " plus the count, so a count of 5 shows "x 5".
        holder.count.setText("x " + list.get(position).getCount());
        // icon_logo is shown while loading and on error; DiskCacheStrategy.SOURCE keeps the
        // original file on disk for rebinds.
        Glide.with(context).load(list.get(position).getProductItemPhoto()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.shopImg);
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        ImageView shopImg;
        TextView count;

        public MyHolder(View itemView) {
            super(itemView);
            shopImg = (ImageView) itemView.findViewById(R.id.shopImg);
            count = (TextView) itemView.findViewById(R.id.count);
        }
    }
}
