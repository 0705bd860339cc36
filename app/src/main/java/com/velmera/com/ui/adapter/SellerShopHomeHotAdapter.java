/*
 * Binds seller products for a BaseQuickAdapter list: formatted price, product name, a
 * "province-city" location and a center-cropped image cached on disk from the source.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.SellerShopHomeBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class SellerShopHomeHotAdapter extends BaseQuickAdapter<SellerShopHomeBean.SellerShopHomeData, BaseViewHolder> {
    public SellerShopHomeHotAdapter(@Nullable List<SellerShopHomeBean.SellerShopHomeData> data) {
        super(R.layout.item_you_like_child, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, SellerShopHomeBean.SellerShopHomeData list) {

        // When the province contains "省" or the city contains "市", its last character is dropped,
        // so "浙江省" and "杭州市" display as "浙江-杭州", while values without the marker are shown
        // unchanged.
        boolean contains_provice = list.getProvince().contains("省");//判断字符串中是否包含"省"
        boolean contains_city = list.getCity().contains("市");//判断字符串中是否包含"市"

        String provice_str = null;
        String city_str = null;
        if (contains_provice == true) {
            provice_str = list.getProvince().substring(0, list.getProvince().length() - 1);
        } else {
            provice_str = list.getProvince();
        }
        if (contains_city == true) {
            city_str = list.getCity().substring(0, list.getCity().length() - 1);
        } else {
            city_str = list.getCity();
        }


        // getPrice is converted to a double before formatting and prefixed with "¥ ".
        viewHolder.setText(R.id.price, "¥ " + Utils.priceFormat(list.getPrice().doubleValue()));
        viewHolder.setText(R.id.title, list.getProductName());
        viewHolder.setText(R.id.address, provice_str + "-" + city_str);

        Glide.with(mContext).load(list.getOriginalImg()).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) viewHolder.getView(R.id.img));

    }
}
