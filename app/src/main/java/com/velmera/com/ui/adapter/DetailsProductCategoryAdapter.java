/*
 * Shows each variant name of the product as a chip whose background and text color follow that
 * item's isSelect flag. Each row view gets the adapter as click listener when created and its
 * position as tag when bound, and onClick reads that tag back for the registered
 * OnItemClickListener. The adapter never changes isSelect itself, so a new highlight appears only
 * after the flags change and the adapter is notified.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ProductDetailsBean;

import java.util.List;

/**
 * The product's variants (SKUs) in the buy popups; the selected one is highlighted and a tap
 * reports the row position.
 */
public class DetailsProductCategoryAdapter extends RecyclerView.Adapter<DetailsProductCategoryAdapter.MyHolder> implements View.OnClickListener {
    private List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public DetailsProductCategoryAdapter(Context context, List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_category, parent, false);
        // One listener, the adapter itself, serves every row, so the row is told apart by its tag
        // and not by the view.
        view.setOnClickListener(this);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.category_name.setText(list.get(position).getProductItemName());
        // Both branches set background and color, because a recycled chip still has the look of
        // its previous row.
        if (list.get(position).getIsSelect()) {
            holder.category_name.setBackgroundResource(R.drawable.round_rectangle_bg_on);
            holder.category_name.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.category_name.setBackgroundResource(R.drawable.round_rectangle_bg);
            holder.category_name.setTextColor(context.getResources().getColor(R.color.product_category));
        }
        // Set on every bind, since a recycled view still carries the position of the row it showed
        // before; without this a tap would report that old position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView category_name;

        public MyHolder(View itemView) {
            super(itemView);
            category_name = (TextView) itemView.findViewById(R.id.category_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer stored in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
