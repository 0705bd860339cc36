/*
 * Binds each shop entry of a group to an item row: title, purchase count, formatted amount, a
 * rounded logo, an expand panel, a certification badge and a selection checkbox. Checkbox
 * visibility follows the static GroupDetailsActivity.REMOVE_STATUS flag, so the hosting screen
 * must refresh the list after changing that flag. Ticking a box writes the choice into the row's
 * bean and then calls detailsView.selectGroupRetrun, so the view can read the selection from the
 * beans. Taps on expand and send_msg go to the adapter's item-child click callback.
 */
package com.velmera.com.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.ui.activity.GroupDetailsActivity;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.GroupDetailsView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupDetailsAdapterTwo extends BaseQuickAdapter<GroupDetailsBean.GroupDetailsData, BaseViewHolder> {
    /**
     * Called after every checkbox change the user makes.
     */
    private GroupDetailsView detailsView;

    public GroupDetailsAdapterTwo(GroupDetailsView detailsView, @Nullable List<GroupDetailsBean.GroupDetailsData> data) {
        super(R.layout.item, data);
        this.detailsView = detailsView;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GroupDetailsBean.GroupDetailsData list) {
        viewHolder.setText(R.id.name, list.getShopTitle());
        viewHolder.setText(R.id.buy_count, list.getShoppingCount() + "");
        viewHolder.setText(R.id.tans_account, "¥ " + Utils.priceFormat(list.getShoppingAmount()));
        // Uses rounded corners of radius 10 with no margin on all four corners. The logo icon
        // shows while loading and on failure, and SOURCE caches the downloaded original.
        Glide.with(mContext).load(list.getShopLogo())
                .bitmapTransform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into((ImageView) viewHolder.getView(R.id.shopImg));
        // Both branches set visibility because rows are recycled. Without that, a panel left open
        // by an earlier bean would stay visible.
        if (list.getIsSelect()) {
            (viewHolder.getView(R.id.linear_expand)).setVisibility(View.VISIBLE);
        } else {
            (viewHolder.getView(R.id.linear_expand)).setVisibility(View.GONE);
        }

        if (list.getCertificationLevel() == null) {
            (viewHolder.getView(R.id.vip)).setVisibility(View.GONE);
        } else {
            (viewHolder.getView(R.id.vip)).setVisibility(View.VISIBLE);
            // A value of "0" shows icon_glod_vip and "1" shows icon_bojin_vip. Any other non-null
            // value shows icon_diamos_vip.
            if (list.getCertificationLevel().equals("0")) {
                ((ImageView) viewHolder.getView(R.id.vip)).setImageResource(R.mipmap.icon_glod_vip);
            } else if (list.getCertificationLevel().equals("1")) {
                ((ImageView) viewHolder.getView(R.id.vip)).setImageResource(R.mipmap.icon_bojin_vip);
            } else {
                ((ImageView) viewHolder.getView(R.id.vip)).setImageResource(R.mipmap.icon_diamos_vip);
            }
        }
        if (GroupDetailsActivity.REMOVE_STATUS == 0) {
            viewHolder.getView(R.id.cb).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.cb).setVisibility(View.VISIBLE);
        }
        ((CheckBox) viewHolder.getView(R.id.cb)).setOnCheckedChangeListener(null);
        ((CheckBox) viewHolder.getView(R.id.cb)).setChecked(list.isSelectGroup());
        ((CheckBox) viewHolder.getView(R.id.cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener is cleared before setChecked above. That way, restoring this bean's
                // state on a recycled row cannot fire the previous row's listener and overwrite
                // that older bean.
                list.setSelectGroup(isChecked);
                detailsView.selectGroupRetrun();
            }
        });
        viewHolder.addOnClickListener(R.id.expand);
        viewHolder.addOnClickListener(R.id.send_msg);
    }
}
