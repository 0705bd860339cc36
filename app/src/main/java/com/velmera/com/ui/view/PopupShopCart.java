/*
 * A popup for switching the spec of an item already in the shopping cart. The constructor asks the
 * ShowProductCategory presenter for the cart entry's specs. addShowProductCategoryInfo fills the
 * header and a two-column grid and records shoppingCartId. Tapping a grid item marks it as the
 * only selected one and stores its id, photo, name and price. Commit sends the cart id and item
 * id, and addChooseProductCategoryInfo then hands the stored values to the ShopCartView. Because
 * these callbacks share state, commit only proceeds after the data has loaded and an item was
 * tapped.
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
import com.velmera.com.app.model.bean.ProductCategoryBean;
import com.velmera.com.app.model.body.ChooseCategoryBody;
import com.velmera.com.app.model.body.ProductCategoryBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenter.ShowProductCategory;
import com.velmera.com.presenter.presenterImpl.ShowProductCategoryImpl;
import com.velmera.com.ui.adapter.ProductCategoryAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.utils.Utils;
import com.velmera.com.view.ShopCartView;
import com.velmera.com.view.ShowProductCategoryView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 商品规格
 */

public class PopupShopCart extends BasePopupWindow implements View.OnClickListener, ShowProductCategoryView {


    private View popupView;

    private ImageView close_dialog, img_shop;

    private TextView shop_name, price, shop_save, already_select, commit;

    private RecyclerView recyclerView;

    private ProductCategoryAdapter adapter;

    private ShowProductCategory category;

    private String token;

    /**
     * Spec entries from the last response; null until data arrives. reset walks this list.
     */
    List<ProductCategoryBean.ProductCategoryData.ProductCategoryVOList> list;

    /**
     * Set from the server response, not from the cartId passed to the constructor; zero until
     * then.
     */
    private int shoppingCartId;

    /**
     * Zero until the user taps a spec, which blocks commit.
     */
    private int productItemId;

    private String url;
    private double itemPrice;
    int position, parent;
    private String sort;

    Activity context;
    ShopCartView cartView;

    private String alreadySort;


    public PopupShopCart(int parent, ShopCartView cartView, Activity context, int position, int productId, int productItemId, int cartId, String alreadySort) {
        super(context);

        // bindEvent runs before the other fields are assigned, since it only needs popupView.
        bindEvent();
        this.context = context;
        this.alreadySort = alreadySort;
        this.cartView = cartView;
        this.position = position;
        this.parent = parent;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        category = new ShowProductCategoryImpl(this);
        ProductCategoryBody body = new ProductCategoryBody();
        body.setProductId(productId);
        body.setProductItemId(productItemId);
        body.setSystemShoppingCartId(cartId);
        // The request is keyed by the cart id alone; its result comes back through the callbacks
        // below.
        category.loadProductCategoryInfo(token, cartId);


        // Shows the spec currently in the cart until the user picks another.
        already_select.setText("已选“" + alreadySort + "”");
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_shop_cart, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    private void bindEvent() {
        if (popupView != null) {

            close_dialog = (ImageView) popupView.findViewById(R.id.close_dialog);
            img_shop = (ImageView) popupView.findViewById(R.id.img_shop);
            shop_name = (TextView) popupView.findViewById(R.id.shop_name);
            price = (TextView) popupView.findViewById(R.id.price);
            shop_save = (TextView) popupView.findViewById(R.id.shop_save);
            already_select = (TextView) popupView.findViewById(R.id.already_select);
            commit = (TextView) popupView.findViewById(R.id.commit);
            recyclerView = (RecyclerView) popupView.findViewById(R.id.recyclerView);

            close_dialog.setOnClickListener(this);
            commit.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_dialog:
                dismiss();
                break;

            case R.id.commit:
                // Both ids must be set. For example, if data loaded so shoppingCartId holds the
                // response's id, but no spec was tapped, productItemId is still 0 and the warning
                // is shown.
                if (shoppingCartId != 0 & productItemId != 0) {
                    ChooseCategoryBody body = new ChooseCategoryBody();
                    body.setProductItemId(productItemId);
                    body.setSystemShoppingCartId(shoppingCartId);
                    category.loadChooseProductCategoryInfo(token, body);

                } else {
                    ToastUitl.showToastWithImg("未选择商品分类", R.mipmap.ic_warm);
                }
                break;

        }
    }

    @Override
    public void addShowProductCategoryInfo(ProductCategoryBean bean) {
        Glide.with(context)
                .load(bean.getData().getOriginalImg())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_shop);


        // Expects at least one spec entry: the first one's price is shown until a spec is picked.
        // The stock shown here is the product total.
        price.setText("¥ " + Utils.priceFormat(bean.getData().getProductItemVOS().get(0).getProductItemPrice()));
        shop_save.setText("库存：" + bean.getData().getStock());
        shop_name.setText(bean.getData().getProductName() + "");

        list = bean.getData().getProductItemVOS();
        // A new adapter and layout manager are created on every response, replacing any earlier
        // list.
        adapter = new ProductCategoryAdapter(context, list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        shoppingCartId = bean.getData().getShoppingCartId();


        adapter.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {


                // Clearing every flag first keeps at most one spec marked selected.
                reset();
                list.get(position).setSelect(true);

                already_select.setText("已选“" + list.get(position).getProductItemName() + "”");
                productItemId = list.get(position).getId();
                // url, sort and the price are stored to be passed back to cartView after a successful commit.
                url = list.get(position).getProductItemPhoto();
                sort = list.get(position).getProductItemName();
                itemPrice = list.get(position).getProductItemPrice();

                Glide.with(context)
                        .load(url)
                        .placeholder(R.mipmap.icon_logo)
                        .error(R.mipmap.icon_logo)
                        .crossFade()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_shop);

                price.setText("¥ " + Utils.priceFormat(list.get(position).getProductItemPrice()));
                shop_save.setText("库存：" + list.get(position).getProductItemStockAmount());

                // A full refresh, so the previously selected cell is redrawn with its cleared flag
                // too.
                adapter.notifyDataSetChanged();

            }
        });

    }

    @Override
    public void addChooseProductCategoryInfo(boolean success) {
        // On failure nothing stored is cleared, so the user can tap commit again.
        if (success) {
            // The cart screen updates the row at parent/position with the new image, spec name and price.
            cartView.addCallBackInfo(parent, position, url, sort, itemPrice);
            dismiss();
        } else {
            ToastUitl.showToastWithImg("选择分类失败", R.mipmap.ic_error);
        }
    }

    /**
     * Requires list to be loaded; it is called only from the grid click listener, which exists
     * only after data arrives.
     */
    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    @Override
    public void requstFail(String fail) {
        // Errors from either request are only shown, and the popup stays open.
        ToastUitl.showLong(fail);
    }
}
