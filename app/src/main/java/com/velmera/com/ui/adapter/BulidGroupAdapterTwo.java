/*
 * Binds FriendBean shops to the item_build_group layout through BaseQuickAdapter. convert fills
 * one row from one item: the amount goes through Utils.priceFormat behind a "¥ " prefix, and the
 * logo is rounded with radius 10. The certification badge follows the same rule as
 * BulidGroupAdapter. Taps on the expand and send_msg children are registered so that the adapter's
 * child-click listener receives them.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BulidGroupAdapterTwo extends BaseQuickAdapter<FriendBean,BaseViewHolder> {
    public BulidGroupAdapterTwo(@Nullable List<FriendBean> data) {
        // The base adapter inflates this layout for every row and holds the data list.
        super(R.layout.item_build_group,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendBean item) {
        // Each setText returns the holder, so the three text fields are set in one chain.
        helper.setText(R.id.name,item.getShopTitle())
                .setText(R.id.buy_count, item.getShoppingCount()+"")
                .setText(R.id.tans_account, "¥ " + Utils.priceFormat( item.getShoppingAmount()));
                Glide.with(mContext).load(item.getShopLogo())
                .bitmapTransform(new RoundedCornersTransformation(mContext,10,0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.icon_logo) //占位图
                .error(R.mipmap.icon_logo)  //加载错误的图
                .crossFade() //淡入淡出
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)   //磁盘缓存原图
                .into((ImageView) helper.getView(R.id.shopImg));  //加载到ImageView
        // A null level hides the badge, "0" and "1" pick the gold and bojin icons, and any other
        // value picks the diamos icon. Visibility is set again on each bind so recycled rows do
        // not keep a stale badge.
        if (item.getCertificationLevel()==null){
            helper.getView(R.id.vip).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.vip).setVisibility(View.VISIBLE);
            if (item.getCertificationLevel().equals("0")){
                ((ImageView)helper.getView(R.id.vip)).setImageResource(R.mipmap.icon_glod_vip);
            }else if (item.getCertificationLevel().equals("1")){
                ((ImageView)helper.getView(R.id.vip)).setImageResource(R.mipmap.icon_bojin_vip);
            }else {
                ((ImageView)helper.getView(R.id.vip)).setImageResource(R.mipmap.icon_diamos_vip);
            }
        }
        // Registered on every bind because convert runs for each row that is shown.
        helper.addOnClickListener(R.id.expand);
        helper.addOnClickListener(R.id.send_msg);
    }
}
