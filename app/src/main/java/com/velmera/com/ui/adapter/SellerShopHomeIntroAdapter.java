/*
 * Binds a seller's product entries for a BaseQuickAdapter: image loaded by Glide, product name and
 * "¥ "-prefixed formatted price.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class SellerShopHomeIntroAdapter extends BaseQuickAdapter<SellerShopHomeBean.SellerShopHomeData, BaseViewHolder> {
    public SellerShopHomeIntroAdapter(@Nullable List<SellerShopHomeBean.SellerShopHomeData> data) {
        super(R.layout.item_seller_shop_intro, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SellerShopHomeBean.SellerShopHomeData list) {

        Glide.with(mContext).load(list.getOriginalImg()).into((ImageView) viewHolder.getView(R.id.img_shop));
        viewHolder.setText(R.id.shop_name, list.getProductName());
        viewHolder.setText(R.id.price, "¥ " + Utils.priceFormat(list.getPrice().doubleValue()));
    }
}
