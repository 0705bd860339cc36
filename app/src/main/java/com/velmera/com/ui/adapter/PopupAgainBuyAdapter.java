/*
 * Shows the buy-again popup's cart grouped by shop. Each outer row shows a shop title, a contact
 * button and a nested vertical list of that shop's products, drawn by PopupAgainBuyChildAdapter.
 * The outer row index is passed to each child adapter as its parent index, so count and spec
 * requests sent through PopupAgainBuyView carry both the shop and the product position. Tapping
 * contact opens ChatActivity for the seller, or shows a long toast when the seller key is null.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.PopupAgainBuyView;

import java.util.List;

public class PopupAgainBuyAdapter extends RecyclerView.Adapter<PopupAgainBuyAdapter.MyHolder> {
    /**
     * One entry per shop. getItemCount treats a null list as empty, but binding assumes each entry
     * and its seller info are non-null.
     */
    private List<ShopCartBean.ShopCartData.CartVOList> list;
    private Context context;
    private PopupAgainBuyView buyView;
    private Activity activity;

    public PopupAgainBuyAdapter(PopupAgainBuyView buyView, Activity activity, Context context, List<ShopCartBean.ShopCartData.CartVOList> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.buyView = buyView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_again_buy, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // A fresh child adapter is built on every bind, so a recycled holder never keeps the
        // previous shop's products. holder.adapter keeps only the latest one.
        holder.adapter = new PopupAgainBuyChildAdapter(buyView, position, activity, context, list.get(position).getCartProductVOList());
        holder.recyclerView.setAdapter(holder.adapter);
        holder.getTextView().setText(list.get(position).getSellerInfoVO().getShopTitle());
        // The listener reads the list at the position captured at bind time, so the list must be
        // rebound after it changes for clicks to hit the right shop.
        holder.getContact().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat needs the seller app key as its user id. With a null key the activity is
                // not started and the toast reports that the userId could not be obtained.
                if (list.get(position).getSellerInfoVO().getSellerAppkey() != null) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    // The userId goes in through a Bundle while name and logo are added directly.
                    // All three end up in the same intent extras.
                    bundle.putString("userId", list.get(position).getSellerInfoVO().getSellerAppkey());
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", list.get(position).getSellerInfoVO().getShopTitle());
                    intent.putExtra("objectHeadImageUrl", list.get(position).getSellerInfoVO().getShopLogo());
                    context.startActivity(intent);
                } else {
                    ToastUitl.showLong("获取userId失败");
                }
            }
        });
        // The shop entry is stored as the row's tag for code that reads the item view.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Each holder creates its own LinearLayoutManager once in the constructor, because a layout
     * manager can serve only one RecyclerView. Later binds swap only the adapter.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager manager;
        private PopupAgainBuyChildAdapter adapter;
        private TextView shop_name, contact;

        public TextView getContact() {
            return contact;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public TextView getTextView() {
            return shop_name;
        }

        public MyHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            contact = (TextView) itemView.findViewById(R.id.contact);
            manager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(manager);
        }
    }
}
