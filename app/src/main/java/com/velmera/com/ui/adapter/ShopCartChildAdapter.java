/*
 * Renders the products of one seller group: photo, name, price, variant, quantity and a selection
 * checkbox. An edit mode swaps in quantity and variant controls. Plus and minus change the
 * product's count directly in the bean list and show it in tc_count. Only Complete parses tc_count
 * back and sends it, with the cart id, to addUpdateProductCountInfo. Tapping the variant opens a
 * PopupShopCart built from the group index passed to the constructor.
 */
package com.velmera.com.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.ui.view.PopupShopCart;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ShopCartView;

import java.util.List;

/**
 * The adapter is its own click listener, so one instance handles taps on every row and finds the
 * row from the view's tag.
 */
public class ShopCartChildAdapter extends RecyclerView.Adapter<ShopCartChildAdapter.MyHolder> implements View.OnClickListener {
    private OnItemClickListener mOnItemClickListener = null;
    private Context context;
    private allCheck mCallBack;

    private List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList;

    /**
     * This is the outer group index. It is only forwarded to PopupShopCart.
     */
    int parent;

    /**
     * This field is overwritten on every bind, so it only holds the count of the row bound most
     * recently.
     */
    int count;

    ShopCartView cartView;

    private Activity activity;

    /**
     * Holds the popup opened most recently. A new one is built on each variant tap.
     */
    PopupShopCart shopCartView;

    public ShopCartChildAdapter(int parent, ShopCartView cartView, Activity activity, Context context, List<ShopCartBean.ShopCartData.CartVOList.CartProductVOList> cbeanList) {
        this.cbeanList = cbeanList;
        this.context = context;
        this.activity = activity;
        this.cartView = cartView;
        this.parent = parent;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position stored at the end of onBindViewHolder, unboxed here
            // as the child position.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_cart_child, null);
        // The listener is attached once, when the row is created. Rebinding only updates the
        // position tag.
        view.setOnClickListener(this);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        count = cbeanList.get(position).getProductItemCount();

        //数量
        holder.getCount().setText("x " + count);
        //名字
        holder.getGood_name().setText(cbeanList.get(position).getProductName());
        //价格
        holder.getPrice().setText("¥ " + Utils.priceFormat(cbeanList.get(position).getProductItemPrice()));
        //样式
        holder.getSort().setText(cbeanList.get(position).getProductItemName());
        holder.getChild_checkbox().setOnCheckedChangeListener(null);
        holder.getChild_checkbox().setChecked(cbeanList.get(position).getIsSelect());
        // Every bind resets the row to normal mode, so a recycled row that was left in edit mode
        // does not carry that state to another product.
        holder.getNormal_linear().setVisibility(View.VISIBLE);
        holder.getEdit_linear().setVisibility(View.GONE);
        //样式
        holder.getTc_sort().setText(cbeanList.get(position).getProductItemName());
        // The count is written as plain decimal digits, which is what the Complete handler parses
        // back.
        holder.getTc_count().setText(count + "");


        Glide.with(context)
                .load(cbeanList.get(position).getProductItemPhoto())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)

                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(holder.getShopImg());


