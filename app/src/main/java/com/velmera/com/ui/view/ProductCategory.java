/*
 * Bottom popup for choosing one variant of a product and a quantity, then asking the add-to-cart
 * presenter to put it in the cart. The constructor fills the header from the first item of the
 * variant list and shows every variant in a two-column grid. Tapping a variant moves the selection
 * flag and swaps the image, price, stock and label. The plus and minus icons change mCount, and
 * commit checks it against the selected variant's stock before sending productId, productItemId
 * and mCount with the stored token. The presenter's answer comes back through addAddShopCartInfo
 * or requstFail on this same object.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.velmera.com.R;
import com.velmera.com.app.model.bean.CancelOrderBean;
import com.velmera.com.app.model.bean.ProductDetailsBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.AddShopCart;
import com.velmera.com.presenter.presenterImpl.AddShopCartImpl;
import com.velmera.com.ui.adapter.DetailsProductCategoryAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.AddShopCartView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ProductCategory extends BasePopupWindow implements View.OnClickListener, AddShopCartView {
    private View popupView;
    private ImageView close_dialog, img_shop;
    private TextView shop_name, price, shop_save, already_select, commit, tc_count;
    private ImageView count_jian, count_add;
    /********************
     * 数量
     *****************/
    private int mCount = 1;

    private DetailsProductCategoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Stock of the currently selected variant; commit refuses when it is 0 or when it is below
     * mCount.
     */
    private int stockAmount;//库存
    Activity context;
    /**
     * Variant list kept by reference. Its select flags are changed in place, so the caller's beans
     * end up showing the last choice made here.
     */
    List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list;
    private int productId;//商品ID
    /**
     * Id of the selected variant. It starts with the first item, changes on every grid tap and is
     * sent as productItemId on commit.
     */
    private int productItemId;//商品属性ID
    private String shopName;
    private String token;
    private AddShopCart cart;
    private String url;
    int position;

    public ProductCategory(Activity context, int proId, String shopName, List<ProductDetailsBean.ProductDetailsData.ProductItemVOList> list) {
        super(context);
        // Runs right after super so the widget fields are looked up from popupView before the
        // lines below write to them; bindEvent does nothing while popupView is null.
        bindEvent();
        this.context = context;
        // The token is read once here, and each add-to-cart request sends this value.
        this.token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        this.list = list;
        this.productId = proId;
        // The list must hold at least one item, because the image, stock, price and label all
        // start from index 0.
        Glide.with(context).load(list.get(0).getProductItemPhoto()).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_shop);
        stockAmount = list.get(0).getProductItemStockAmount();
        price.setText("¥ " + Utils.priceFormat(list.get(0).getProductItemPrice()));
        shop_save.setText("库存：" + list.get(0).getProductItemStockAmount());
        already_select.setText("已选“" + list.get(0).getProductItemName() + "”");
        this.shopName = shopName;
        shop_name.setText(this.shopName);
        list.get(0).setSelect(true);
        productItemId = list.get(0).getId();
        adapter = new DetailsProductCategoryAdapter(context, list);
        // reset clears every select flag, including flags left set on the shared beans by an
        // earlier popup, so the next line leaves index 0 as the only selected variant.
        reset();
        list.get(0).setSelect(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        cart = new AddShopCartImpl(this);
        adapter.setOnItemClickListener(new DetailsProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // All flags are cleared before the tapped one is set, so exactly one variant is
                // marked; notifyDataSetChanged at the end redraws every cell with the new flags.
                reset();
                list.get(position).setSelect(true);
                already_select.setText("已选“" + list.get(position).getProductItemName() + "”");
                productItemId = list.get(position).getId();
                url = list.get(position).getProductItemPhoto();
                Glide.with(context).load(url).placeholder(R.mipmap.icon_logo).error(R.mipmap.icon_logo).crossFade().centerCrop().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img_shop);
                price.setText("¥ " + Utils.priceFormat(list.get(position).getProductItemPrice()));
                shop_save.setText("库存：" + list.get(position).getProductItemStockAmount());
                // mCount is kept across variant switches, so the new stock only matters at commit.
                // With mCount 5 and a variant holding 3, commit shows the over-stock toast.
                stockAmount = list.get(position).getProductItemStockAmount();
                adapter.notifyDataSetChanged();
            }
        });
    }


    //还原
    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with no parent and stored, because bindEvent, getClickToDismissView and
        // initAnimaView all look up views inside it.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_product_category, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }




    private void bindEvent() {
        if (null != popupView) {
            close_dialog = (ImageView) popupView.findViewById(R.id.close_dialog);
            img_shop = (ImageView) popupView.findViewById(R.id.img_shop);
            shop_name = (TextView) popupView.findViewById(R.id.shop_name);
            price = (TextView) popupView.findViewById(R.id.price);
            shop_save = (TextView) popupView.findViewById(R.id.shop_save);
            already_select = (TextView) popupView.findViewById(R.id.already_select);
            commit = (TextView) popupView.findViewById(R.id.commit);
            count_jian = (ImageView) popupView.findViewById(R.id.count_jian);
            tc_count = (TextView) popupView.findViewById(R.id.tc_count);
            count_add = (ImageView) popupView.findViewById(R.id.count_add);
            recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);
            close_dialog.setOnClickListener(this);
            commit.setOnClickListener(this);
            count_add.setOnClickListener(this);
            count_jian.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.count_jian:
                // Floor of 1: at mCount 1 a minus tap is ignored and the label stays as it is.
                if (mCount > 1) {
                    --mCount;
                    tc_count.setText(mCount + "");
                }
                break;
            case R.id.count_add:
                // There is no upper bound here; the stock check happens only on commit.
                ++mCount;
                tc_count.setText(mCount + "");
                break;
            case R.id.commit://判断是库存是否为0
                // The checks run in order. Stock 0 gives the out-of-stock toast whatever the
                // count. Otherwise stock 3 with mCount 4 gives the over-stock toast, and only
                // mCount 1 to 3 sends the request.
                if (stockAmount > 0) {
                    if (mCount <= stockAmount) {
                        AddShopCartBody body = new AddShopCartBody();
                        body.setProductId(productId);
                        body.setProductItemCount(mCount);
                        body.setProductItemId(productItemId);
                        // The popup stays open until the presenter reports back.
                        cart.loadAddShopCartInfo(token, body);
                    } else {
                        ToastUitl.showToastWithImg("您购买的数量已超过库存", R.mipmap.ic_error);
                    }
                } else {
                    ToastUitl.showToastWithImg("库存不足", R.mipmap.ic_error);
                }
                break;
            case R.id.close_dialog:
                dismiss();
                break;
        }
    }

    @Override
    public void addAddShopCartInfo(CancelOrderBean bean) {
        // Only success closes the popup. On failure the server message is shown, and the user can
        // change the variant or count and commit again.
        if (bean.getSuccess()) {
            ToastUitl.showToastWithImg("添加购物车成功", R.mipmap.ic_success);
            dismiss();
        } else {
            ToastUitl.showToastWithImg(bean.getMessage(), R.mipmap.ic_error);
        }
    }


    @Override
    public void requstFail(String bean) {
        // Declared through BaseView; it shows the failure text as a long toast and leaves the
        // popup open.
        ToastUitl.showLong(bean);
    }


}
