/*
 * Builds the order confirmation list, one card per seller. Each card holds a nested vertical list
 * of that seller's cart products, delivery and payment choices, arrival mode, account-period and
 * invoice entries, a buyer message box and a contact button. The adapter keeps no choice state of
 * its own: each tap is forwarded to MakeSureOrderView with the row position, and typed messages go
 * back through addMessageInfo. The bean list is stored as given, so changes the caller makes to it
 * show up after the list is rebound.
 */
package com.velmera.com.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.SureOrderConShopCartBean;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.MakeSureOrderView;

import java.util.List;

public class MakeSureAdapter extends RecyclerView.Adapter<MakeSureAdapter.MyHolder> {

    /**
     * One entry per seller. It may be null, which getItemCount treats as zero rows.
     */
    private List<SureOrderConShopCartBean.SureOrderConShopCartData> list;
    private Context context;
    /**
     * Receives every user choice for a row, keyed by the adapter position given at bind time.
     */
    private MakeSureOrderView orderView;

    public MakeSureAdapter(MakeSureOrderView orderView, Context context, List<SureOrderConShopCartBean.SureOrderConShopCartData> list) {
        this.list = list;
        this.context = context;
        this.orderView = orderView;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_sure, null);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A new child adapter per bind shows this seller's cart products. The layout manager was
        // already attached once in MyHolder.
        holder.adapter = new MakeSureChildAdapter(context, list.get(position).getCartProductVOList());
        holder.recyclerView.setAdapter(holder.adapter);
        holder.getTextView().setText(list.get(position).getSellerTitle());
        // A null payment mode leaves this label empty, since TextView shows nothing for null text.
        holder.getTv_pay_name().setText(list.get(position).getPayMode());
        // getDeliveryMethodMoney must be non-null here. Its double value is formatted and appended
        // after the mode name and a yen sign.
        holder.getTv_delivery_name().setText(list.get(position).getDeliveryMode() + " ¥ " + Utils.priceFormat(list.get(position).getDeliveryMethodMoney().doubleValue()));
        // Removes the watcher from the holder's previous bind before the text is restored.
        // Otherwise setText would report this bean's saved message to addMessageInfo under the old
        // row's position.
        if (holder.messageWatcher != null) {
            holder.getMessage().removeTextChangedListener(holder.messageWatcher);
        }
        // The row's bean holds the message that addMessageInfo stored for it.
        String savedMessage = list.get(position).getBuyerMessage();
        holder.getMessage().setText(savedMessage == null ? "" : savedMessage);
        // Attached only after setText, so restoring the saved message does not echo back through
        // addMessageInfo. From then on, each edit sends the whole current text with this position.
        holder.messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("sss", s + "");
                // Fires on every keystroke, including deletions, so the view receives each
                // intermediate text rather than only the final one.
                orderView.addMessageInfo(s + "", position);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.getMessage().addTextChangedListener(holder.messageWatcher);

        // The account-period entry is hidden when no payment mode is set or when the mode is
        // "货到付款" (cash on delivery). It is shown for any other mode.
        if (list.get(position).getPayMode() == null) {
            holder.getApply_account().setVisibility(View.GONE);
        } else {
            if (list.get(position).getPayMode().equals("货到付款")) {
                holder.getApply_account().setVisibility(View.GONE);
            } else {
                holder.getApply_account().setVisibility(View.VISIBLE);
            }
        }

        // "01" selects "即时到账" and any other value selects "无忧退换". The bean must carry an arrival
        // value, since equals is called on it directly.
        if (list.get(position).getArriveAccount().equals("01")) {
            holder.getArrive_mode().setText("即时到账");
        } else {
            holder.getArrive_mode().setText("无忧退换");
        }


