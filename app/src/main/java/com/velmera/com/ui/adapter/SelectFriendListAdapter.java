/*
 * Shows shops in a RecyclerView, each with a checkbox whose state is read from the bean's select
 * flag. onBindViewHolder fills the texts, logo and badge and reports checkbox changes through the
 * allCheck callback with the row position. The adapter never writes the flag itself, so the
 * callback owner must update the bean for a check to survive rebinding. If no callback is set with
 * setCallBack, checks change only the widget.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.utils.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SelectFriendListAdapter extends RecyclerView.Adapter<SelectFriendListAdapter.MyHolder> {
    List<FriendBean> list;
    private Context context;

    public SelectFriendListAdapter(Context context, List<FriendBean> list) {
        this.list = list;
        this.context = context;

    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item layout's own root layout params are not
        // resolved against the parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_friend_list, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.getName().setText(list.get(position).getShopTitle());
        holder.getBuy_count().setText(list.get(position).getShoppingCount() + "");
        holder.getTans_account().setText("¥ " + Utils.priceFormat(list.get(position).getShoppingAmount()));
        // The listener is removed before setChecked, so restoring a recycled row's state does not
        // report a change for the wrong position.
        holder.getCheckbox().setOnCheckedChangeListener(null);
        if (list.get(position).getIsSelect()) {
            holder.getCheckbox().setChecked(true);
        } else {
            holder.getCheckbox().setChecked(false);
        }
        // The position is captured at bind time, and the callback receives it together with the
        // new checked state.
        holder.getCheckbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });
        Glide.with(context).load(list.get(position).getShopLogo()).bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.getShopImg());
        // A null level hides the badge; "0" maps to icon_glod_vip, "1" to icon_bojin_vip and any
        // other value to icon_diamos_vip.
        if (list.get(position).getCertificationLevel() == null) {
            holder.getVip().setVisibility(View.GONE);
        } else {
            holder.getVip().setVisibility(View.VISIBLE);
            if (list.get(position).getCertificationLevel().equals("0")) {
                holder.getVip().setImageResource(R.mipmap.icon_glod_vip);
            } else if (list.get(position).getCertificationLevel().equals("1")) {
                holder.getVip().setImageResource(R.mipmap.icon_bojin_vip);
            } else {
                holder.getVip().setImageResource(R.mipmap.icon_diamos_vip);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    private allCheck mCallBack;


    /**
     * Implemented by the screen that owns the selection, which receives each checkbox change as a
     * checked flag and a row position.
     */
    public interface allCheck {
        void OnCheckListener(boolean check, int position);
    }

    public void setCallBack(allCheck mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Caches the row's views once per inflated item so that binding needs no further lookups.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView shopImg;
        private TextView name;
        private ImageView vip;
        private TextView buy_count;
        private TextView tans_account;

        private CheckBox checkbox;

        public CheckBox getCheckbox() {
            return checkbox;
        }

        public ImageView getShopImg() {
            return shopImg;
        }

        public void setShopImg(ImageView shopImg) {
            this.shopImg = shopImg;
        }

        public TextView getName() {
            return name;
        }

        public void setName(TextView name) {
            this.name = name;
        }

        public ImageView getVip() {
            return vip;
        }

        public void setVip(ImageView vip) {
            this.vip = vip;
        }

        public TextView getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(TextView buy_count) {
            this.buy_count = buy_count;
        }

        public TextView getTans_account() {
            return tans_account;
        }

        public void setTans_account(TextView tans_account) {
            this.tans_account = tans_account;
        }

        public MyHolder(View itemView) {
            super(itemView);
            shopImg = itemView.findViewById(R.id.shopImg);
            name = itemView.findViewById(R.id.name);
            vip = itemView.findViewById(R.id.vip);
            buy_count = itemView.findViewById(R.id.buy_count);
            tans_account = itemView.findViewById(R.id.tans_account);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }
}
