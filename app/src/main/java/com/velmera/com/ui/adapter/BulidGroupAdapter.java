/*
 * Shows FriendBean shops in a RecyclerView with a hand-written holder. Each row gets the shop
 * title, the purchase count, the plain amount, a rounded logo loaded by Glide and a badge chosen
 * from the certification level. MyHolder finds its five views once, when it is created, and
 * exposes them through getters, so binding only sets content.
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
import com.velmera.com.app.model.bean.FriendBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BulidGroupAdapter extends RecyclerView.Adapter<BulidGroupAdapter.MyHolder> {
    List<FriendBean> list;
    private Context context;

    public BulidGroupAdapter(Context context, List<FriendBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_* attributes are not applied.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_build_group,null);
        MyHolder holder=new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.getName().setText(list.get(position).getShopTitle());
        // Count and amount become text by string concatenation, so the amount is shown without
        // price formatting.
        holder.getBuy_count().setText(list.get(position).getShoppingCount()+"");
        holder.getTans_account().setText(list.get(position).getShoppingAmount()+"");
        // RoundedCornersTransformation gets a radius of 20 and a margin of 0 on all corners.
        Glide.with(context).load(list.get(position).getShopLogo())
                .bitmapTransform(new RoundedCornersTransformation(context,20,0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.icon_logo) //占位图
                .error(R.mipmap.icon_logo)  //加载错误的图
                .crossFade() //淡入淡出
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)   //磁盘缓存原图
                .into(holder.getShopImg());  //加载到ImageView
        // Badge rule: a null level hides the badge, "0" shows icon_glod_vip, "1" shows
        // icon_bojin_vip and any other value shows icon_diamos_vip. Visibility is set in both
        // branches because a recycled row keeps the previous row's state.
        if (list.get(position).getCertificationLevel()==null){
            holder.getVip().setVisibility(View.GONE);
        }else {
            holder.getVip().setVisibility(View.VISIBLE);
            if (list.get(position).getCertificationLevel().equals("0")){
                holder.getVip().setImageResource(R.mipmap.icon_glod_vip);
            }else if (list.get(position).getCertificationLevel().equals("1")){
                holder.getVip().setImageResource(R.mipmap.icon_bojin_vip);
            }else {
                holder.getVip().setImageResource(R.mipmap.icon_diamos_vip);
            }
        }
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list==null?0:list.size();
    }
    /**
     * Caches the row's view lookups so they are not repeated on every bind.
     */
    public static class MyHolder extends  RecyclerView.ViewHolder{

        private ImageView shopImg;
        private TextView name;
        private ImageView vip;
        private TextView buy_count;
        private TextView tans_account;

        public ImageView getShopImg() {
            return shopImg;
        }

        public void setShopImg(ImageView shopImg) {
            this.shopImg = shopImg;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public ImageView getVip() {
            return vip;
        }

        public void setVip(ImageView vip) {
            this.vip = vip;
        }

        public TextView getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(TextView buy_count) {
            this.buy_count = buy_count;
        }

        public TextView getTans_account() {
            return tans_account;
        }

        public void setTans_account(TextView tans_account) {
            this.tans_account = tans_account;
        }

        /**
         * findViewById runs once per holder here rather than on each onBindViewHolder call.
         */
        public MyHolder(View itemView) {
            super(itemView);
            shopImg=(ImageView)itemView.findViewById(R.id.shopImg);
            name=(TextView)itemView.findViewById(R.id.name);
            vip=(ImageView) itemView.findViewById(R.id.vip);
            buy_count=(TextView)itemView.findViewById(R.id.buy_count);
            tans_account=(TextView)itemView.findViewById(R.id.tans_account);
        }
    }
}
