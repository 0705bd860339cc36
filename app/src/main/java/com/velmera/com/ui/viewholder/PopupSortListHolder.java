/*
 * Row holder for the sort list popup: the constructor finds the name label once in item_sort_list,
 * and setData writes the bean's name into it on each bind.
 */
package com.velmera.com.ui.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.SortBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class PopupSortListHolder extends BaseViewHolder<SortBean.SortBeanData> {
    TextView sort_name;

    public PopupSortListHolder(ViewGroup parent) {
        super(parent, R.layout.item_sort_list);
        sort_name = $(R.id.sort_name);
    }

    @Override
    public void setData(SortBean.SortBeanData bean) {
        sort_name.setText(bean.getName());
    }
}
