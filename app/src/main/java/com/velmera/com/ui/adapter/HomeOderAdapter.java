/*
 * Renders each order as a shop card with a horizontal strip of its products, a "共N件商品" item count
 * and the paid amount formatted by Utils.priceFormat. Every bind builds a fresh
 * HomeOderChildAdapter and layout manager for the nested list, so the strip always matches the
 * order being bound. Taps on again_buy, contact and shop_name go to the item-child click callback.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.HomeOrderBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class HomeOderAdapter extends BaseQuickAdapter<HomeOrderBean.HomeOrderData, BaseViewHolder> {
    /**
     * Reassigned on each bind, so it only refers to the child adapter of the row bound most
     * recently.
     */
    private HomeOderChildAdapter adapter;

    public HomeOderAdapter(@Nullable List<HomeOrderBean.HomeOrderData> data) {
        super(R.layout.item_home_order, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, HomeOrderBean.HomeOrderData list) {
        adapter = new HomeOderChildAdapter(mContext, list.getProductVOList());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setLayoutManager(manager);
        ((RecyclerView) viewHolder.getView(R.id.recyclerView)).setAdapter(adapter);
        // getSellerInfoVO and getActualPaymentAmount are dereferenced directly, so every order
        // must carry both.
        viewHolder.setText(R.id.shop_name, list.getSellerInfoVO().getShopTitle());
        viewHolder.setText(R.id.shop_count, "共" + list.getProductCount() + "件商品");
        viewHolder.setText(R.id.allMony, "¥ " + Utils.priceFormat(list.getActualPaymentAmount().doubleValue()));
        viewHolder.addOnClickListener(R.id.again_buy);
        viewHolder.addOnClickListener(R.id.contact);
        viewHolder.addOnClickListener(R.id.shop_name);
    }
}
