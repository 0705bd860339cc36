/*
 * Shows the product lines of one order's details, one row per entry in the order's product list.
 * Each row carries price, quantity, specification name and photo, plus the after-sale and deposit
 * controls that the order status and each product's status allow. Applying for service and adding
 * back to the cart are delegated to the OrderDetailsView passed in, while the after-sale label
 * opens ServiceDetailsActivity directly. A tap on the whole row reaches the optional
 * OnItemClickListener through onClick, which reads the position that onBindViewHolder stores as
 * the row's tag.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.OrderDetailsBean;
import com.velmera.com.ui.activity.ServiceDetailsActivity;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.OrderDetailsView;

/**
 * Implements View.OnClickListener itself, so a single listener instance serves the root view of
 * every row.
 */
public class OrderDetailsAdapter extends RecyclerView.Adapter<OrderDetailsAdapter.MyHolder> implements View.OnClickListener {
    private OrderDetailsView detailsView;
    /**
     * The whole order: rows come from its product list, and the branch choice in binding comes
     * from its order status.
     */
    private OrderDetailsBean.OrderDetailsData list;
    private Context context;

    /**
     * The order data is stored as given; a null order yields zero rows through getItemCount, so
     * binding never sees it.
     */
    public OrderDetailsAdapter(OrderDetailsView orderAllView,
                               Context context,
                               OrderDetailsBean.OrderDetailsData list) {
        this.list = list;
        this.context = context;
        this.detailsView = orderAllView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, and the adapter itself becomes the root's click listener so
        // that row taps route through onClick.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_details, null);
        view.setOnClickListener(this);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {

        // Example: a count of 2 displays x 2.
        holder.getCount().setText("x " + list.getOrderDetailsProductVOList().get(position).getProductItemCount());

        // A modified amount, when present, takes precedence over the item's list price.
        if (list.getOrderDetailsProductVOList().get(position).getModifyAmount() != null) {
            holder.getGood_money().setText("¥ " + Utils.priceFormat(list.getOrderDetailsProductVOList().get(position).getModifyAmount().doubleValue()));
        } else {
            holder.getGood_money().setText("¥ " + Utils.priceFormat(list.getOrderDetailsProductVOList().get(position).getProductItemPrice().doubleValue()));
        }
        holder.getSort().setText(list.getOrderDetailsProductVOList().get(position).getProductItemName());
        holder.getGood_name().setText(list.getOrderDetailsProductVOList().get(position).getProductName());
        // Glide shows icon_logo while loading and on failure, and caches the source image on disk.
        Glide.with(context).load(list.getOrderDetailsProductVOList().get(position).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());
        // These listeners capture the position from this bind and index the product list with it
        // at click time. They are replaced on each bind, so a recycled holder acts on its current
        // row.
        holder.getApply_service().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsView.startApplyService(position);
            }
        });
        holder.getAdd_shop_cart().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsView.requstOrderShopCart(list.getOrderDetailsProductVOList().get(position).getProductId(),
                        list.getOrderDetailsProductVOList().get(position).getProductItemId(),
                        list.getOrderDetailsProductVOList().get(position).getProductItemCount());
            }
        });
        // Opens the after-sale details screen, passing this product's afterSaleId as the
        // afterSaleId extra.
        holder.getTuikuan_status().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ServiceDetailsActivity.class);
                intent.putExtra("afterSaleId", list.getOrderDetailsProductVOList().get(position).getAfterSaleId());
                context.startActivity(intent);
            }
        });
        // All three action views are hidden first because holders are recycled and the branches
        // below only ever make them visible.
        holder.getApply_service().setVisibility(View.GONE);
        holder.getAdd_shop_cart().setVisibility(View.GONE);
        holder.getTuikuan_status().setVisibility(View.GONE);
        // Only an order with status 05 gets per-product actions. Product status 0 offers applying
        // for service, 1 offers adding to the cart, and 2 or 3 show the after-sale label as in
        // progress (售后中) or succeeded (售后成功). Any other product status leaves all three hidden.
        // getOrderStatus and getProductStatus must be non-null.
        if (list.getOrderStatus().equals("05")) {
            if (list.getOrderDetailsProductVOList().get(position).getProductStatus().equals("0")) {
                holder.getApply_service().setVisibility(View.VISIBLE);
            }
            if (list.getOrderDetailsProductVOList().get(position).getProductStatus().equals("1")) {
                holder.getAdd_shop_cart().setVisibility(View.VISIBLE);
            }
            if (list.getOrderDetailsProductVOList().get(position).getProductStatus().equals("2")) {
                holder.getTuikuan_status().setVisibility(View.VISIBLE);
                holder.getTuikuan_status().setText("售后中");
            }
            if (list.getOrderDetailsProductVOList().get(position).getProductStatus().equals("3")) {
                holder.getTuikuan_status().setVisibility(View.VISIBLE);
                holder.getTuikuan_status().setText("售后成功");
            }
            // A deposit counts as absent when it is null or when its formatted form is 0.00. In
            // that case the deposit block becomes INVISIBLE, keeping its space, and its label
            // becomes GONE. Under status 05 the label stays GONE even when a deposit is shown.
            if (list.getOrderDetailsProductVOList().get(position).getDepositAmount() != null) {
                if (Utils.priceFormat(list.getOrderDetailsProductVOList().get(position).getDepositAmount().doubleValue()).equals("0.00")) {
                    holder.getHandsel().setVisibility(View.INVISIBLE);
                    holder.getTv_handsel().setVisibility(View.GONE);
                } else {
                    holder.getHandsel().setVisibility(View.VISIBLE);
                    holder.getTv_handsel().setVisibility(View.GONE);
                    // Deposit shown = modified amount × quantity × rate / 100, for example 50.0 ×
                    // 2 × (20 / 100) = 20.0. It reads modifyAmount without the fallback used for
                    // the price, so modifyAmount must be set whenever a nonzero deposit is
                    // present.
                    double handsel = list.getOrderDetailsProductVOList().get(position).getModifyAmount().doubleValue() * list.getOrderDetailsProductVOList().get(position).getProductItemCount() * (list.getOrderDetailsProductVOList().get(position).getDepositRate().doubleValue() / 100.0);
                    holder.getHandsel_money().setText("¥ " + Utils.priceFormat(handsel));
                }
            } else {
                holder.getHandsel().setVisibility(View.INVISIBLE);
                holder.getTv_handsel().setVisibility(View.GONE);
            }
        } else {

            // Outside status 05 no action views are shown. The deposit block follows the same
            // null-or-zero rule, but a nonzero deposit also shows its label.
            if (list.getOrderDetailsProductVOList().get(position).getDepositAmount() != null) {
                if (Utils.priceFormat(list.getOrderDetailsProductVOList().get(position).getDepositAmount().doubleValue()).equals("0.00")) {
                    holder.getHandsel().setVisibility(View.INVISIBLE);
                    holder.getTv_handsel().setVisibility(View.GONE);
                } else {
                    holder.getHandsel().setVisibility(View.VISIBLE);
                    holder.getTv_handsel().setVisibility(View.VISIBLE);
                    // Same formula as under status 05: modified amount × quantity × rate / 100.
                    double handsel = list.getOrderDetailsProductVOList().get(position).getModifyAmount().doubleValue() * list.getOrderDetailsProductVOList().get(position).getProductItemCount() * (list.getOrderDetailsProductVOList().get(position).getDepositRate().doubleValue() / 100.0);
                    holder.getHandsel_money().setText("¥ " + Utils.priceFormat(handsel));
                }
            } else {
                holder.getHandsel().setVisibility(View.INVISIBLE);
                holder.getTv_handsel().setVisibility(View.GONE);
            }

        }

        // The tag must be the adapter position, because onClick casts it to Integer and passes it
        // on.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Once the order is set, getOrderDetailsProductVOList must be non-null.
        return list == null ? 0 : list.getOrderDetailsProductVOList().size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, row taps are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    /**
     * Looks up every child view once at construction, so later binds reuse the references instead
     * of searching the view tree again.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private ImageView shopImg;
        private TextView good_name, good_money, sort, count, tv_handsel;
        private LinearLayout handsel;
        private TextView handsel_money, apply_service, tuikuan_status, add_shop_cart;

        public LinearLayout getHandsel() {
            return handsel;
        }

        public TextView getTv_handsel() {
            return tv_handsel;
        }

        public TextView getHandsel_money() {
            return handsel_money;
        }

        public ImageView getShopImg() {
            return shopImg;
        }

        public TextView getGood_name() {
            return good_name;
        }

        public TextView getGood_money() {
            return good_money;
        }

        public TextView getSort() {
            return sort;
        }

        public TextView getCount() {
            return count;
        }

        public TextView getApply_service() {
            return apply_service;
        }

        public TextView getTuikuan_status() {
            return tuikuan_status;
        }

        public TextView getAdd_shop_cart() {
            return add_shop_cart;
        }

        public MyHolder(View itemView) {
            super(itemView);
            shopImg = (ImageView) itemView.findViewById(R.id.shopImg);
            good_name = (TextView) itemView.findViewById(R.id.good_name);
            good_money = (TextView) itemView.findViewById(R.id.good_money);
            sort = (TextView) itemView.findViewById(R.id.sort);
            count = (TextView) itemView.findViewById(R.id.count);
            handsel = (LinearLayout) itemView.findViewById(R.id.handsel);
            tv_handsel = (TextView) itemView.findViewById(R.id.tv_handsel);
            handsel_money = (TextView) itemView.findViewById(R.id.handsel_money);
            apply_service = (TextView) itemView.findViewById(R.id.apply_service);
            tuikuan_status = (TextView) itemView.findViewById(R.id.tuikuan_status);
            add_shop_cart = (TextView) itemView.findViewById(R.id.add_shop_cart);
        }


    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * Receives the tapped row view and the position stored in its tag.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Stays null until setOnItemClickListener is called, and onClick checks for that.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
