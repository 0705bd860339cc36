/*
 * Shows a popup for choosing another product item (category) for one cart entry, and reports the
 * choice to a PopupAgainBuyView. The constructor asks the presenter for the item list by cart id.
 * addShowProductCategoryInfo fills the header and a two-column grid from the reply. Tapping a cell
 * makes it the only selected one and stores its id, photo, name and price. Commit sends that
 * choice to the server. addChooseProductCategoryInfo, on success, passes the stored values with
 * the parent/position given at construction back to the caller and closes the popup.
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
import com.velmera.com.view.PopupAgainBuyView;
import com.velmera.com.view.ShowProductCategoryView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupAgainBuySort extends BasePopupWindow implements View.OnClickListener, ShowProductCategoryView {
    private ProductCategoryAdapter adapter;
    private View popupView;
    private ImageView close_dialog, img_shop;
    private RecyclerView recyclerView;
    private TextView shop_name, price, shop_save, commit, already_select;
    Activity context;
    private ShowProductCategory category;
    private PopupAgainBuyView buyView;
    private String alreadySort, token;
    /**
     * Null until the category reply arrives; reset and the grid taps depend on it being loaded.
     */
    List<ProductCategoryBean.ProductCategoryData.ProductCategoryVOList> list;
    /**
     * Both are 0 until set: shoppingCartId comes from the reply and productItemId from a tapped
     * cell. Commit treats 0 as "not chosen".
     */
    private int shoppingCartId, productItemId;
    private String url, sort;
    private double itemPrice;
    /**
     * These are the caller's group and item indices. They are passed back unchanged so the caller
     * knows which row to update.
     */
    int position, parent;

    public PopupAgainBuySort(PopupAgainBuyView buyView, int parent, int position, Activity context, int productId, int productItemId, int cartId, String sort) {
        super(context);
        // The view fields used below, such as already_select, are set here only if popupView
        // already exists.
        bindEvent();
        this.context = context;
        this.alreadySort = sort;
        this.buyView = buyView;
        this.position = position;
        this.parent = parent;
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        category = new ShowProductCategoryImpl(this);
        ProductCategoryBody productCategoryBody = new ProductCategoryBody();
        productCategoryBody.setProductId(productId);
        productCategoryBody.setProductItemId(productItemId);
        productCategoryBody.setSystemShoppingCartId(cartId);
        // The list request carries only the token and cartId.
        category.loadProductCategoryInfo(token, cartId);
        // Before any tap, the header shows the category the entry already has, wrapped in Chinese
        // quotes.
        already_select.setText("已选" + "“" + sort + "”");
    }

    /**
     * 弹窗弹出前准备
     *
     * @return
     */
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
            // Both ids must be non-zero. Example: the list is loaded (shoppingCartId 12) but no
            // cell has been tapped (productItemId 0), so a warning toast is shown and nothing is
            // sent.
            case R.id.commit:
                //请求接口 跟换分类
                if (shoppingCartId != 0&productItemId!=0) {
                    ChooseCategoryBody chooseCategoryBody = new ChooseCategoryBody();
                    chooseCategoryBody.setProductItemId(productItemId);
                    chooseCategoryBody.setSystemShoppingCartId(shoppingCartId);
                    category.loadChooseProductCategoryInfo(token, chooseCategoryBody);
                }else {
                    ToastUitl.showToastWithImg("未选择商品分类",R.mipmap.ic_warm);
                }
                break;
        }
    }

    @Override
    public void addShowProductCategoryInfo(ProductCategoryBean productCategoryBean) {
        // At first the header shows the product's main image, price and stock from the reply.
        // Tapping a cell replaces them with that item's values.
        Glide.with(context).load(productCategoryBean.getData().getOriginalImg())
                .placeholder(R.mipmap.icon_logo)
                .error(R.mipmap.icon_logo)
                .crossFade()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(img_shop);
        price.setText("¥ " + productCategoryBean.getData().getPrice());
        shop_save.setText("库存：" + productCategoryBean.getData().getStock());
        shop_name.setText(productCategoryBean.getData().getProductName() + "");
        list = productCategoryBean.getData().getProductItemVOS();
        adapter = new ProductCategoryAdapter(context, list);
        // The grid has two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // This id is what the commit request sends. It comes from the reply, not from the
        // constructor's cartId.
        shoppingCartId = productCategoryBean.getData().getShoppingCartId();

        adapter.setOnItemClickListener(new ProductCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Clearing every flag first leaves exactly one cell marked after the next line.
                reset();
                list.get(pos).setSelect(true);
                already_select.setText("已选" + "“" + list.get(pos).getProductItemName() + "”");
                // This id is sent by commit; it is overwritten by each later tap, so the last tap
                // wins.
                productItemId = list.get(pos).getId();
                url = list.get(pos).getProductItemPhoto();
                // url, sort and the price are held for addCallBackInfo, which runs once the server
                // accepts the choice.
                sort = list.get(pos).getProductItemName();
                itemPrice = list.get(pos).getProductItemPrice();

                Glide.with(context).load(url)
                        .placeholder(R.mipmap.icon_logo)
                        .error(R.mipmap.icon_logo)
                        .crossFade()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(img_shop);
                price.setText("¥ " + list.get(pos).getProductItemPrice());
                // Unlike the initial header, stock here is the tapped item's own stock amount.
                shop_save.setText("库存：" + list.get(pos).getProductItemStockAmount());

                // The whole grid is redrawn so the old cell loses its mark and the new one gains
                // it.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addChooseProductCategoryInfo(boolean isSuccess) {
        // Only a successful reply changes the caller's data. On failure the popup stays open with
        // the current choice, so the user can commit again.
        if (isSuccess) {
            //回调我在哪个adapter 哪个位置---重置数据
            buyView.addCallBackInfo(parent, position, url, sort, itemPrice);
            // The values handed back are those of the last tapped cell. The popup closes only
            // after the caller has been updated.
            dismiss();
        } else {
            ToastUitl.showToastWithImg("选择分类失败", R.mipmap.ic_error);
        }
    }

    /**
     * Clears the selected flag on every item. It must run only after the list reply, since list is
     * null before that.
     */
    public void reset() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
    }

    @Override
    public void requstFail(String error) {
        // Any presenter error from either request is shown as a long toast; stored ids and the
        // selection are left as they were.
        ToastUitl.showLong(error);
    }
}
