/*
 * Fills rows with a product photo, a quantity and a status label from a list of service-list
 * product entries. The caller passes the context and the list once, through the constructor.
 * RecyclerView then calls onCreateViewHolder to inflate item_service_child and wrap its views in a
 * MyHolder, and calls onBindViewHolder to write one entry's data into those cached views.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ServiceListBean;

import java.util.List;

public class ServiceListChildAdapter extends RecyclerView.Adapter<ServiceListChildAdapter.MyHolder> {
    private Context context;
    /**
     * The constructor stores this list reference as given. A null list is allowed and shows zero
     * rows through getItemCount.
     */
    private List<ServiceListBean.ServiceListData.ServiceListArray.ProductVOList> cbeanList;


    public ServiceListChildAdapter(Context context, List<ServiceListBean.ServiceListData.ServiceListArray.ProductVOList> cbeanList) {
        this.cbeanList = cbeanList;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent but not attached (false), so it gets the
        // RecyclerView's layout params and RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_child, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        //商品图片
        Glide.with(context)
                .load(cbeanList.get(position).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)

                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());


        //数量
        holder.getChild_count().setText("× " + cbeanList.get(position).getCount());
        //退货状态
        if (cbeanList.get(position).getStatus().equals("0")) {
            // The status is compared as a string, so only the codes "0" to "9" each pick their own
            // fixed label. For example, "3" reaches the fourth branch.
            holder.getService_status().setText("已撤销申请");
        } else if (cbeanList.get(position).getStatus().equals("1")) {
            holder.getService_status().setText("申请中");
        } else if (cbeanList.get(position).getStatus().equals("2")) {
            holder.getService_status().setText("同意申请");
        } else if (cbeanList.get(position).getStatus().equals("3")) {
            holder.getService_status().setText("申请拒绝");
        } else if (cbeanList.get(position).getStatus().equals("4")) {
            holder.getService_status().setText("买家退货");
        } else if (cbeanList.get(position).getStatus().equals("5")) {
            holder.getService_status().setText("收到货");
        } else if (cbeanList.get(position).getStatus().equals("6")) {
            holder.getService_status().setText("已发货");
        } else if (cbeanList.get(position).getStatus().equals("7")) {
            holder.getService_status().setText("退款中");
        } else if (cbeanList.get(position).getStatus().equals("8")) {
            holder.getService_status().setText("退款成功");
        } else if (cbeanList.get(position).getStatus().equals("9")) {
            holder.getService_status().setText("换货成功");
        } else {
            // Any status outside "0" to "9", such as "10", falls through to this label.
            holder.getService_status().setText("超时关闭");
        }

        // The row view's id becomes its current adapter position, so the id changes whenever the
        // row is rebound at another position.
        holder.itemView.setId(position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView requests no rows and onBindViewHolder never
        // indexes into it.
        return cbeanList == null ? 0 : cbeanList.size();
    }

    /**
     * Looks up the three row views once, when the row is inflated, so each bind only goes through
     * the getters.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private ImageView shopImg;
        private TextView child_count;


        private TextView service_status;

        //退货状态
        public TextView getService_status() {
            return service_status;
        }

        //商品图片
        public ImageView getShopImg() {
            return shopImg;
        }

        //商品数量
        public TextView getChild_count() {
            return child_count;
        }

        /**
         * Replaces the cached quantity view. onBindViewHolder reads it through getChild_count, so
         * the next bind writes into the new view.
         */
        public void setChild_count(TextView child_count) {
            this.child_count = child_count;
        }

        public MyHolder(View itemView) {
            super(itemView);
            shopImg = itemView.findViewById(R.id.shopImg);
            child_count = itemView.findViewById(R.id.child_count);

            service_status = itemView.findViewById(R.id.service_status);

        }
    }

}
