/*
 * Shows the cart product lines of one parent group, whose index is held in parent, in a
 * RecyclerView. It uses PopupAgainBuyChildAdapter.MyHolder as its view holder. Each row shows the
 * item name, product name, count, price and photo. Tapping the item name opens a
 * PopupAgainBuySortTest built from that line's ids and data. The plus and minus buttons ask
 * ReBuyView.requstUpdataProductCount for the new count, and the adapter changes no count itself,
 * so the shown number changes only when cbeanList is updated and rebound.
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
import com.velmera.com.ui.view.PopupAgainBuySortTest;
import com.velmera.com.view.ReBuyView;

import java.util.List;

public class TestChildAdater extends RecyclerView.Adapter<PopupAgainBuyChildAdapter.MyHolder> {

    private List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList;
    private Context context;
    /**
     * Receives every count-change request from the rows.
     */
    private ReBuyView buyView;//v层View
    /**
     * The group index in the outer list, passed back with each request so the receiver knows which
     * group a line belongs to.
     */
    private int parent;//父元素
    /**
     * Holds only the most recently opened popup; each tap replaces it.
     */
    private PopupAgainBuySortTest buySort;
    private Activity activity;

    /**
     * context is used for image loading and activity for the popup; buySort stays null until the
     * first tap.
     */
    public TestChildAdater(Activity activity , ReBuyView buyView, int parent, Context context, List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList) {
        this.cbeanList = cbeanList;
        this.context = context;
        this.buyView = buyView;
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public PopupAgainBuyChildAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent with attachToRoot false, so its layout parameters
        // resolve while RecyclerView attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_again_buy_child, parent, false);
        PopupAgainBuyChildAdapter.MyHolder holder = new PopupAgainBuyChildAdapter.MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PopupAgainBuyChildAdapter.MyHolder holder, final int position) {
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        holder.getShop_tittle().setText(cbeanList.get(position).getProductName());
        // "" + count gives a String, so setText does not look it up as a resource id.
        holder.getTv_commodity_show_num().setText("" + cbeanList.get(position).getProductItemCount());
        // The price is shown as returned, without the priceFormat call other lists use.
        holder.getPrice().setText("¥ " + cbeanList.get(position).getProductItemPrice());
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        // The photo is center-cropped, with the same icon shown as placeholder and on error.
        Glide.with(context).load(cbeanList.get(position).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());
        holder.getSort().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is built on each tap with the parent index, the bind-time
                // position, the ids, name, photo, price, product name and stock amount of this
                // line.
                buySort = new PopupAgainBuySortTest(buyView, parent, position, activity,
                        cbeanList.get(position).getProductId(), cbeanList.get(position).getProductItemId(), cbeanList.get(position).getSystemShoppingCartId(),
                        cbeanList.get(position).getProductItemName(), cbeanList.get(position).getProductItemPhoto(), cbeanList.get(position).getProductItemPrice(),
                        cbeanList.get(position).getProductName(), cbeanList.get(position).getProductItemStockAmount());
                buySort.showPopupWindow();
            }
        });

        holder.getIv_add().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a line with count 3 requests 4 for its shopping-cart id.
                int count = cbeanList.get(position).getProductItemCount() + 1;
                buyView.requstUpdataProductCount(parent, position, count, cbeanList.get(position).getSystemShoppingCartId());
            }
        });

        holder.getIv_sub().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1: a count of 1 sends nothing, and a count of 2
                // requests 1.
                if (cbeanList.get(position).getProductItemCount() > 1) {
                    int count = cbeanList.get(position).getProductItemCount() - 1;
                    buyView.requstUpdataProductCount(parent, position, count, cbeanList.get(position).getSystemShoppingCartId());
                }
            }
        });

        // Sets the row view's id to its position at bind time.
        holder.itemView.setId(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return cbeanList == null ? 0 : cbeanList.size();
    }

    /**
     * Caches the row's child views and exposes them through getters.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView shopImg;
        private TextView shop_tittle;
        private TextView price;
        private TextView sort;
        private TextView iv_add;
        private TextView iv_sub;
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


        /**
         * Looks up each child view once, when the holder is created.
         */
        public MyHolder(View itemView) {
            super(itemView);
            shopImg = itemView.findViewById(R.id.shopImg);
            shop_tittle = itemView.findViewById(R.id.shop_tittle);
            price = itemView.findViewById(R.id.price);
            sort = itemView.findViewById(R.id.sort);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_sub = itemView.findViewById(R.id.iv_sub);
            tv_commodity_show_num = itemView.findViewById(R.id.tv_commodity_show_num);
        }

    }

}
