/*
 * Drives the app's cart flows end to end under Robolectric against the server that StandIn
 * provides. It covers product-detail popups, the cart tab, the reorder tab and the order screen.
 * Each test logs in one buyer and empties that buyer's cart and favourites on the server. It then
 * acts on real views and checks both the screens and the server's cart, read back through the
 * app's own APIService. The static helpers here are shared with CheckoutTest. Answers that arrive
 * later are awaited with StandIn.waitFor, and sticky EventBus posts that carry arguments into
 * screens are dropped after every test.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.app.model.api.APIService;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.AddShopCartBody;
import com.velmera.com.app.model.body.AddressBody;
import com.velmera.com.app.model.body.ProductDetailsBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.activity.ProductDetailsActivity;
import com.velmera.com.ui.fragment.ReBuyFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add to cart, buy now, from a product to the cart, and the cart: count, delete, favourites, SKU, check out. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    private Api server;
    /**
     * The logged-in buyer's JSON, used as the key into the server store's favourites.
     */
    private JsonObject buyer;

    @Before
    public void login() throws Exception {
        StandIn.fresh();
        server = StandIn.server();
        buyer = StandIn.login("13855510001");
        // Deleting the whole cart through the API means each test's cart holds only what that test
        // adds.
        api().getDelAllShopCart(token()).toBlocking().first();
        // The favourites are changed under the store's monitor, the same lock the other direct
        // store edits in this class take.
        synchronized (server.store) {
            server.store.favourites(buyer).clear();
        }
    }

    @After
    public void dropStickyEvents() {
        // Screens take their arguments from sticky events (see product). Sticky events stay on the
        // default bus until removed, so leftovers would reach the next test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    static String token() {
        // Reads the value the login stored under the "token" key, so every API call made here acts
        // as the logged-in buyer.
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
    }

    static APIService api() {
        // The helpers go through the app's own Retrofit service, so requests take the same path as
        // the screens' requests.
        return RetrofitHelper.getApiData();
    }

    static void addToCart(int product, int item, int count) {
        AddShopCartBody body = new AddShopCartBody();
        body.setProductId(product);
        body.setProductItemId(item);
        body.setProductItemCount(count);
        // Blocking on first() makes the call synchronous, so the line is in the server's cart when
        // this returns; a refusal fails the test at once.
        assertTrue(api().getAddShopCart(token(), body).toBlocking().first().getSuccess());
    }

    /** The cart line of that SKU as the server lists it, or null. */
    static ShopCartBean.ShopCartData.CartVOList.CartProductVOList line(int itemId) {
        ShopCartBean cart = api().getShopCart(token()).toBlocking().first();
        // A failed cart answer is treated as no shops. An empty cart answers that way (see
        // buyNowOpensTheOrderScreenForThatItemOnly), so the method returns null instead of
        // throwing.
        for (ShopCartBean.ShopCartData.CartVOList shop : cart.isSuccess() ? cart.getData().getCartVOList() : new ArrayList<ShopCartBean.ShopCartData.CartVOList>()) {
            for (ShopCartBean.ShopCartData.CartVOList.CartProductVOList l : shop.getCartProductVOList()) {
                // Matches by SKU id, not product id, so two SKUs of one product are separate
                // lines; the first match across shops wins.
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
        // Waits until the adapter holds more than position rows, then lets pending work run so a
        // layout pass can place the row.
        StandIn.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        StandIn.idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // Where no layout has placed the row, the adapter itself creates and binds a fresh holder.
        // That view is not in the list, but it is bound as the list would bind it, so reads and
        // clicks reach the adapter's bindings.
        if (h == null) {
            RecyclerView.Adapter a = rv.getAdapter();
            h = a.createViewHolder(rv, a.getItemViewType(position));
            a.bindViewHolder(h, position);
        }
        return h.itemView;
    }

    static View popup() throws Exception {
        // Takes the latest popup window of the application, so once a newer popup exists an
        // earlier one is never returned.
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
        // The seller id is read from the server's stored product, since the body the details
        // screen takes carries both ids.
        body.setSellerUserId(StandIn.server().store.product(id).get("sellerUserId").getAsInt());
        // Posted sticky before the activity is built, so the screen can pick it up as it starts.
        EventBus.getDefault().postSticky(body);
        final ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class).setup().get();
        // The screen counts as ready once the product name has been filled from the server's
        // answer.
        StandIn.waitFor(() -> text(details.getWindow().getDecorView(), R.id.product_name).length() > 0);
        return details;
    }

    /** The view of the main screen's tab of that id, once its fragment is there. */
    static View tab(final MainActivity main, int tabId, final Class<? extends Fragment> type) throws Exception {
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(tabId);
        // A one-element array lets the lambda hand the view out. Each poll takes the view of the
        // last fragment of the wanted type, and the wait ends once that view is not null.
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
        // Kept in the field so tests can read the activities the main screen starts.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return tab(main, R.id.tab_cart, ShopCartFragment.class);
    }

    /** The product row of the cart screen: shop, then product. */
    private static View row(View cart, int shop, int product) throws Exception {
        // The cart list holds one row per shop, and each shop row has its own inner list of
        // product rows; for example, row(cart, 1, 0) is the first product of the second shop.
        return item(item(cart.findViewById(R.id.mRecyclerView), shop).findViewById(R.id.recyclerView), product);
    }

    @Test
    public void addsTheChosenSkuAndQuantityToTheCart() throws Exception {
        StandIn.click(product(1), R.id.cart);
        View popup = popup();
        // Chooses the second SKU (position 1, item 12), then two taps raise the count from 1 to 3.
        // The server must then hold 3 of item 12 and nothing of item 11, the first SKU.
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
        // Buy now starts the order screen straight away instead of adding to the cart.
        StandIn.waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MakeSureOrderActivity.class.getName(), next.getComponent().getClassName());
        final MakeSureOrderActivity order = Robolectric.buildActivity(MakeSureOrderActivity.class, next).setup().get();
        StandIn.waitFor(() -> text(order.getWindow().getDecorView(), R.id.pay_money).length() > 0);
        assertEquals("¥ 99.80", text(order.getWindow().getDecorView(), R.id.pay_money)); // 2 × 39.90 + 物流 20.00
        // The cart comes back as a failed answer, as it does when empty, which shows nothing was
        // put in it.
        assertFalse(api().getShopCart(token()).toBlocking().first().isSuccess());
    }

    @Test
    public void theCartButtonOfAProductShowsTheCartTabWithWhatWasAdded() throws Exception {
        addToCart(2, 21, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cart tab already shows the line added through the API before the details screen is
        // opened.
        assertEquals("赣南脐橙", text(row(tab(main, R.id.tab_cart, ShopCartFragment.class), 0, 0), R.id.good_name));
        StandIn.touch(main.findViewById(R.id.tab_home));
        ProductDetailsActivity details = product(1);
        StandIn.touch(details.findViewById(R.id.cart));
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 0).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cart button of the details screen finishes that screen and switches the main
        // screen's tabs to the cart.
        StandIn.touch(details.findViewById(R.id.shopCart));
        assertTrue(details.isFinishing());
        assertEquals(R.id.tab_cart, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        View cart = tab(main, R.id.tab_cart, ShopCartFragment.class);
        // Both lines sit in the first shop's inner list, with the earlier line first.
        assertEquals("赣南脐橙", text(row(cart, 0, 0), R.id.good_name));
        assertEquals("红富士苹果", text(row(cart, 0, 1), R.id.good_name));
    }

    @Test
    public void changesACountDeletesAndMovesItemsToTheFavourites() throws Exception {
        addToCart(1, 11, 1);
        addToCart(2, 21, 1);
        addToCart(3, 31, 1);
        View cart = cart();
        View apple = row(cart, 0, 0);
        // Edit mode, one more, then complete sends the new count; the test awaits the server's
        // count, not the screen's.
        apple.findViewById(R.id.edit).performClick();
        apple.findViewById(R.id.count_add).performClick();
        apple.findViewById(R.id.complete).performClick();
        StandIn.waitFor(() -> line(11).getProductItemCount() == 2);
        // Ticks the second line of the first shop (item 21) and deletes it from edit mode.
        row(cart, 0, 1).findViewById(R.id.child_checkbox).performClick();
        StandIn.click(cart.findViewById(R.id.rl_collect_edit));
        StandIn.click(cart.findViewById(R.id.tv_delete));
        StandIn.waitFor(() -> line(21) == null);
        final RecyclerView shops = cart.findViewById(R.id.mRecyclerView);
        // The first shop's inner list shrinking to one row shows the screen has reloaded after the
        // delete, so the row positions used below are current.
        StandIn.waitFor(() -> ((RecyclerView) item(shops, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        // The second shop's first line is product 3, which is moved to the favourites and so
        // leaves the cart.
        row(cart, 1, 0).findViewById(R.id.child_checkbox).performClick();
        StandIn.click(cart.findViewById(R.id.remove_favorite));
        StandIn.waitFor(() -> line(31) == null);
        // The favourites hold product ids, not SKU ids.
        assertTrue(server.store.favourites(buyer).contains(3));
        assertEquals(2, line(11).getProductItemCount());
    }

    @Test
    public void changesTheCountAndSkuOfACartItemAndItsPriceAndTotalFollow() throws Exception {
        addToCart(3, 31, 1);
        View cart = cart();
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.child_checkbox));
        // The total counts ticked lines only: one of item 31 at 88.00.
        assertEquals("¥ 88.00", text(cart, R.id.total_price));
        View row = row(cart, 0, 0);
        StandIn.touch(row.findViewById(R.id.edit));
        StandIn.touch(row.findViewById(R.id.count_add));
        StandIn.touch(row.findViewById(R.id.complete));
        // 2 × 88.00 = 176.00 once the server accepts the new count.
        StandIn.waitFor(() -> "¥ 176.00".equals(text(cart, R.id.total_price)));
        assertEquals(2, line(31).getProductItemCount());
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.edit));
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.tc_sort));
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.commit).performClick();
        // the row changes when the server's answer reaches the screen, which may come after the server's own change
        StandIn.waitFor(() -> "24件套".equals(text(row(cart, 0, 0), R.id.sort)));
        assertNotNull(line(32));
        assertEquals("¥ 158.00", text(row(cart, 0, 0), R.id.price));
        assertEquals("¥ 316.00", text(cart, R.id.total_price)); // the server's 2 × 158.00
        assertNull(line(31));
    }

    @Test
    public void checksOutTheSelectedItemsOnly() throws Exception {
        addToCart(1, 11, 2);
        addToCart(3, 31, 1);
        View cart = cart();
        // Ticks only the second shop's line (item 31, one at 88.00) and leaves the two of item 11
        // unticked.
        row(cart, 1, 0).findViewById(R.id.child_checkbox).performClick();
        StandIn.idle();
        assertEquals("结算(1)", text(cart, R.id.pay));
        StandIn.click(cart.findViewById(R.id.pay));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MakeSureOrderActivity.class.getName(), next.getComponent().getClassName());
        // The order screen gets the chosen cart line ids as the shopId extra, here a single id.
        assertEquals("" + line(31).getSystemShoppingCartId(), next.getStringExtra("shopId"));
        final MakeSureOrderActivity order = Robolectric.buildActivity(MakeSureOrderActivity.class, next).setup().get();
        StandIn.waitFor(() -> text(order.getWindow().getDecorView(), R.id.pay_money).length() > 0);
        // 88.00 + 20.00 logistics = 108.00; the unticked line adds nothing.
        assertEquals("¥ 108.00", text(order.getWindow().getDecorView(), R.id.pay_money));
        assertEquals("五金百货", text(item(order.findViewById(R.id.mRecyclerView), 0), R.id.shop_name));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anUntickedItemIsNotCheckedOutAndAfterAnOrderTheCartIsTheServers() throws Exception {
        address();
        addToCart(1, 11, 1);
        addToCart(2, 21, 1);
        addToCart(3, 31, 1);
        View cart = cart();
        // Ticking twice leaves the line unticked, so pay is refused with the nothing-selected
        // toast.
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.child_checkbox));
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.child_checkbox));
        StandIn.touch(cart.findViewById(R.id.pay));
        assertEquals("暂未选择商品", ShadowToast.getTextOfLatestToast());
        // The first line (item 11), ticked again, is the one checked out.
        StandIn.touch(row(cart, 0, 0).findViewById(R.id.child_checkbox));
        StandIn.touch(cart.findViewById(R.id.pay));
        submitOrder(main);
        final RecyclerView shops = cart.findViewById(R.id.mRecyclerView);
        // After the order the cart is reloaded from the server, and the first shop keeps only the
        // orange line.
        StandIn.waitFor(() -> ((RecyclerView) item(shops, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("赣南脐橙", text(row(cart, 0, 0), R.id.good_name));
        StandIn.touch(row(cart, 1, 0).findViewById(R.id.child_checkbox));
        StandIn.touch(cart.findViewById(R.id.pay));
        // Only the newly ticked line of the second shop is sent, which shows that no earlier
        // selection carries into the reloaded list.
        assertEquals("" + line(31).getSystemShoppingCartId(), shadowOf(main).getNextStartedActivity().getStringExtra("shopId"));
    }

    @Test
    public void theSelectAllBoxOfThePayBarCountsAndTotalsEveryItem() throws Exception {
        addToCart(1, 11, 1);
        addToCart(2, 21, 1);
        View cart = cart();
        row(cart, 0, 1); // both lines shown
        // The pay bar's select-all ticks every line. A second touch unticks them all, bringing the
        // count and total to zero.
        StandIn.touch(cart.findViewById(R.id.tvShopCartSelect));
        assertEquals("结算(2)", text(cart, R.id.pay));
        assertEquals("¥ 88.90", text(cart, R.id.total_price)); // 39.90 + 49.00
        StandIn.touch(cart.findViewById(R.id.tvShopCartSelect));
        assertEquals("结算(0)", text(cart, R.id.pay));
        assertEquals("¥ 0.00", text(cart, R.id.total_price));
    }

    @Test
    public void anItemUntickedAfterSelectAllIsNotDeleted() throws Exception {
        addToCart(1, 11, 1);
        addToCart(2, 21, 1);
        View cart = cart();
        row(cart, 0, 1); // both lines shown
        // Edit mode, then select all for deleting, then untick the second line, so only the first
        // line (item 11) may be deleted.
        StandIn.touch(cart.findViewById(R.id.rl_collect_edit));
        StandIn.touch(cart.findViewById(R.id.delte_all_shop_cart));
        StandIn.touch(row(cart, 0, 1).findViewById(R.id.child_checkbox));
        StandIn.touch(cart.findViewById(R.id.tv_delete));
        StandIn.waitFor(() -> line(11) == null);
        assertNotNull("the unticked line was deleted too", line(21));
        final RecyclerView shops = cart.findViewById(R.id.mRecyclerView);
        // Awaits the reload that follows the delete before reading rows.
        StandIn.waitFor(() -> ((RecyclerView) item(shops, 0).findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 1);
        assertEquals("赣南脐橙", text(row(cart, 0, 0), R.id.good_name));
    }

    @Test
    public void clearingTheReorderCartFromItsPopupEmptiesThePopupList() throws Exception {
        final View rebuy = reorderCartOpened();
        View popup = popup();
        // The popup's list view wraps the seller list as its first child.
        RecyclerView sellers = (RecyclerView) ((ViewGroup) popup.findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals(1, sellers.getAdapter().getItemCount());
        StandIn.touch(popup.findViewById(R.id.open_del_shop_cart));
        // The count badge of the reorder tab going hidden marks the reorder cart as emptied.
        StandIn.waitFor(() -> rebuy.findViewById(R.id.shop_cart_count).getVisibility() == View.GONE);
        assertEquals(0, sellers.getAdapter().getItemCount());
    }

    /** Re-buys the buyer's past order (2 × 明前龙井 of 茶叶小铺) from the reorder tab and opens its cart popup; returns the tab. */
    private View reorderCartOpened() throws Exception {
        // Adds a past, paid order of this buyer to the server's store under its lock, so the
        // reorder tab has one order to offer.
        synchronized (server.store) {
            server.store.orders.add(new JsonParser().parse("{systemOrderId:" + server.store.nextId() + ",orderNumber:'SO-CART-1',orderType:'01',orderStatus:'05',"
                    + "paymentStatus:'02',paymentMethod:'01',deliveryMethod:'04',productCount:2,paymentAmountAddDeliveryMoney:346.0,sellerInfoVO:{sellerUserId:3,"
                    + "shopTitle:'茶叶小铺'},orderDetailsProductVOList:[{productId:5,productItemId:51,productItemCount:2,productName:'明前龙井'}],buyerPhone:'13855510001'}").getAsJsonObject());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View rebuy = tab(main, R.id.tab_rebuy, ReBuyFragment.class);
        RecyclerView pastOrders = rebuy.findViewById(R.id.mRecyclerView);
        StandIn.tap(pastOrders, item(pastOrders, 0).findViewById(R.id.again_buy));
        // 2 × 168.00 = 336.00 appears once the re-bought lines are in the reorder cart.
        StandIn.waitFor(() -> "¥ 336.00".equals(text(rebuy, R.id.tv_price)));
        // Opens the reorder cart's popup; callers read it with popup().
        StandIn.touch(rebuy.findViewById(R.id.img_shop_cart));
        return rebuy;
    }

    /** The reorder tab's cart after a SKU change, and after its order. */
    @Test
    public void theReorderCartFollowsASkuChangeAndIsEmptyAfterItsOrder() throws Exception {
        // An address must exist for the order to be accepted (see
        // aRefusedSubmitShowsTheServersMessageAndKeepsTheCart in CheckoutTest).
        address();
        final View rebuy = reorderCartOpened();
        RecyclerView sellers = (RecyclerView) ((ViewGroup) popup().findViewById(R.id.recyclerView)).getChildAt(0);
        // The first product row of the first seller; its SKU button opens the SKU popup.
        item(item(sellers, 0).findViewById(R.id.recyclerView), 0).findViewById(R.id.sort).performClick();
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> "¥ 776.00".equals(text(rebuy, R.id.tv_price))); // the server's 2 × 388.00
        StandIn.touch(rebuy.findViewById(R.id.pay));
        submitOrder(main);
        StandIn.waitFor(() -> rebuy.findViewById(R.id.shop_cart_count).getVisibility() == View.GONE);
        assertEquals("¥ 0.00", text(rebuy, R.id.tv_price));
        // After the order, the server no longer answers the reorder cart with success.
        assertFalse(api().getPopupAgainBuy(token()).toBlocking().first().isSuccess());
    }

    private static void address() {
        AddressBody body = new AddressBody();
        body.setUserName("张三");
        body.setUserPhone("13855510001");
        body.setProvince("浙江省");
        body.setCity("杭州市");
        body.setArea("西湖区");
        body.setDetailedAddress("文三路1号");
        // Saves one address for the buyer through the API and fails the test on refusal.
        assertTrue(api().getAddAddress(token(), body).toBlocking().first().getSuccess());
    }

    /** Submits the order screen that the main screen started for a result, whose result goes back to it as on a phone. */
    private static void submitOrder(MainActivity main) throws Exception {
        // The main screen starts the order screen for a result. The test builds that screen from
        // the same intent, submits, waits for it to finish and hands its result code and intent
        // back to main.
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityController<MakeSureOrderActivity> screen = Robolectric.buildActivity(MakeSureOrderActivity.class, checkout).setup();
        final MakeSureOrderActivity order = screen.get();
        StandIn.waitFor(() -> text(order.getWindow().getDecorView(), R.id.pay_money).length() > 0);
        StandIn.touch(order.findViewById(R.id.tv_submit_order));
        StandIn.waitFor(order::isFinishing);
        shadowOf(main).receiveResult(checkout, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
        // The finished order screen is taken through pause, stop and destroy so it does not stay
        // alive for the rest of the test.
        screen.pause().stop().destroy();
    }

    @Test
    public void theServerHoldsTheCartToTheStock() throws Exception {
        addToCart(1, 12, 49); // 10斤装: 50 in stock
        StandIn.click(product(1), R.id.cart);
        View popup = popup();
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        // One tap takes the popup's count from 1 to 2, and 49 + 2 = 51 would exceed the 50 in
        // stock. The server refuses, the popup stays open and the line keeps 49.
        popup.findViewById(R.id.count_add).performClick();
        popup.findViewById(R.id.commit).performClick();
        StandIn.waitFor(() -> "您购买的数量已超过库存".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals(49, line(12).getProductItemCount());
        // Fills the stock exactly: 49 + 1 = 50.
        addToCart(1, 12, 1);
        View cart = cart();
        View row = row(cart, 0, 0);
        RecyclerView list = cart.findViewById(R.id.mRecyclerView);
        // The adapter in place before the refused edit; a different adapter later shows the cart
        // was reloaded.
        RecyclerView.Adapter refused = list.getAdapter();
        row.findViewById(R.id.edit).performClick();
        row.findViewById(R.id.count_add).performClick();
        // 50 + 1 = 51 is refused too, and the server keeps 50.
        row.findViewById(R.id.complete).performClick();
        StandIn.waitFor(() -> "修改产品数量失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(50, line(12).getProductItemCount());
        // the cart is reloaded: the row holds the count the server keeps
        StandIn.waitFor(() -> list.getAdapter() != refused);
        assertEquals("50", text(row(cart, 0, 0), R.id.tc_count));
    }
}
