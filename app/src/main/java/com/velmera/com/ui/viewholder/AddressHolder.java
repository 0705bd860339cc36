/*
 * Row holder for the address list. Each bind fills in the full address, user name and phone from
 * an AddressBean.AddressData, and the change icon passes that bean back to the AddressListView
 * through startAddAddress. Long presses are reported with the row's adapter position to
 * mOnLongItemClickListener when one is set.
 */
package com.velmera.com.ui.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.view.AddressListView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class AddressHolder extends BaseViewHolder<AddressBean.AddressData> {
    TextView detail_address, name, phone_num;
    ImageView change_address;
    AddressListView listView;

    public AddressHolder(AddressListView listView, ViewGroup parent) {
        super(parent, R.layout.item_address_list);
        this.listView = listView;
        detail_address = $(R.id.detail_address);
        name = $(R.id.name);
        phone_num = $(R.id.phone_num);
        change_address = $(R.id.change_address);
        // Set once in the constructor; the position is read at press time, so it stays correct
        // after the holder is recycled. It returns true even with no listener, so the press is
        // always consumed.
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongItemClickListener != null) {
                    mOnLongItemClickListener.onLongItemClick(v, getAdapterPosition());
                }
                return true;
            }
        });
    }

    @Override
    public void setData(final AddressBean.AddressData bean) {
        detail_address.setText(bean.getFullAddress());
        name.setText(bean.getUserName());
        phone_num.setText(bean.getUserPhone());
        // Replaced on every bind so the click forwards the bean now shown, not one from an earlier
        // bind.
        change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listView.startAddAddress(bean);
            }
        });
    }

    public interface OnRecyclerViewLongItemClickListener {
        void onLongItemClick(View view, int position);
    }

    /**
     * Null until assigned from outside; while it is null, long presses are consumed and nothing is
     * reported.
     */
    public OnRecyclerViewLongItemClickListener mOnLongItemClickListener = null;
}
