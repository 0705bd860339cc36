/*
 * Binds one order-list row per order. Each row gets a horizontal nested list of the order's
 * products, plus the shop title, item count and paid amount. It also gets a set of action buttons
 * whose visibility depends on the order's status code and, for some statuses, on its delivery
 * method. Taps on those buttons are registered as child clicks, so BaseQuickAdapter passes them to
 * whatever item-child click listener the owning screen sets; this adapter never decides what they
 * do. Because rows are recycled, each status branch sets the visibility of all ten status and
 * action views explicitly.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.utils.Utils;

import java.util.List;

/**
 * Each item is one order entry of MyOrderListBean, bound by convert into R.layout.item_order_all.
 */
public class OrderAllAdapter extends BaseQuickAdapter<MyOrderListBean.MyOrderListData.ListData, BaseViewHolder> {
    /**
     * Holds only the child adapter built for the most recently bound row; convert replaces it on
     * every call, so it does not track any particular row.
     */
    OrderAllChildAdapter adapter;


    /**
     * The list is handed to BaseQuickAdapter, which keeps it as the row source and inflates
     * item_order_all for each row.
     */
    public OrderAllAdapter(@Nullable List<MyOrderListBean.MyOrderListData.ListData> data) {
        super(R.layout.item_order_all, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyOrderListBean.MyOrderListData.ListData list) {
        // A new child adapter and layout manager are built on every bind, so a recycled row's
        // nested list shows this order's products rather than the previous ones.
        adapter = new OrderAllChildAdapter(mContext, list.getProductVOList());
        // HORIZONTAL with reverseLayout false lays the product thumbnails out left to right in one
        // scrolling strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setLayoutManager(layoutManager);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setAdapter(adapter);

        // getSellerInfoVO must not return null here, or the bind throws.
        viewHolder.setText(R.id.shop_name, list.getSellerInfoVO().getShopTitle());
        // Example: a product count of 3 produces the text 共3件商品 (3 items in total).
        viewHolder.setText(R.id.shop_count, "共" + list.getProductCount() + "件商品");
        // The paid amount goes through Utils.priceFormat and is prefixed with the yuan sign.
        viewHolder.setText(R.id.allMony, "¥" + Utils.priceFormat(list.getActualPaymentAmount()));
        viewHolder.getView(R.id.already_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Registering these ids makes BaseQuickAdapter forward taps on them, with the row
        // position, to the item-child click listener. All eight are registered on every bind,
        // whichever of them the status branch below hides.
        viewHolder.addOnClickListener(R.id.go_pay);
        viewHolder.addOnClickListener(R.id.rebuy);
        viewHolder.addOnClickListener(R.id.remind_fahuo);
        viewHolder.addOnClickListener(R.id.cancel_order);
        viewHolder.addOnClickListener(R.id.sure_shouhuo);
        viewHolder.addOnClickListener(R.id.select_trans);
        viewHolder.addOnClickListener(R.id.contact);
        viewHolder.addOnClickListener(R.id.before_pay);
        // Status codes are compared as strings, so getOrderStatus must be non-null. The ifs are
        // not chained, but the codes are distinct, so at most one branch runs. A code outside 01
        // to 09 runs none, leaving the visibilities that an earlier binding of the recycled view
        // set. 01 (awaiting payment) offers cancel and pay.
        if (list.getOrderStatus().equals("01")) {
            viewHolder.setText(R.id.status, "待付款");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
        }
        // 02 (awaiting shipment) shows only the remind-shipment button.
        if (list.getOrderStatus().equals("02")) {
            viewHolder.setText(R.id.status, "待发货");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
        }
        // 03 shows the same label and the same single remind-shipment button as 02.
        if (list.getOrderStatus().equals("03")) {
            viewHolder.setText(R.id.status, "待发货");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
        }

        // 04 (awaiting receipt) offers confirm-receipt, plus select_trans depending on the
        // delivery method.
        if (list.getOrderStatus().equals("04")) {
            viewHolder.setText(R.id.status, "待收货");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
            // The single | evaluates both equals calls, so getDeliveryMethod must be non-null.
            // Methods 01 and 02 hide select_trans and any other value shows it; for example,
            // method 03 makes it visible.
            if (list.getDeliveryMethod().equals("01") | list.getDeliveryMethod().equals("02")) {
                viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.select_trans).setVisibility(View.VISIBLE);
            }

        }
        // 05 hides the status label and shows order_finish in its place; the status text is still
        // written even though the label is hidden. Rebuy is offered.
        if (list.getOrderStatus().equals("05")) {
            viewHolder.getView(R.id.status).setVisibility(View.GONE);
            viewHolder.setText(R.id.status, "已完成");
            viewHolder.getView(R.id.order_finish).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.VISIBLE);
            // Same delivery-method rule for select_trans as under 04.
            if (list.getDeliveryMethod().equals("01") | list.getDeliveryMethod().equals("02")) {
                viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.select_trans).setVisibility(View.VISIBLE);
            }
        }
        // 06 (cancelled) offers only rebuy.
        if (list.getOrderStatus().equals("06")) {
            viewHolder.setText(R.id.status, "已取消");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.VISIBLE);
        }
        // 07 (received, awaiting payment) shows before_pay and applies the delivery-method rule to
        // select_trans.
        if (list.getOrderStatus().equals("07")) {
            viewHolder.setText(R.id.status, "已收货待支付");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
            if (list.getDeliveryMethod().equals("01") | list.getDeliveryMethod().equals("02")) {
                viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.select_trans).setVisibility(View.VISIBLE);
            }
        }
        // 08 (awaiting seller confirmation) shows only the status label. Both branches of the
        // delivery check below hide select_trans, so the method does not change the outcome here.
        if (list.getOrderStatus().equals("08")) {
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.status, "待商家确认");
            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
            if (list.getDeliveryMethod().equals("01") | list.getDeliveryMethod().equals("02")) {
                viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            } else {
                viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            }
        }
        // 09 (refund) shows the status label and hides every action button.
        if (list.getOrderStatus().equals("09")) {
            viewHolder.setText(R.id.status, "退款");
            viewHolder.getView(R.id.status).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.order_finish).setVisibility(View.GONE);

            viewHolder.getView(R.id.cancel_order).setVisibility(View.GONE);
            viewHolder.getView(R.id.go_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.remind_fahuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.already_cancel).setVisibility(View.GONE);
            viewHolder.getView(R.id.select_trans).setVisibility(View.GONE);
            viewHolder.getView(R.id.sure_shouhuo).setVisibility(View.GONE);
            viewHolder.getView(R.id.before_pay).setVisibility(View.GONE);
            viewHolder.getView(R.id.rebuy).setVisibility(View.GONE);
        }
    }


}
