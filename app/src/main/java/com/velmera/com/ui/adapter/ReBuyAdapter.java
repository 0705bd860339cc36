/*
 * Shows past orders for re-buying, one row per shop. Each row shows a horizontal strip of the
 * order's products drawn by OrderAllChildAdapterTwo, the shop name, an item count and the paid
 * amount. Taps on again_buy and contact are registered as child clicks, so BaseQuickAdapter passes
 * them to whatever child click listener the owner sets.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ReBuyBean;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ReBuyView;

import java.util.List;

public class ReBuyAdapter extends BaseQuickAdapter<ReBuyBean.ReBuyData.ReBuyBeanData,BaseViewHolder> {
    OrderAllChildAdapterTwo adapter;
    ReBuyView reBuyView;
    public ReBuyAdapter(ReBuyView reBuyView,@Nullable List<ReBuyBean.ReBuyData.ReBuyBeanData> data) {
        super(R.layout.item_rebuy, data);
        this.reBuyView = reBuyView;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReBuyBean.ReBuyData.ReBuyBeanData list) {
        // A new product adapter and horizontal layout manager are built on every convert. The
        // field keeps only the last one.
        adapter = new OrderAllChildAdapterTwo(mContext,list.getProductVOList());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView)viewHolder.getView(R.id.recyclerView)).setLayoutManager(manager);
        ((RecyclerView)viewHolder.getView(R.id.recyclerView)).setAdapter(adapter);
        viewHolder.setText(R.id.shop_name, list.getSellerInfoVO().getShopTitle());
        // Reads as "total N items", e.g. a product count of 3 gives "共3件商品".
        viewHolder.setText(R.id.shop_count, "共" + list.getProductCount()+"件商品");
        // The paid amount is formatted by Utils.priceFormat and prefixed with "¥".
        viewHolder.setText(R.id.allMony,"¥"+ Utils.priceFormat(list.getActualPaymentAmount()));
        viewHolder.addOnClickListener(R.id.again_buy);
        viewHolder.addOnClickListener(R.id.contact);
    }
}
