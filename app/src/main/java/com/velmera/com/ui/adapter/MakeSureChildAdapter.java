/*
 * Lists the products inside one seller card of the order confirmation screen: name, variant name,
 * quantity, price and a center-cropped photo per row. MakeSureAdapter creates one of these on
 * every bind of a seller card and hands it that seller's product list.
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
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class MakeSureChildAdapter extends RecyclerView.Adapter<MakeSureChildAdapter.MyHolder> {
    /**
     * Null is allowed and yields no rows.
     */
    private List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList;
    private Context context;
    /**
     * Holds the quantity of the row bound most recently. It is overwritten on each bind and read
     * only to build that row's label.
     */
    int count;
    public MakeSureChildAdapter(Context context, List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList) {
        this.cbeanList = cbeanList;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_sure_child, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        count=cbeanList.get(position).getProductItemCount();
        // A quantity of 3, for example, is shown as "x 3".
        holder.getCount().setText("x "+count);
        holder.getGood_name().setText(cbeanList.get(position).getProductName());
        holder.getPrice().setText("¥ " + Utils.priceFormat(cbeanList.get(position).getProductItemPrice()));
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        // The logo icon fills in while loading and when the photo fails, and SOURCE disk caching
        // keeps the original download.
        Glide.with(context).load(cbeanList.get(position).getProductItemPhoto()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.getShopImg());
        // Each row's view id becomes its position; for example, the third row gets id 2.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return cbeanList == null ? 0 : cbeanList.size();
    }

    /**
     * Caches the five row views once per holder so binds skip repeated lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView good_name;
        private TextView sort;
        private TextView count;
        private TextView price;
        private ImageView shopImg;

        public TextView getSort() {
            return sort;
        }

        public TextView getPrice() {
            return price;
        }

        public TextView getCount() {
            return count;
        }

        public ImageView getShopImg() {
            return shopImg;
        }

        public TextView getGood_name() {
            return good_name;
        }

        public MyHolder(View itemView) {
            super(itemView);
            good_name = (TextView) itemView.findViewById(R.id.good_name);
            sort = (TextView) itemView.findViewById(R.id.sort);
            count = (TextView) itemView.findViewById(R.id.count);
            price = (TextView) itemView.findViewById(R.id.price);
            shopImg = (ImageView) itemView.findViewById(R.id.shopImg);

        }
    }
}
