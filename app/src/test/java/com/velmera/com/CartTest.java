package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.com.app.model.api.APIService;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.fragment.ShopCartFragment;
import com.velmera.server.Api;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C7–C9 (add to cart, buy now, from a product to the cart) and D1–D3 (the cart: count, delete, favourites, SKU, check out). */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private Api server;
    private JsonObject buyer;

    @Before
    public void login() throws Exception {
        StandIn.fresh();
        server = StandIn.server();
        buyer = StandIn.login("13855510001");
        api().getDelAllShopCart(token()).toBlocking().first();
        synchronized (server.store) {
            server.store.favourites(buyer).clear();
        }
    }

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    static String token() {
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
    }

    static APIService api() {
        return RetrofitHelper.getApiData();
    }

    static void addToCart(int product, int item, int count) {
        AddShopCartBody body = new AddShopCartBody();
        body.setProductId(product);
        body.setProductItemId(item);
        body.setProductItemCount(count);
        assertTrue(api().getAddShopCart(token(), body).toBlocking().first().getSuccess());
    }

    /** The cart line of that SKU as the server lists it, or null. */
    static ShopCartBean.ShopCartData.CartVOList.CartProductVOList line(int itemId) {
        ShopCartBean cart = api().getShopCart(token()).toBlocking().first();
        for (ShopCartBean.ShopCartData.CartVOList shop : cart.isSuccess() ? cart.getData().getCartVOList() : new ArrayList<ShopCartBean.ShopCartData.CartVOList>()) {
            for (ShopCartBean.ShopCartData.CartVOList.CartProductVOList l : shop.getCartProductVOList()) {
                if (l.getProductItemId() == itemId) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The row the list shows at that position once loaded (or, where nothing lays the list out, the row its adapter makes). */
    @SuppressWarnings("unchecked")
    static View item(final View list, final int position) throws Exception {
        final RecyclerView rv = (RecyclerView) list;
        StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        StandIn.idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            RecyclerView.Adapter a = rv.getAdapter();
            h = a.createViewHolder(rv, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        return h.itemView;
    }

    static View popup() throws Exception {
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(w.isShowing());
        return w.getContentView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static ProductDetailsActivity product(int id) throws Exception {
        ProductDetailsBody body = new ProductDetailsBody();
        body.setProductId(id);
        body.setSellerUserId(StandIn.server().store.product(id).get("sellerUserId").getAsInt());
        EventBus.getDefault().postSticky(body);
        final ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        StandIn.waitFor(() -> text(details.getWindow().getDecorView(), R.id.product_name).length() > 0);
        return details;
    }

    /** The view of the main screen's tab of that id, once its fragment is there. */
    static View tab(final MainActivity main, int tabId, final Class<? extends Fragment> type) throws Exception {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tabId);
        final View[] view = new View[1];
        StandIn.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                view[0] = type.isInstance(f) ? f.getView() : view[0];
            }
            return view[0] != null;
        });
        return view[0];
    }

    private MainActivity main;

    private View cart() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(main, R.id.tab_cart, ShopCartFragment.class);
    }

    /** The product row of the cart screen: shop, then product. */
    private static View row(View cart, int shop, int product) throws Exception {
        return item(item(cart.findViewById(R.id.mRecyclerView), shop).findViewById(R.id.recyclerView), product);
    }

    @Test
    public void addsTheChosenSkuAndQuantityToTheCart() throws Exception {
        StandIn.click(product(1), R.id.cart);
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.count_add).performClick();
        popup.findViewById(R.id.count_add).performClick();
        assertEquals("已选“10斤装”", text(popup, R.id.already_select));
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, line(12).getProductItemCount());
        assertNull(line(11));
    }

    @Test
    public void buyNowOpensTheOrderScreenForThatItemOnly() throws Exception {
        final ProductDetailsActivity details = product(1);
        StandIn.click(details, R.id.away_buy);
        View popup = popup();
        popup.findViewById(R.id.count_add).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MakeSureOrderActivity.class.getName(), next.getComponent().getClassName());
        final MakeSureOrderActivity order = Robolectric.buildActivity(MakeSureOrderActivity.class, next).setup().get();
        StandIn.waitFor(() -> text(order.getWindow().getDecorView(), R.id.pay_money).length() > 0);
        assertEquals("¥ 99.80", text(order.getWindow().getDecorView(), R.id.pay_money)); // 2 × 39.90 + 物流 20.00
        assertFalse(api().getShopCart(token()).toBlocking().first().isSuccess());
    }

    @Test
    public void theCartButtonOfAProductShowsTheCartTab() throws Exception {
        addToCart(2, 21, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProductDetailsActivity details = product(2);
        StandIn.click(details, R.id.shopCart);
        assertTrue(details.isFinishing());
        assertEquals(R.id.tab_cart, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertEquals("赣南脐橙", text(row(tab(main, R.id.tab_cart, ShopCartFragment.class), 0, 0), R.id.good_name));
    }

    @Test
    public void changesACountDeletesAndMovesItemsToTheFavourites() throws Exception {
        addToCart(1, 11, 1);
        addToCart(2, 21, 1);
        addToCart(3, 31, 1);
        View cart = cart();
        View apple = row(cart, 0, 0);
        apple.findViewById(R.id.edit).performClick();
        apple.findViewById(R.id.count_add).performClick();
        apple.findViewById(R.id.complete).performClick();
        StandIn.waitFor(() -> line(11).getProductItemCount() == 2);
        row(cart, 0, 1).findViewById(R.id.child_checkbox).performClick();
        StandIn.click(cart.findViewById(R.id.rl_collect_edit));
        StandIn.click(cart.findViewById(R.id.tv_delete));
        StandIn.waitFor(() -> line(21) == null);
        final RecyclerView shops = cart.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> ((RecyclerView) item(shops, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        row(cart, 1, 0).findViewById(R.id.child_checkbox).performClick();
        StandIn.click(cart.findViewById(R.id.remove_favorite));
        StandIn.waitFor(() -> line(31) == null);
        assertTrue(server.store.favourites(buyer).contains(3));
        assertEquals(2, line(11).getProductItemCount());
    }

    @Test
    public void changesTheSkuOfACartItem() throws Exception {
        addToCart(3, 31, 1);
        View cart = cart();
        row(cart, 0, 0).findViewById(R.id.edit).performClick();
        row(cart, 0, 0).findViewById(R.id.tc_sort).performClick();
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> line(32) != null);
        StandIn.idle();
        assertEquals("24件套", text(row(cart, 0, 0), R.id.sort));
        assertNull(line(31));
    }

    @Test
    public void checksOutTheSelectedItemsOnly() throws Exception {
        addToCart(1, 11, 2);
        addToCart(3, 31, 1);
        View cart = cart();
        row(cart, 1, 0).findViewById(R.id.child_checkbox).performClick();
        StandIn.idle();
        assertEquals("结算(1)", text(cart, R.id.pay));
        StandIn.click(cart.findViewById(R.id.pay));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MakeSureOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("" + line(31).getSystemShoppingCartId(), next.getStringExtra("shopId"));
        final MakeSureOrderActivity order = Robolectric.buildActivity(MakeSureOrderActivity.class, next).setup().get();
        StandIn.waitFor(() -> text(order.getWindow().getDecorView(), R.id.pay_money).length() > 0);
        assertEquals("¥ 108.00", text(order.getWindow().getDecorView(), R.id.pay_money));
        assertEquals("五金百货", text(item(order.findViewById(R.id.mRecyclerView), 0), R.id.shop_name));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void theServerHoldsTheCartToTheStock() throws Exception {
        addToCart(1, 12, 49); // 10斤装: 50 in stock
        StandIn.click(product(1), R.id.cart);
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.count_add).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> "您购买的数量已超过库存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(49, line(12).getProductItemCount());
        addToCart(1, 12, 1);
        View row = row(cart(), 0, 0);
        row.findViewById(R.id.edit).performClick();
        row.findViewById(R.id.count_add).performClick();
        row.findViewById(R.id.complete).performClick();
        StandIn.waitFor(() -> "修改产品数量失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, line(12).getProductItemCount());
    }
}
