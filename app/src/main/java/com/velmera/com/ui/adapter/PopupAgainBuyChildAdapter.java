/*
 * Renders one shop's cart products inside the buy-again popup: photo, name, spec, unit price and
 * quantity. The parent field is this shop's row index in the outer adapter. Every spec or count
 * request forwards both parent and the product position so PopupAgainBuyView can locate the item.
 * Add asks for count plus one. Subtract asks only while the count is above one, so a quantity
 * below one is never requested. The adapter never changes counts itself; the displayed numbers
 * change only after the data is updated and rebound.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.ui.view.PopupAgainBuySort;
import com.velmera.com.view.PopupAgainBuyView;

import java.util.List;

public class PopupAgainBuyChildAdapter extends RecyclerView.Adapter<PopupAgainBuyChildAdapter.MyHolder> {
    private List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList;
    private Context context;
    private PopupAgainBuySort buySort;
    private PopupAgainBuyView buyView;
    private Activity activity;
    /**
     * This is the shop index, not a view. onCreateViewHolder's parameter of the same name shadows
     * it, which is why the listeners write PopupAgainBuyChildAdapter.this.parent.
     */
    private int parent;

    public PopupAgainBuyChildAdapter(PopupAgainBuyView buyView, int parent, Activity activity, Context context, List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList) {
        this.cbeanList = cbeanList;
        this.context = context;
        this.activity = activity;
        this.parent = parent;
        this.buyView = buyView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_again_buy_child, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        holder.getShop_tittle().setText(cbeanList.get(position).getProductName());
        // Prefixing "" turns the number into a string, so setText(CharSequence) is used instead of
        // setText(int), which would treat the count as a string resource id.
        holder.getTv_commodity_show_num().setText("" + cbeanList.get(position).getProductItemCount());
        // The price is appended as-is with no formatting, e.g. 12.5 shows as "¥ 12.5".
        holder.getPrice().setText("¥ " + cbeanList.get(position).getProductItemPrice());
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        // The app logo is shown while the photo loads and when loading fails.
        // DiskCacheStrategy.SOURCE caches the original downloaded image.
        Glide.with(context)
                .load(cbeanList.get(position).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());
        holder.getSort().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new spec popup is built on every tap from this row's product, item and cart
                // ids plus the current spec name. The popup is given both indexes so its result
                // can be routed back through buyView.
                buySort = new PopupAgainBuySort(buyView, PopupAgainBuyChildAdapter.this.parent, position, activity, cbeanList.get(position).getProductId(), cbeanList.get(position).getProductItemId(), cbeanList.get(position).getSystemShoppingCartId(), cbeanList.get(position).getProductItemName());
                buySort.showPopupWindow();
            }
        });
        holder.getIv_add().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with a count of 3, this requests 4 for this cart id.
                int count = cbeanList.get(position).getProductItemCount() + 1;
                buyView.requstUpdataProductCount(PopupAgainBuyChildAdapter.this.parent, position, count, cbeanList.get(position).getSystemShoppingCartId());
            }
        });
        holder.getIv_sub().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a count of 1 nothing is sent; with a count of 2 it requests 1.
                if (cbeanList.get(position).getProductItemCount() > 1) {
                    int count = cbeanList.get(position).getProductItemCount() - 1;
                    buyView.requstUpdataProductCount(PopupAgainBuyChildAdapter.this.parent, position, count, cbeanList.get(position).getSystemShoppingCartId());
                }
            }
        });
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        return cbeanList == null ? 0 : cbeanList.size();
    }

    /**
     * The holder looks up its child views once and exposes them through getters for binding.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView shopImg;
        private TextView shop_tittle, price, sort;
        private TextView iv_add, iv_sub;
        private TextView tv_commodity_show_num;

        public ImageView getShopImg() {
            return shopImg;
        }

        public TextView getShop_tittle() {
            return shop_tittle;
        }

        public TextView getPrice() {
            return price;
        }

        public TextView getSort() {
            return sort;
        }

        public TextView getIv_add() {
            return iv_add;
        }

        public TextView getIv_sub() {
            return iv_sub;
        }

        public TextView getTv_commodity_show_num() {
            return tv_commodity_show_num;
        }

        public MyHolder(View itemView) {
            super(itemView);
            shopImg = (ImageView) itemView.findViewById(R.id.shopImg);
            shop_tittle = (TextView) itemView.findViewById(R.id.shop_tittle);
            price = (TextView) itemView.findViewById(R.id.price);
            sort = (TextView) itemView.findViewById(R.id.sort);
            iv_add = (TextView) itemView.findViewById(R.id.iv_add);
            iv_sub = (TextView) itemView.findViewById(R.id.iv_sub);
            tv_commodity_show_num = (TextView) itemView.findViewById(R.id.tv_commodity_show_num);
        }
    }
}
