/*
 * Lists the payment methods by name, each with a checked or unchecked icon that follows its
 * isSelect flag. Row views get the adapter as click listener when created and their bound position
 * as tag, which onClick passes to the registered OnItemClickListener. The adapter never changes
 * isSelect, so the check mark moves only after the flags change and the adapter is notified.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.PayModeBean;

import java.util.List;

/**
 * The seller's payment methods with a check mark on the selected one; a tap reports the row
 * position.
 */
public class PayModeAdapter extends RecyclerView.Adapter<PayModeAdapter.MyHolder> implements View.OnClickListener {
    private List<PayModeBean.PayModeData> list;
    /**
     * Null until setOnItemClickListener is called; until then taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PayModeAdapter(Context context, List<PayModeBean.PayModeData> list) {
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_mode, parent, false);
        view.setOnClickListener(this);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.pay_mode_name.setText(list.get(position).getMethodName());
        // Only the flag decides the icon: if several items have isSelect true, all of them show
        // checked, and if none do, none shows checked.
        holder.select_pay_mode.setImageResource(list.get(position).getIsSelect() ? R.mipmap.icon_deliver_mode_check_on : R.mipmap.icon_deliver_mode_check);
        // Reset on every bind because a recycled row would otherwise report the position it had
        // before.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView pay_mode_name;
        ImageView select_pay_mode;

        public MyHolder(View itemView) {
            super(itemView);
            pay_mode_name = (TextView) itemView.findViewById(R.id.pay_mode_name);
            select_pay_mode = (ImageView) itemView.findViewById(R.id.select_pay_mode);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer stored as tag in onBindViewHolder.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
