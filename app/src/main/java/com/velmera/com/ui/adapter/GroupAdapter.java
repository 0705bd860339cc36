/*
 * Lists groups as rows inflated from item_group, each labelled with its tag name and member count.
 * The delete and edit icons appear only when the group's isShopSelect and modify flags are both
 * true. The icons call GroupView.showDelPopup or showPopup with the bound position. A tap on the
 * whole row goes to this adapter's own onClick, which reads the position stored in the row's tag
 * and forwards it to the listener set through setOnItemClickListener.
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
import com.velmera.com.app.model.bean.GroupBean;
import com.velmera.com.view.GroupView;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.MyHolder> implements View.OnClickListener {

    private List<GroupBean.GroupData> list;
    private Context context;
    /**
     * Stays null until setOnItemClickListener is called, and onClick does nothing while it is
     * null.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private GroupView groupView;

    public GroupAdapter(GroupView groupView, Context context, List<GroupBean.GroupData> list) {
        this.list = list;
        this.context = context;
        this.groupView = groupView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, null);
        MyHolder holder = new MyHolder(v);
        // One adapter instance listens to every row, and the tag set in onBindViewHolder tells it
        // which row was tapped.
        v.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // Worked cases: both flags true shows the icons. isShopSelect true with modify false hides
        // them. isShopSelect false hides them whatever modify is.
        if (list.get(position).getIsShopSelect()) {
            if (list.get(position).getModify()) {
                holder.getDelete().setVisibility(View.VISIBLE);
                holder.getBianji().setVisibility(View.VISIBLE);
            } else {
                holder.getDelete().setVisibility(View.GONE);
                holder.getBianji().setVisibility(View.GONE);
            }
        } else {
            holder.getDelete().setVisibility(View.GONE);
            holder.getBianji().setVisibility(View.GONE);
        }

        // Listeners are set again on each bind and capture the position from that bind.
        holder.getDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupView.showDelPopup(position);
            }
        });

        holder.getBianji().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupView.showPopup(position);
            }
        });

        // For example, tag name "VIP" with count 12 shows "VIP (12)".
        holder.getGroup_name().setText(list.get(position).getTagName() + " (" + list.get(position).getCount() + ")");
        // The tag is refreshed on every bind because holders are reused. onClick unboxes it to an
        // int, so it must be set before any tap.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The position comes from the tag, not from the holder, because this listener is
            // shared by all rows.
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

    /**
     * Passing null turns row taps back into no-ops.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Caches the group name label and the delete and edit icons of one row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView group_name;
        private ImageView delete;
        private ImageView bianji;

        public TextView getGroup_name() {
            return group_name;
        }

        public ImageView getDelete() {
            return delete;
        }

        public ImageView getBianji() {
            return bianji;
        }


        public MyHolder(final View itemView) {
            super(itemView);
            group_name = (TextView) itemView.findViewById(R.id.group_name);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            bianji = (ImageView) itemView.findViewById(R.id.bianji);
        }
    }


}
