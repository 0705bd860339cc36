/*
 * Lists delivery methods in a popup, showing each method's name, formatted fee and a checked or
 * unchecked icon taken from its isSelect flag. The adapter itself is the click listener of every
 * row. It reads the row position from the view tag set during binding and forwards it to the
 * registered OnItemClickListener. Selection flags are not changed here; the listener's owner must
 * update them and refresh the list.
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
import com.velmera.com.app.model.bean.DeliveryModeBean;
import com.velmera.com.utils.Utils;

import java.util.List;

public class PopupDeliveryModeAdapter extends RecyclerView.Adapter<PopupDeliveryModeAdapter.MyHolder> implements View.OnClickListener{
    private List<DeliveryModeBean.DeliveryModeData.DeliveryMethodVOList> list;
    private Context context;

    /**
     * Until a listener is set, row clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public PopupDeliveryModeAdapter(Context context, List<DeliveryModeBean.DeliveryModeData.DeliveryMethodVOList> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the layout parameters on the item layout's root are not applied at
        // inflation.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_mode, null);
        MyHolder holder = new MyHolder(view);
        // The listener is attached once per created view rather than per bind. The row's current
        // position comes from the tag written in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.getDelivery_mode_name().setText(list.get(position).getDeliveryMethodName());
        // The fee is converted to a double and formatted by Utils.priceFormat behind a "¥" sign. A
        // null fee object would throw here.
        holder.getDelivery_money().setText("¥"+ Utils.priceFormat(list.get(position).getDeliveryMethodMoney().doubleValue()));
        if (list.get(position).getIsSelect()){
            holder.getSelect_delivery_mode().setImageResource(R.mipmap.icon_deliver_mode_check_on);
        }else {
            holder.getSelect_delivery_mode().setImageResource(R.mipmap.icon_deliver_mode_check);
        }

        // Binding refreshes the tag, so a recycled view always reports its current position.
        // onClick casts the tag back to Integer.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView delivery_money;
        private TextView delivery_mode_name;
        private ImageView select_delivery_mode;

        public TextView getDelivery_money() {
            return delivery_money;
        }

        public void setDelivery_money(TextView delivery_money) {
            this.delivery_money = delivery_money;
        }

        public TextView getDelivery_mode_name() {
            return delivery_mode_name;
        }

        public void setDelivery_mode_name(TextView delivery_mode_name) {
            this.delivery_mode_name = delivery_mode_name;
        }

        public ImageView getSelect_delivery_mode() {
            return select_delivery_mode;
        }

        public MyHolder(View itemView) {
            super(itemView);
            delivery_money = (TextView) itemView.findViewById(R.id.delivery_money);
            delivery_mode_name = (TextView) itemView.findViewById(R.id.delivery_mode_name);
            select_delivery_mode = (ImageView) itemView.findViewById(R.id.select_delivery_mode);
        }
    }

    /**
     * Callback that receives the clicked row view and its adapter position.
     */
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Integer)v.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
