/*
 * Lists second-level category names. Tapping a name opens SearchActivity with the seller id and
 * that category's id as int extra "sellerId" and extra "categoryId".
 */
package com.velmera.com.ui.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCategoryBean;
import com.velmera.com.ui.activity.SearchActivity;

import java.util.List;

public class ProductCategotyChildAdapter extends BaseQuickAdapter<ShopCategoryBean.ShopCategoryData.ParentCategoryVOList.SecondCategoryVOList, BaseViewHolder> {
    private int sellerId;

    public ProductCategotyChildAdapter(int sellerId, @Nullable List<ShopCategoryBean.ShopCategoryData.ParentCategoryVOList.SecondCategoryVOList> data) {
        super(R.layout.item_product_categoty_child, data);
        this.sellerId = sellerId;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final ShopCategoryBean.ShopCategoryData.ParentCategoryVOList.SecondCategoryVOList list) {
        viewHolder.setText(R.id.tv, list.getSecondCategoryName());
        // The listener is set on the text view at every bind, replacing the one left by a recycled
        // row, so the tap always uses the category currently shown.
        viewHolder.getView(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                intent.putExtra("sellerId", sellerId);
                intent.putExtra("categoryId", list.getSecondCategoryId());
                mContext.startActivity(intent);
            }
        });
    }
}
