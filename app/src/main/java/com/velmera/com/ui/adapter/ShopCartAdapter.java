/*
 * Shows the shopping cart grouped by seller. Each outer row has a shop name, a contact action, a
 * seller checkbox, and a nested RecyclerView driven by a fresh ShopCartChildAdapter on every bind.
 * Checkbox changes from both levels go to the one allCheck callback set through setCallBack. Child
 * changes carry the outer position along with the child position, so the listener knows which
 * seller and which product changed. Taps open the seller's shop, a chat screen, or product
 * details.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.ShopCartView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车Adapter
 */
public class ShopCartAdapter extends RecyclerView.Adapter<ShopCartAdapter.MyHolder> {

    /**
     * This callback may be unset (null), so every forwarding call checks it first.
     */
    private allCheck mCallBack;

    private Context context;

    private List<ShopCartBean.ShopCartData.CartVOList> list;

    /**
     * The cart view and the activity are not used by this adapter's own rows. They are only handed
     * to each ShopCartChildAdapter it creates.
     */
    ShopCartView cartView;

    Activity activity;

    public ShopCartAdapter(ShopCartView cartView, Activity activity, Context context, List<ShopCartBean.ShopCartData.CartVOList> list) {
        this.list = list;
        this.context = context;
        this.activity = activity;
        this.cartView = cartView;
    }

    /**
     * Drops the list reference so that getItemCount reports 0. The rows only disappear once the
     * caller notifies the adapter.
     */
    public void clear() {
        list = null;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so no RecyclerView layout params are applied at
        // inflate time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // A new child adapter is created on every bind, with this row's position as its group
        // index. A recycled holder drops the adapter from its previous binding.
        holder.adapter = new ShopCartChildAdapter(position, cartView, activity, context, list.get(position).getCartProductVOList());

        holder.recyclerView.setAdapter(holder.adapter);

        holder.getTextView().setText(list.get(position).getSellerInfoVO().getShopTitle());
        // The click reads the list at click time, using the position captured at bind time, so it
        // assumes the list has not shrunk since then.
        holder.getTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shop = new Intent();
                shop.setClass(context, SellerShopActivity.class);
                shop.putExtra("sellerId", list.get(position).getSellerInfoVO().getSellerUserId());
                context.startActivity(shop);
            }
        });

        holder.getContact().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when the seller has an app key, which is passed as the chat
                // userId. Without one, a toast is shown instead.
                if (list.get(position).getSellerInfoVO().getSellerAppkey() != null) {
                    Intent intent = new Intent(context, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    //组装聊天界面需要的数据
                    bundle.putString("userId", list.get(position).getSellerInfoVO().getSellerAppkey());
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", list.get(position).getSellerInfoVO().getShopTitle());
                    intent.putExtra("objectHeadImageUrl", list.get(position).getSellerInfoVO().getShopLogo());
                    //打开聊天界面
                    context.startActivity(intent);
                } else {
                    ToastUitl.showLong("获取userId失败");
                }
            }
        });

        // The old listener is removed before setChecked. Otherwise, restoring the saved state on a
        // recycled row would fire the previous binding's listener and report a change the user
        // never made.
        holder.getCheckBox().setOnCheckedChangeListener(null);
        holder.getCheckBox().setChecked(list.get(position).getIsShopSelect());
        holder.getCheckBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });

        // Wraps each child checkbox change so the single outer callback receives both positions.
        // For example, product 2 under seller 0 arrives as (isChecked, 0, 2).
        holder.adapter.setCallBack(new ShopCartChildAdapter.allCheck() {
            @Override
            public void OnCheckListener(boolean isChecked, int childpostion) {
                if (mCallBack != null) {
                    mCallBack.OnItemCheckListener(isChecked, position, childpostion);
                }
            }
        });

        holder.adapter.setOnItemClickListener(new ShopCartChildAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                ProductDetailsBody body = new ProductDetailsBody();
                body.setProductId(list.get(position).getCartProductVOList().get(childPosition).getProductId());
                body.setSellerUserId(list.get(position).getSellerInfoVO().getSellerUserId());
                // The body is posted as a sticky event before the activity starts, so it is still
                // there when the details screen subscribes after launch.
                EventBus.getDefault().postSticky(body);

                Intent intent = new Intent(context, ProductDetailsActivity.class);
                context.startActivity(intent);
            }
        });

        // Each row is tagged with its seller group object.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }

    /**
     * Each holder builds its LinearLayoutManager once, in the constructor, and keeps it across
     * rebinds. The adapter field is replaced on every bind.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager manager;

        private TextView shop_name;
        private TextView contact;

        private CheckBox checkbox;


        private ShopCartChildAdapter adapter;

        public CheckBox getCheckBox() {
            return checkbox;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public TextView getTextView() {
            return shop_name;
        }

        public TextView getContact() {
            return contact;
        }

        public MyHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            shop_name = itemView.findViewById(R.id.shop_name);
            contact = itemView.findViewById(R.id.contact);

            checkbox = itemView.findViewById(R.id.checkbox);
            manager = new LinearLayoutManager(itemView.getContext());

            recyclerView.setLayoutManager(manager);
        }
    }

    /**
     * OnCheckListener reports the seller-level checkbox with the group position.
     * OnItemCheckListener reports a product checkbox with the group and child positions.
     */
    public interface allCheck {
        void OnCheckListener(boolean isChecked, int position);

        void OnItemCheckListener(boolean isChecked, int position, int childposition);
    }

}
