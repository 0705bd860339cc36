/*
 * Lists the shops of a group as rows inflated from item. Each row shows the shop title, shopping
 * count, shopping amount and a rounded logo, plus an action panel that is visible only while the
 * item's isSelect flag is true. The expand area hands the position to GroupDetailsView.expandList.
 * Because the panel only follows isSelect on a bind, the change shows once the item is changed and
 * rebound. The message button opens ChatActivity for the seller's app key, and the QR code button
 * asks GroupDetailsView.requestQrcodeUrl for that position. A tap on the whole row goes through
 * this adapter's onClick, using the position stored in the row's tag.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.GroupDetailsBean;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.GroupDetailsView;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GroupDetailsAdapter extends RecyclerView.Adapter<GroupDetailsAdapter.MyHolder> implements View.OnClickListener {

    private List<GroupDetailsBean.GroupDetailsData> list;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and row taps are ignored while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Handles expand and QR code requests. The adapter only supplies the position.
     */
    private GroupDetailsView detailsView;

    public GroupDetailsAdapter(GroupDetailsView detailsView, Context context, List<GroupDetailsBean.GroupDetailsData> list) {
        this.list = list;
        this.context = context;
        this.detailsView = detailsView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, null);
        MyHolder holder = new MyHolder(v);
        // One shared listener serves all rows, and each row is identified by the tag set when it
        // is bound.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        holder.getName().setText(list.get(position).getShopTitle());
        // Appending to an empty string turns the numbers into text. A bare int passed to setText
        // would be taken as a resource id.
        holder.getBuy_count().setText("" + list.get(position).getShoppingCount());
        holder.getTans_account().setText("" + list.get(position).getShoppingAmount());

        // Rounds all four corners with radius 10 and margin 0. icon_logo shows while the logo
        // loads and stays if the load fails.
        Glide.with(context)
                .load(list.get(position).getShopLogo())
                .bitmapTransform(new RoundedCornersTransformation(context, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());

        // Both branches set visibility, so a reused row does not keep another shop's expanded
        // panel.
        if (list.get(position).getIsSelect()) {
            holder.getLinear_expand().setVisibility(View.VISIBLE);
        } else {
            holder.getLinear_expand().setVisibility(View.GONE);
        }

        holder.getExpand().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detailsView.expandList(position);
            }
        });

        holder.getSend_msg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The seller app key is read at tap time. When it is null, a long toast is shown
                // instead of opening the chat.
                if (list.get(position).getSellerAppkey() != null)
                    context.startActivity(new Intent(context, ChatActivity.class).putExtra("userId", list.get(position).getSellerAppkey()));
                else
                    ToastUitl.showLong("获取userId失败");
            }
        });

        holder.getTc_generate_qrcode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position is passed, and the view looks up the shop itself.
                detailsView.requestQrcodeUrl(position);
            }
        });
        // Set on every bind so the shared onClick unboxes the current position for this reused
        // row.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The view passed on is the whole row, not a child view.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Holds the views of one item row, each looked up once in the constructor.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView catalog, name, buy_count, tans_account, tc_generate_qrcode;
        private ImageView shopImg, vip;
        private RelativeLayout expand;
        private TextView send_msg;
        private LinearLayout linear_expand;

        public TextView getCatalog() {
            return catalog;
        }

        public TextView getName() {
            return name;
        }

        public TextView getBuy_count() {
            return buy_count;
        }

        public TextView getTans_account() {
            return tans_account;
        }

        public ImageView getShopImg() {
            return shopImg;
        }

        public ImageView getVip() {
            return vip;
        }

        public RelativeLayout getExpand() {
            return expand;
        }

        public LinearLayout getLinear_expand() {
            return linear_expand;
        }

        public TextView getTc_generate_qrcode() {
            return tc_generate_qrcode;
        }

        public TextView getSend_msg() {
            return send_msg;
        }

        /**
         * Each field is found by id in the inflated row. If an id is missing from the layout, that
         * field stays null.
         */
        public MyHolder(final View itemView) {
            super(itemView);
            catalog = (TextView) itemView.findViewById(R.id.catalog);
            name = (TextView) itemView.findViewById(R.id.name);
            buy_count = (TextView) itemView.findViewById(R.id.buy_count);
            tans_account = (TextView) itemView.findViewById(R.id.tans_account);
            tc_generate_qrcode = (TextView) itemView.findViewById(R.id.tc_generate_qrcode);
            shopImg = (ImageView) itemView.findViewById(R.id.shopImg);
            vip = (ImageView) itemView.findViewById(R.id.vip);
            expand = (RelativeLayout) itemView.findViewById(R.id.expand);
            send_msg = (TextView) itemView.findViewById(R.id.send_msg);
            linear_expand = (LinearLayout) itemView.findViewById(R.id.linear_expand);
        }
    }


}