        // This listener is attached only after setChecked has restored the saved state, so binding
        // never reports a change.
        holder.getChild_checkbox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });

        //编辑
        holder.getEdit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getNormal_linear().setVisibility(View.GONE);
                holder.getEdit_linear().setVisibility(View.VISIBLE);
            }
        });

        holder.getComplete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.getNormal_linear().setVisibility(View.VISIBLE);
                holder.getEdit_linear().setVisibility(View.GONE);


                UpdateProductCountBody body = new UpdateProductCountBody();
                // tc_count only ever holds digits written by this adapter. For example, starting
                // at 3, two plus taps show "5", so the body gets 5.
                body.setProductItemCount(Integer.parseInt(holder.getTc_count().getText().toString()));
                body.setSystemShoppingCartId(cbeanList.get(position).getSystemShoppingCartId());
                cartView.addUpdateProductCountInfo(body);
            }
        });

        holder.getCount_jian().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus only acts above 1, so the count never drops below 1. A count of 2 becomes
                // 1, and further taps leave it at 1.
                if (cbeanList.get(position).getProductItemCount() > 1) {
                    int count = cbeanList.get(position).getProductItemCount();
                    count -= 1;
                    cbeanList.get(position).setProductItemCount(count);
                    holder.getTc_count().setText(count + "");
                }
            }
        });

        // Plus changes the bean's count right away, with no upper limit in this code. The "x n"
        // label in normal mode keeps the old value until the row is rebound.
        holder.getCount_add().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = cbeanList.get(position).getProductItemCount();
                count += 1;
                cbeanList.get(position).setProductItemCount(count);
                holder.getTc_count().setText(count + "");
            }
        });

        //当样式被点击时
        holder.getTc_sort().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the group index, this row's position, the product id, the variant
                // id, the cart id and the current variant name.
                shopCartView = new PopupShopCart(parent, cartView, activity, position, cbeanList.get(position).getProductId(),
                        cbeanList.get(position).getProductItemId(),
                        cbeanList.get(position).getSystemShoppingCartId(),
                        cbeanList.get(position).getProductItemName());

                shopCartView.showPopupWindow();
            }
        });

        // This tag is what onClick casts back to the row's position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return cbeanList == null ? 0 : cbeanList.size();
    }

    public void setCallBack(allCheck callBack) {
        mCallBack = callBack;
    }

    /**
     * Caches every view of the normal and edit layouts once per inflated row.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        private TextView count;//数量
        private ImageView shopImg;//商品图片
        private TextView good_name;//商品名字
        private TextView sort;//规格
        private TextView price;//价格


        private TextView complete;//完成
        private TextView tc_sort;//编辑样式
        private TextView tc_count;//编辑数量

        private LinearLayout edit_linear;
        private LinearLayout normal_linear;

        private ImageView edit;//编辑标签

        private ImageView count_jian;
        private ImageView count_add;

        private CheckBox child_checkbox;

        public TextView getTc_sort() {
            return tc_sort;
        }

        public ImageView getCount_add() {
            return count_add;
        }

        public TextView getTc_count() {
            return tc_count;
        }

        public ImageView getCount_jian() {
            return count_jian;
        }

        public TextView getComplete() {
            return complete;
        }

        public LinearLayout getNormal_linear() {
            return normal_linear;
        }

        public LinearLayout getEdit_linear() {
            return edit_linear;
        }

        public ImageView getEdit() {
            return edit;
        }

        public TextView getSort() {
            return sort;
        }

        public TextView getPrice() {
            return price;
        }

        public TextView getCount() {
            return count;
        }

        public ImageView getShopImg() {
            return shopImg;
        }


        public TextView getGood_name() {
            return good_name;
        }

        public CheckBox getChild_checkbox() {
            return child_checkbox;
        }

        public MyHolder(View itemView) {
            super(itemView);

            good_name = itemView.findViewById(R.id.good_name);
            sort = itemView.findViewById(R.id.sort);
            complete = itemView.findViewById(R.id.complete);

            count = itemView.findViewById(R.id.count);
            price = itemView.findViewById(R.id.price);

            tc_sort = itemView.findViewById(R.id.tc_sort);
            tc_count = itemView.findViewById(R.id.tc_count);

            edit_linear = itemView.findViewById(R.id.edit_linear);
            normal_linear = itemView.findViewById(R.id.normal_linear);


            shopImg = itemView.findViewById(R.id.shopImg);

            edit = itemView.findViewById(R.id.edit);
            count_jian = itemView.findViewById(R.id.count_jian);
            count_add = itemView.findViewById(R.id.count_add);

            child_checkbox = itemView.findViewById(R.id.child_checkbox);
        }
    }

    /**
     * Reports a product checkbox change with its position inside this group. ShopCartAdapter adds
     * the group position.
     */
    public interface allCheck {
        void OnCheckListener(boolean isChecked, int position);
    }

    /**
     * Receives the tapped row view and the position read from its tag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
