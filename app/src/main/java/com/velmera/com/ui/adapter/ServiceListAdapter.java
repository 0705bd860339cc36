/*
 * Shows after-sale service entries, each with the shop name, a status label chosen by type, and a
 * horizontal nested RecyclerView listing the entry's products. Taps on the details and contact
 * views are reported through BaseQuickAdapter's item-child click listener, which the host sets.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ServiceListBean;

import java.util.List;

public class ServiceListAdapter extends BaseQuickAdapter<ServiceListBean.ServiceListData.ServiceListArray, BaseViewHolder> {
    private ServiceListChildAdapter adapter;

    public ServiceListAdapter(@Nullable List<ServiceListBean.ServiceListData.ServiceListArray> data) {
        super(R.layout.item_service_list, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ServiceListBean.ServiceListData.ServiceListArray list) {
        // A new child adapter and layout manager are made on every bind, so this field holds only
        // the adapter of the last row bound.
        adapter = new ServiceListChildAdapter(mContext, list.getProductVOList());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setLayoutManager(manager);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setAdapter(adapter);
        viewHolder.setText(R.id.shop_name, list.getSellerUserVO().getShopTitle());
        // Type "1" shows return, "2" exchange, "3" refund, and any other value cancel order.
        if (list.getType().equals("1")) {
            viewHolder.setText(R.id.status, "退货");
        } else if (list.getType().equals("2")) {
            viewHolder.setText(R.id.status, "换货");
        } else if (list.getType().equals("3")) {
            viewHolder.setText(R.id.status, "退款");
        } else {
            viewHolder.setText(R.id.status, "取消订单");
        }
        // Registers these ids with BaseQuickAdapter so the host's item-child click listener learns
        // which control was tapped.
        viewHolder.addOnClickListener(R.id.look_details);
        viewHolder.addOnClickListener(R.id.contact);


    }

}