        //配送方式
        holder.getDelivery_mode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current delivery mode, code and fee along with the seller and cart
                // identifiers, so the popup has the present choice. The fee is sent in its string
                // form.
                orderView.showPopupDeliveryMode(list.get(position).getSellerUserId(),
                        position, list.get(position).getSystemShoppingCartStr(),
                        list.get(position).getDeliveryMode(),
                        list.get(position).getDeliveryMethodCode(),
                        list.get(position).getDeliveryMethodMoney() + ""
                );
            }
        });

        //支付方式
        holder.getPay_mode().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderView.showPopupPayMode(position,
                        list.get(position).getSellerUserId(),
                        list.get(position).getPayMode(),
                        list.get(position).getMethodCode());
            }
        });

        //到账方式
        holder.getLinear_arrive().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrival, account-period and invoice taps forward only the row position to
                // orderView.
                orderView.showPopupArrive(position);
            }
        });

        //申请账期
        holder.getApply_account().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderView.startApplyAccountActivity(position);
            }
        });

        //发票信息
        holder.getInvoice_info().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderView.startInvoiceInfoActivity(position);
            }
        });

        // Shows the item count in "共N件商品" form. getProductItemMoneyCount must be non-null; it is
        // formatted as the card total.
        holder.getAll_count().setText("共" + list.get(position).getProductItemCount() + "件商品");
        holder.getTv_apply_account().setText(list.get(position).getApplyAccountDetails());
        holder.getAllMony().setText("¥ " + Utils.priceFormat(list.get(position).getProductItemMoneyCount().doubleValue()));
        holder.getTv_invoice().setText(list.get(position).getInvoiceDetails());

        //联系卖家
        holder.getContact().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs the seller's app key. Without it, a toast shows "获取userId失败" and no
                // screen opens.
                if (list.get(position).getSellerAppkey() != null) {
                    // The key goes in a Bundle under userId, while the seller title and shop logo
                    // are added as the plain extras objectUserName and objectHeadImageUrl.
                    Intent intent = new Intent(context, ChatActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", list.get(position).getSellerAppkey());
                    intent.putExtras(bundle);
                    intent.putExtra("objectUserName", list.get(position).getSellerTitle());
                    intent.putExtra("objectHeadImageUrl", list.get(position).getShopLogo());
                    context.startActivity(intent);
                } else {
                    ToastUitl.showLong("获取userId失败");
                }
            }
        });

        // Tags the card with its bean, so the bean can be read back from the item view through
        // getTag.
        holder.itemView.setTag(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the card's views once per holder. Recycled holders are then refilled by
     * onBindViewHolder.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private RecyclerView recyclerView;
        private TextView shop_name, allMony;
        private TextView all_count, tv_delivery_name, tv_pay_name, tv_apply_account, tv_invoice;
        private EditText message;
        private TextView contact;
        private TextView arrive_mode;
        private LinearLayout delivery_mode, pay_mode, invoice_info, apply_account, linear_arrive;
        /**
         * Replaced on every bind; only the latest one is attached to the nested list.
         */
        private MakeSureChildAdapter adapter;
        private RecyclerView.LayoutManager manager;
        /**
         * Kept so the next bind can detach this watcher before restoring another bean's message.
         */
        private TextWatcher messageWatcher;

        public EditText getMessage() {
            return message;
        }

        public TextView getTv_delivery_name() {
            return tv_delivery_name;
        }

        public TextView getTv_pay_name() {
            return tv_pay_name;
        }

        public TextView getTv_apply_account() {
            return tv_apply_account;
        }

        public TextView getTv_invoice() {
            return tv_invoice;
        }

        public LinearLayout getPay_mode() {
            return pay_mode;
        }

        public RecyclerView getRecyclerView() {
            return recyclerView;
        }

        public LinearLayout getDelivery_mode() {
            return delivery_mode;
        }

        public TextView getTextView() {
            return shop_name;
        }

        public TextView getAllMony() {
            return allMony;
        }

        public LinearLayout getApply_account() {
            return apply_account;
        }

        public LinearLayout getInvoice_info() {
            return invoice_info;
        }

        public TextView getAll_count() {
            return all_count;
        }

        public TextView getContact() {
            return contact;
        }

        public LinearLayout getLinear_arrive() {
            return linear_arrive;
        }

        public TextView getArrive_mode() {
            return arrive_mode;
        }

        /**
         * Looks up every view once and attaches a vertical LinearLayoutManager to the nested list,
         * which later binds reuse.
         */
        public MyHolder(View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
            shop_name = (TextView) itemView.findViewById(R.id.shop_name);
            allMony = (TextView) itemView.findViewById(R.id.allMony);
            tv_invoice = (TextView) itemView.findViewById(R.id.tv_invoice);
            message = (EditText) itemView.findViewById(R.id.message);
            tv_apply_account = (TextView) itemView.findViewById(R.id.tv_apply_account);
            tv_pay_name = (TextView) itemView.findViewById(R.id.tv_pay_name);
            contact = (TextView) itemView.findViewById(R.id.contact);
            tv_invoice = (TextView) itemView.findViewById(R.id.tv_invoice);
            tv_delivery_name = (TextView) itemView.findViewById(R.id.tv_delivery_name);
            all_count = (TextView) itemView.findViewById(R.id.all_count);
            arrive_mode = (TextView) itemView.findViewById(R.id.arrive_mode);
            delivery_mode = (LinearLayout) itemView.findViewById(R.id.delivery_mode);
            linear_arrive = (LinearLayout) itemView.findViewById(R.id.linear_arrive);
            pay_mode = (LinearLayout) itemView.findViewById(R.id.pay_mode);
            apply_account = (LinearLayout) itemView.findViewById(R.id.apply_account);
            invoice_info = (LinearLayout) itemView.findViewById(R.id.invoice_info);
            manager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(manager);
        }
    }
}
