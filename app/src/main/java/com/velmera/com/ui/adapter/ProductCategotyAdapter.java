/*
 * Shows a shop's product categories in two levels. Each parent category row shows its name and a
 * vertical nested list of its second-level categories, drawn by ProductCategotyChildAdapter. The
 * sellerId given at construction is passed to every child adapter, so a tap searches within that
 * seller.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCategoryBean;

import java.util.List;

public class ProductCategotyAdapter extends BaseQuickAdapter<ShopCategoryBean.ShopCategoryData.ParentCategoryVOList,BaseViewHolder> {
    private ProductCategotyChildAdapter adapter;
    private int sellerId;

    public ProductCategotyAdapter(int sellerId, @Nullable List<ShopCategoryBean.ShopCategoryData.ParentCategoryVOList> data) {
        super(R.layout.item_product_categoty, data);
        this.sellerId = sellerId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ShopCategoryBean.ShopCategoryData.ParentCategoryVOList list) {
        // A new child adapter and layout manager are created on each convert, so recycled rows
        // show the current category's children. The field holds only the most recently built child
        // adapter.
        adapter = new ProductCategotyChildAdapter(sellerId,list.getSecondCategoryVOList());
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ((RecyclerView)viewHolder.getView(R.id.mRecyclerView)).setLayoutManager(manager);
        ((RecyclerView)viewHolder.getView(R.id.mRecyclerView)).setAdapter(adapter);
        viewHolder.setText(R.id.tv,list.getParentCategoryName());
    }
}
