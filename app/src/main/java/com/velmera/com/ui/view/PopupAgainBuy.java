/*
 * Shows a popup that lists the cart's product groups for buying again, and keeps a running total
 * that it pushes to the ReBuyView as a string. The constructor reads the saved token and asks the
 * presenter for the cart. addPopupAgainBuyInfo then fills the list and sums count times price over
 * every item. A count change goes out through requstUpdataProductCount, and addSucceedUpdateInfo
 * applies it only after the server reports success. A category picked elsewhere arrives through
 * addCallBackInfo. After either change, recalculateTotal sums the whole cart again.
 */
package com.velmera.com.ui.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;

import com.velmera.com.R;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.bean.UpdateProductCountBean;
import com.velmera.com.app.model.body.UpdateProductCountBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.presenter.presenterImpl.PopupAgainBuyImpl;
import com.velmera.com.ui.adapter.PopupAgainBuyAdapter;
import com.velmera.com.utils.ToastUitl;
import com.velmera.com.view.PopupAgainBuyView;
import com.velmera.com.view.ReBuyView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupAgainBuy extends BasePopupWindow implements View.OnClickListener, PopupAgainBuyView {
    EasyRecyclerView mRecyclerView;
    PopupAgainBuyAdapter adapter;
    private View popupView;
    Activity context;
    private ReBuyView reBuyView;
    private String token;
    /**
     * Two levels: the outer index is the "parent" group and the inner getCartProductVOList index
     * is the "position" item. Every callback below addresses a row with that pair.
     */
    List<ShopCartBean.ShopCartData.CartVOList> cartVOList;
    private com.velmera.com.presenter.presenter.PopupAgainBuy againBuy;
    /**
     * These hold the pending count change between the request and the server's reply. Only the
     * latest request's values are kept.
     */
    private int position, parent, count;
    /**
     * The total is a float and starts at 0; it adds each count times price product.
     */
    float mTotalPrice = 0;

    public PopupAgainBuy(ReBuyView reBuyView, Activity context) {
        super(context);
        bindEvent();
        this.context = context;
        this.reBuyView = reBuyView;
        // This token goes with every presenter request made by this popup.
        token = (String) SharedPreferencesUtils.getParam(context, "token", "token");
        againBuy = new PopupAgainBuyImpl(this);
        // The request starts at once; the result comes back through addPopupAgainBuyInfo, or an
        // error through requstFail.
        againBuy.loadPopupAgainBuyInfo(token);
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
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_again_buy, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * Views are looked up only when popupView is already set by onCreatePopupView; otherwise
     * mRecyclerView stays null.
     */
    private void bindEvent() {
        if (popupView != null) {
            mRecyclerView = (EasyRecyclerView) popupView.findViewById(R.id.recyclerView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void addPopupAgainBuyInfo(ShopCartBean shopCartBean) {
        cartVOList = shopCartBean.getData().getCartVOList();
        // The popup is handed to the adapter as its PopupAgainBuyView along with the shared
        // cartVOList, so the rows edit the same list the total is summed from.
        adapter = new PopupAgainBuyAdapter(this, context, context, cartVOList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapterWithProgress(adapter);
        //算总价
        for ( int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                // Example: one group with 2 items at 3.5 and another with 1 item at 10 gives 2×3.5
                // + 1×10 = 17.0.
                mTotalPrice+= cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount() *
                        cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice();
            }
        }

        // String concatenation turns the float into text, so 17.0 is sent as "17.0".
        reBuyView.calculatePrice(mTotalPrice + "");
    }

    @Override
    public void addCallBackInfo(int parent, int position, String url, String sort, double price) {
        //回调选择分类后的图片、分类...修改adapter
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPhoto(url);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemName(sort);
        cartVOList.get(parent).getCartProductVOList().get(position).setProductItemPrice(price);
        // Only the model objects changed, so the whole list is redrawn to show the new photo, name
        // and price.
        adapter.notifyDataSetChanged();
        // A new price changes that row's subtotal, so the total is rebuilt rather than patched.
        recalculateTotal();
    }

    @Override
    public void addSucceedUpdateInfo(UpdateProductCountBean updateProductCountBean) {
        if (updateProductCountBean.getSuccess()) {
            // The reply carries no row or count, so the values stored by requstUpdataProductCount
            // say which item to change and to what.
            cartVOList.get(parent).getCartProductVOList().get(position).setProductItemCount(count);
            adapter.notifyDataSetChanged();
            recalculateTotal();

        } else {
            ToastUitl.showToastWithImg("修改产品数量失败", R.mipmap.ic_error);
        }
    }

    /**
     * Resets to 0 first so repeated calls don't add onto the previous total; otherwise it uses the
     * same double loop as the first load.
     */
    private void recalculateTotal() {
        mTotalPrice = 0;
        //重新算总价
        for ( int i = 0; i < cartVOList.size(); i++) {
            for (int j = 0; j < cartVOList.get(i).getCartProductVOList().size(); j++) {
                mTotalPrice+= cartVOList.get(i).getCartProductVOList().get(j).getProductItemCount() *
                        cartVOList.get(i).getCartProductVOList().get(j).getProductItemPrice();
            }
        }

        reBuyView.calculatePrice(mTotalPrice + "");
    }

    @Override
    public void requstUpdataProductCount(int parent, int position, int count, int cartId) {
        // The three values are kept before the request because addSucceedUpdateInfo needs them
        // once the reply arrives.
        this.count = count;
        this.position = position;
        this.parent = parent;
        UpdateProductCountBody updateProductCountBody = new UpdateProductCountBody();
        updateProductCountBody.setProductItemCount(count);
        updateProductCountBody.setSystemShoppingCartId(cartId);
        // The body names the shopping-cart row by cartId and the new count; the local list is not
        // touched until success.
        againBuy.loadUpdateProductCountInfo(token, updateProductCountBody);
    }

    @Override
    public void requstFail(String fail) {
        ToastUitl.showLong(fail);
    }
}
