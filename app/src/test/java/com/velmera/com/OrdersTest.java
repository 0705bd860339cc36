/*
 * Drives the buyer's order screens under Robolectric against an in-process Api whose store holds
 * each order as a Gson object, covering the status tabs, search, confirming receipt and buying
 * again. Each test seeds orders with order(), which builds the order JSON and appends it to
 * server.store.orders under the store's lock. The test then opens MyOrderManageActivity or
 * OrderSearchActivity and waits until the visible list holds the expected number of rows. login()
 * runs before every test and clears earlier orders of both test phones so that row counts start
 * from zero. Rows are read back through the adapter's beans, and the cart is read through the
 * app's own Retrofit API.
 */
package com.velmera.com;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.bean.MyOrderListBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.MyOrderManageActivity;
import com.velmera.com.ui.activity.OrderSearchActivity;
import com.velmera.server.Api;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order list: the status tabs, search, confirm receipt, buy again. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Both numbers share the prefix 137000006, which is what login() matches when it deletes
     * orders. OTHER only owns orders that must stay out of BUYER's lists.
     */
    static final String BUYER = "13700000601", OTHER = "13700000602";
    private Api server;

    @Before
    public void login() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
        StandIn.login(BUYER);
        // Removal takes the same monitor that order() takes when it adds, so the list is never
        // edited under both at once.
        synchronized (server.store) {
            // Orders added for these phones in earlier tests would otherwise be counted in the row
            // totals asserted below (2, 1, 0 and 1 rows).
            server.store.orders.removeIf(o -> o.get("buyerPhone").getAsString().startsWith("137000006"));
        }
    }

    /** An order of 2 × 红富士苹果 5斤装 from 鲜果坊 by express, paid online unless unpaid, as OrderDetailsBean.data. */
    static JsonObject order(String phone, String status) throws Exception {
        // The method is static, so it fetches the server itself instead of using the instance
        // field.
        Api api = StandIn.server();
        // Product 1 and its SKU 11 supply the line's name, photo and price. inCart() counts SKU
        // 11, so buying this order again shows up there.
        JsonObject product = api.store.product(1), item = api.store.item(product, 11), o = new JsonObject();
        // The one id feeds systemOrderId, orderNumber and the logistics number, so every seeded
        // order has a distinct number that search can match.
        int id = api.store.nextId();
        // A substring test on the space-joined codes: "04" or "05" gives true and a logistics
        // block, while "01", "02" or "03" give false and logisticsVO becomes JSON null.
        boolean shipped = "04 05 07 08".contains(status);
        o.addProperty("systemOrderId", id);
        o.addProperty("orderNumber", "VM2026" + id);
        o.addProperty("orderType", "01");
        o.addProperty("orderStatus", status);
        o.addProperty("paymentMethod", "01");
        // Only status "01" is unpaid (paymentStatus "01", no payment time); every other status is
        // recorded as paid.
        o.addProperty("paymentStatus", "01".equals(status) ? "01" : "02");
        // A null String value makes Gson store JsonNull, so the key is still present.
        o.addProperty("paymentTime", "01".equals(status) ? null : "2026-10-02 10:05:00");
        o.addProperty("paymentTimeRest", "23小时59分");
        o.addProperty("deliveryMethod", "04");
        o.addProperty("arrivalMethod", "01");
        o.addProperty("buyerMessage", "");
        o.addProperty("createTime", "2026-10-02 10:00:00");
        // The goods amount of 79.8 plus 10.0 delivery gives the 89.8 total, which the to-ship tab
        // renders as "¥89.80".
        o.addProperty("modifyPaymentAmount", 79.8);
        o.addProperty("modifyDeliveryMethodMoney", 10.0);
        o.addProperty("paymentAmountAddDeliveryMoney", 89.8);
        // Matches productItemCount on the single line, which is the 2 that buying again adds to
        // the cart.
        o.addProperty("productCount", 2);
        // These optional blocks are set to explicit JSON null so the keys exist with no value.
        o.add("modifyOrderContent", JsonNull.INSTANCE);
        o.add("modifyOrderTime", JsonNull.INSTANCE);
        o.add("depositVO", JsonNull.INSTANCE);
        o.add("zhangqiVO", JsonNull.INSTANCE);
        o.add("invoiceVO", JsonNull.INSTANCE);
        JsonObject seller = new JsonObject(), buyer = new JsonObject(), address = new JsonObject(), logistics = new JsonObject(), line = new JsonObject();
        seller.addProperty("sellerUserId", 1);
        seller.addProperty("sellerAppkey", "seller1");
        seller.addProperty("shopTitle", "鲜果坊");
        seller.add("shopLogo", api.store.shop(1).get("shopLogo"));
        seller.add("shopUrl", api.store.shop(1).get("shopLogo"));
        o.add("sellerInfoVO", seller);
        // The user id is looked up by phone and sent as a string, while the seller id above is a
        // number.
        buyer.addProperty("buyerUserId", "" + api.store.userByPhone(phone).get("id").getAsInt());
        buyer.addProperty("buyerAppkey", "buyer" + phone);
        buyer.addProperty("buyerName", "李四");
        o.add("buyerUserVO", buyer);
        address.addProperty("buyerShoppingAddressId", 1);
        address.addProperty("buyerShoppingAddressUserName", "李四");
        address.addProperty("buyerShoppingAddressUserPhone", phone);
        address.addProperty("buyerShoppingAddressCompleteAddress", "浙江省杭州市西湖区文三路2号");
        o.add("orderAddressVO", address);
        logistics.addProperty("logisticsCompany", "顺丰速运");
        logistics.addProperty("logisticsNumber", "SF" + id);
        logistics.addProperty("deliveryTime", "2026-10-03 09:00:00");
        // Only a completed order ("05") carries a receipt time; for other statuses the key holds
        // JsonNull.
        logistics.addProperty("confirmReceiptTime", "05".equals(status) ? "2026-10-05 18:00:00" : null);
        o.add("logisticsVO", shipped ? logistics : JsonNull.INSTANCE);
        line.addProperty("productId", 1);
        line.addProperty("productItemId", 11);
        line.addProperty("productItemCount", 2);
        line.add("productName", product.get("productName"));
        line.add("productItemName", item.get("productItemName"));
        line.add("productItemPhoto", item.get("productItemPhoto"));
        line.add("productItemPrice", item.get("productItemPrice"));
        line.add("modifyAmount", item.get("productItemPrice"));
        line.add("productUrl", product.get("originalImg"));
        line.addProperty("productStatus", "1");
        // Zero in both after-sale fields means the line has no after-sale record.
        line.addProperty("afterSaleId", 0);
        line.addProperty("afterSaleStatus", 0);
        line.add("depositAmount", JsonNull.INSTANCE);
        line.add("depositRate", JsonNull.INSTANCE);
        JsonArray lines = new JsonArray();
        lines.add(line);
        o.add("orderDetailsProductVOList", lines);
        // This is not an OrderDetailsBean field. login() deletes by it, and it is the one field
        // that separates the OTHER order from BUYER's.
        o.addProperty("buyerPhone", phone);
        synchronized (api.store) {
            api.store.orders.add(o);
        }
        // The returned object is the same instance placed in the store, so a test that keeps it
        // sees later edits made to the stored order.
        return o;
    }

    /** The list of the tab shown, once it holds that many rows. */
    private static RecyclerView shownList(final FragmentActivity activity, final int rows) throws Exception {
        // Polls until the visible tab's adapter holds exactly rows items. Any other count, such as
        // a stale larger list, keeps it waiting.
        StandIn.waitFor(() -> {
            RecyclerView list = shownList(activity);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // After idling, the list is looked up again, because the lambda only yields a boolean.
        StandIn.idle();
        return shownList(activity);
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        // Returns the first fragment that is marked user-visible and has a view, which is the
        // selected tab. It returns null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) {
                return f.getView().findViewById(R.id.mRecyclerView);
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for such a position throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String orderNumber(RecyclerView list, int position) {
        // Reads the bound bean from the BaseQuickAdapter instead of the row's text, so the order
        // number compares exactly.
        return ((MyOrderListBean.MyOrderListData.ListData) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(position)).getOrderNumber();
    }

    /** How many of SKU 11 the buyer's cart holds, read as the cart screen reads it. */
    static int inCart() {
        // Sends the stored token (default "") and blocks until the first emission arrives.
        ShopCartBean cart = RetrofitHelper.getApiData().getShopCart((String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "")).toBlocking().first();
        int n = 0;
        // A response that is not successful is treated as an empty cart, giving 0.
        for (ShopCartBean.ShopCartData.CartVOList shop : cart.isSuccess() ? cart.getData().getCartVOList() : new ArrayList<ShopCartBean.ShopCartData.CartVOList>()) {
            for (ShopCartBean.ShopCartData.CartVOList.CartProductVOList line : shop.getCartProductVOList()) {
                // Sums quantities across all shops, counting only lines for SKU 11; for example,
                // lines of 3 and 2 for SKU 11 give 5.
                n += line.getProductItemId() == 11 ? line.getProductItemCount() : 0;
            }
        }
        return n;
    }

    static PopupWindow popup() throws Exception {
        // Requires the newest popup to be showing, so a popup that was already dismissed does not
        // satisfy the wait.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theToShipTabListsTheBuyersPaidUnshippedOrdersNewestFirst() throws Exception {
        order(BUYER, "01");
        JsonObject paid = order(BUYER, "02"), accepted = order(BUYER, "03");
        order(BUYER, "04");
        order(OTHER, "02");
        // The "tag" extra picks the opening tab; these tests use 2 for to-ship, 3 for shipped and
        // 4 for completed orders.
        MyOrderManageActivity screen = Robolectric.buildActivity(MyOrderManageActivity.class, new Intent().putExtra("tag", 2)).setup().get();
        // Of the five seeded orders, only BUYER's "02" and "03" belong here: "01" is unpaid, "04"
        // has shipped and the last belongs to OTHER.
        RecyclerView list = shownList(screen, 2);
        // accepted was created after paid and so has the higher id, which puts it first when the
        // newest is listed first.
        assertEquals(accepted.get("orderNumber").getAsString(), orderNumber(list, 0));
        assertEquals(paid.get("orderNumber").getAsString(), orderNumber(list, 1));
        assertEquals("待发货", ((TextView) row(list, 0, R.id.status)).getText().toString());
        assertEquals("¥89.80", ((TextView) row(list, 1, R.id.allMony)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 1, R.id.remind_fahuo).getVisibility());
    }

    @Test
    public void searchFindsTheOrderByItsNumber() throws Exception {
        order(BUYER, "05");
        JsonObject wanted = order(BUYER, "02");
        order(BUYER, "01");
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, new Intent().putExtra("label", 0)).setup().get();
        ((EditText) search.findViewById(R.id.keyword)).setText(wanted.get("orderNumber").getAsString());
        StandIn.click(search, R.id.btn_search);
        final RecyclerView list = search.findViewById(R.id.recyclerView);
        // Waits for any result and then asserts exactly one, so the "05" and "01" orders must not
        // match the keyword.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(wanted.get("orderNumber").getAsString(), orderNumber(list, 0));
    }

    @Test
    public void confirmingReceiptWithNothingOwedCompletesTheOrder() throws Exception {
        JsonObject order = order(BUYER, "04");
        MyOrderManageActivity screen = Robolectric.buildActivity(MyOrderManageActivity.class, new Intent().putExtra("tag", 3)).setup().get();
        RecyclerView list = shownList(screen, 1);
        // Confirming receipt needs two steps: the row's button, then the confirm button in the
        // popup it opens.
        StandIn.tap(list, row(list, 0, R.id.sure_shouhuo));
        StandIn.click(popup().getContentView().findViewById(R.id.btn_sure));
        // Polls the stored order itself until the server marks it completed.
        StandIn.waitFor(() -> "05".equals(order.get("orderStatus").getAsString()));
        // The order has left the shipped tab, so the list must shrink to zero rows.
        shownList(screen, 0);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.getAsJsonObject("logisticsVO").has("confirmReceiptTime"));
    }

    @Test
    public void buyingAgainPutsTheItemsInTheCartAndShowsTheCartTab() throws Exception {
        // MainActivity is built first so that it exists to switch to the cart tab when the order
        // screen finishes.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        order(BUYER, "05");
        // The cart is counted after seeding but before buying again, so the test does not depend
        // on an empty cart.
        int before = inCart();
        final MyOrderManageActivity screen = Robolectric.buildActivity(MyOrderManageActivity.class, new Intent().putExtra("tag", 4)).setup().get();
        RecyclerView list = shownList(screen, 1);
        StandIn.tap(list, row(list, 0, R.id.rebuy));
        // Buying again finishes the order screen, and the checks that follow depend on that having
        // happened.
        StandIn.waitFor(screen::isFinishing);
        assertEquals(R.id.tab_cart, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertTrue(ShadowToast.showedToast("再次购买成功，请到购物车中查看。"));
        // The order's line has 2 of SKU 11, so the count grows by exactly 2.
        assertEquals(before + 2, inCart());
    }
}
