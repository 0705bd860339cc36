/*
 * Recycler adapter for address entries that builds each row as an AddressHolder. Every holder
 * receives the same AddressListView that was passed to the constructor.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.ui.viewholder.AddressHolder;
import com.velmera.com.view.AddressListView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class AddressAdapter extends RecyclerArrayAdapter<AddressBean.AddressData> {
    private AddressListView listView;
    public AddressAdapter(AddressListView listView,Context context) {
        super(context);
        this.listView=listView;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(listView,parent);
    }



}
