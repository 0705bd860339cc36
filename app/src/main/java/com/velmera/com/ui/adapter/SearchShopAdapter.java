/*
 * Shows a searchable list of shops from FriendBean rows, each with a first-letter section header,
 * purchase count and amount, a rounded logo, a certification badge and a collapsible action panel.
 * getView binds each row and reads every field from mObjects by position. getPositionForSection
 * decides whether a row carries the header. The Filter swaps mObjects for a filtered copy taken
 * from a one-time snapshot, mOriginalValues, so positions used by getItem, getView and every click
 * listener always refer to the currently filtered list.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.FriendBean;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.SellerProfileActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ContactSellerView;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchShopAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * Starts as the caller's list; publishResults later replaces it with the filter's result list,
     * so after the first filtering it is no longer the list passed to the constructor.
     */
    private List<FriendBean> mObjects;
    private LayoutInflater mInflater;
    /**
     * performFiltering runs on the Filter's worker thread, and this lock guards the copies it
     * takes of mOriginalValues.
     */
    private final Object mLock = new Object();
    /**
     * Set to the lower-cased query once a title matches it, and reset to "" when the query is
     * cleared.
     */
    private String keyWrold = "";
    ContactSellerView contactSellerView;

    public SearchShopAdapter(ContactSellerView contactSellerView, Context context, List<FriendBean> list) {
        this.context = context;
        this.mObjects = list;
        this.contactSellerView = contactSellerView;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * A null or empty list reports 0 rows, and getPositionForSection uses this as its loop bound.
     */
    public int getCount() {
        if ((mObjects != null) && (mObjects.size() != 0)) {
            return mObjects.size();
        } else {
            return 0;
        }
    }

    /**
     * Positions index the current, possibly filtered, list, so the same position can mean a
     * different shop after filtering.
     */
    public Object getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not stay with a shop when filtering changes the
        // order.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final FriendBean user = mObjects.get(position);
        ViewHolder viewHolder = null;
        // A new row is inflated and its views cached in a ViewHolder tag; a recycled row reuses
        // that holder and skips the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search_shop, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
            viewHolder.buy_count = (TextView) convertView.findViewById(R.id.buy_count);
            viewHolder.tans_account = (TextView) convertView.findViewById(R.id.tans_account);
            viewHolder.tc_generate_qrcode = (TextView) convertView.findViewById(R.id.tc_generate_qrcode);
            viewHolder.shopImg = (ImageView) convertView.findViewById(R.id.shopImg);
            viewHolder.expand = (RelativeLayout) convertView.findViewById(R.id.expand);
            viewHolder.vip = (ImageView) convertView.findViewById(R.id.vip);
            viewHolder.linear_expand = (LinearLayout) convertView.findViewById(R.id.linear_expand);
            viewHolder.send_msg = (TextView) convertView.findViewById(R.id.send_msg);
            viewHolder.center = (LinearLayout) convertView.findViewById(R.id.center);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String catalog = mObjects.get(position).getFirstLetter();
        // Only the first row with a given letter shows the header: for letters A, A, B, position 1
        // gets 0 back and hides it, while position 2 gets 2 and shows "B".
        if (position == getPositionForSection(catalog)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            viewHolder.catalog.setText(user.getFirstLetter().toUpperCase());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }

        viewHolder.name.setText(mObjects.get(position).getShopTitle());
        viewHolder.buy_count.setText(mObjects.get(position).getShoppingCount() + "");
        viewHolder.tans_account.setText("¥ " + Utils.priceFormat(mObjects.get(position).getShoppingAmount()));

        // Corner radius 20 with margin 0 on all corners; the logo resource doubles as placeholder
        // and error image.
        Glide.with(context).load(mObjects.get(position).getShopLogo()).bitmapTransform(new RoundedCornersTransformation(context, 20, 0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.shopImg);


        // A null level hides the badge; "0" shows icon_glod_vip, "1" icon_bojin_vip, any other
        // value icon_diamos_vip. Both branches set visibility because a recycled row keeps the
        // last row's state.
        if (mObjects.get(position).getCertificationLevel() == null) {
            viewHolder.vip.setVisibility(View.GONE);
        } else {
            viewHolder.vip.setVisibility(View.VISIBLE);
            if (mObjects.get(position).getCertificationLevel().equals("0")) {
                viewHolder.vip.setImageResource(R.mipmap.icon_glod_vip);
            } else if (mObjects.get(position).getCertificationLevel().equals("1")) {
                viewHolder.vip.setImageResource(R.mipmap.icon_bojin_vip);
            } else {
                viewHolder.vip.setImageResource(R.mipmap.icon_diamos_vip);
            }
        }

        // Expansion is kept in the bean's select flag rather than in the view, so it survives row
        // recycling.
        if (mObjects.get(position).getIsSelect()) {
            viewHolder.linear_expand.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linear_expand.setVisibility(View.GONE);
        }
        // Flips the bean's flag and calls notifyDataSetChanged so getView runs again and applies
        // the new panel visibility.
        viewHolder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mObjects.get(position).getIsSelect()) {
                    Log.e("111", "111");
                    mObjects.get(position).setSelect(false);
                } else {
                    Log.e("222", "111");
                    mObjects.get(position).setSelect(true);
                }
                notifyDataSetChanged();
            }
        });

        viewHolder.center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the seller's profile, keyed by the sellerUserId extra.
                intent.setClass(context, SellerProfileActivity.class);
                intent.putExtra("sellerUserId", mObjects.get(position).getSellerUserId());
                context.startActivity(intent);
            }
        });

        viewHolder.tc_generate_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row position is passed on; contactSellerView resolves it with getItem.
                contactSellerView.requestQrcodeUrl(position);
            }
        });

        viewHolder.send_msg.setOnClickListener(new View.OnClickListener() {//联系卖家
            @Override
            public void onClick(View v) {
                // Chat opens only when the seller appkey is present; it travels as "userId" in a
                // Bundle, with the shop title and logo as extras, and otherwise a toast reports
                // the failure.
                if (mObjects.get(position).getSellerAppkey() != null) {

                    Intent intent = new Intent(context, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", mObjects.get(position).getSellerAppkey());
                    intent.putExtras(bundle);

                    intent.putExtra("objectUserName", mObjects.get(position).getShopTitle());
                    intent.putExtra("objectHeadImageUrl", mObjects.get(position).getShopLogo());
                    context.startActivity(intent);
                } else {
                    ToastUitl.showLong("获取userId失败");
                }


            }
        });


        return convertView;
    }

    /**
     * Linear, case-insensitive scan for the first row whose first letter equals catalog; it
     * returns -1 when none matches.
     */
    public int getPositionForSection(String catalog) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mObjects.get(i).getFirstLetter();
            if (catalog.equalsIgnoreCase(sortStr)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Snapshot of the full list, taken on the first filtering; every later filtering copies from
     * it, so an empty query restores all rows.
     */
    private ArrayList<FriendBean> mOriginalValues;

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // An empty result invalidates the list instead of only refreshing it.
            mObjects = (List<FriendBean>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults filterResults = new FilterResults();
            // The snapshot is made only once, from whatever mObjects holds at the first call.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mObjects);
                }
            }
            if (prefix == null || prefix.length() == 0) {
                ArrayList<FriendBean> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                filterResults.values = list;
                filterResults.count = list.size();
                keyWrold = "";
            } else {
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<FriendBean> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<FriendBean> newValues = new ArrayList<FriendBean>();


                for (int i = 0; i < count; i++) {
                    final FriendBean value = values.get(i);
                    final String shopTitle = value.getShopTitle();

                    // the prefix is lower-cased, so compare against a lower-cased title
                    if (shopTitle.toLowerCase().contains(prefixString)) {
                        newValues.add(value);
                        keyWrold = prefixString;
                    }
                }
                filterResults.values = newValues;
                filterResults.count = newValues.size();
            }
            return filterResults;
        }

    };

    class ViewHolder {
        TextView name;
        TextView catalog;
        TextView buy_count;
        TextView tans_account;
        TextView tc_generate_qrcode;
        ImageView shopImg;
        RelativeLayout expand;
        LinearLayout linear_expand;
        TextView send_msg;
        LinearLayout center;
        ImageView vip;
    }


}
