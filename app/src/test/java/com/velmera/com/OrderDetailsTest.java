/*
 * Robolectric tests of an order's details screen and the screens it opens: cancel, online pay,
 * shipment tracking, confirming receipt, deleting and putting an item back into the cart. Before
 * each test the StandIn server starts fresh and BUYER logs in. Each test builds an order with
 * OrdersTest.order for a buyer and status code, then opens a screen by passing its systemOrderId
 * as the "orderId" extra. The test checks the screen and also the order's JsonObject, whose
 * orderStatus or presence in the store shows what the server did. next() and pay() start the
 * screen that a click launched from the intent Robolectric recorded.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.ui.activity.OnLinePayActivity;
import com.velmera.com.ui.activity.OrderDetailsActivity;
import com.velmera.com.ui.activity.TransResultActivity;
import com.velmera.com.ui.activity.WaitPayCancelOrderActivity;
import com.velmera.server.Api;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.velmera.com.OrdersTest.order;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Actions from an order's details, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    /**
     * BUYER is the one logged in; orders made for OTHER must stay unreachable to BUYER.
     */
    private static final String BUYER = "13700000611", OTHER = "13700000612";
    private Api server;

    @Before
    public void login() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
        StandIn.login(BUYER);
    }

    /** The details screen of that order, once loaded. */
    private static OrderDetailsActivity details(JsonObject order) throws Exception {
        final OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderId", order.get("systemOrderId").getAsInt())).setup().get();
        // The order number label has text before the number, so the check is endsWith; idling
        // afterwards lets the remaining bindings finish.
        StandIn.waitFor(() -> text(screen, R.id.order_number).endsWith(order.get("orderNumber").getAsString()));
        StandIn.idle();
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String status(JsonObject order) {
        return order.get("orderStatus").getAsString();
    }

    /** The screen the click opened, started as the app starts it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Checks the target class before building the screen, so a click that opened the wrong
        // screen fails here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void detailsShowTheOrderItsItemsAndItsShipment() throws Exception {
        // Status 04 shows as 待收货; the totals come from the order built by OrdersTest.order.
        OrderDetailsActivity screen = details(order(BUYER, "04"));
        assertEquals("待收货", text(screen, R.id.order_status));
        assertEquals("总价：¥ 89.80", text(screen, R.id.total_price));
        assertEquals("共2件商品", text(screen, R.id.total_count));
        assertEquals("物流公司：顺丰速运", text(screen, R.id.tans_name));
        RecyclerView items = screen.findViewById(R.id.mRecyclerView);
        assertEquals(1, items.getAdapter().getItemCount());
        assertEquals("红富士苹果", ((TextView) items.getChildAt(0).findViewById(R.id.good_name)).getText().toString());
    }

    @Test
    public void cancellingAnUnpaidOrderWithAReasonCancelsIt() throws Exception {
        JsonObject order = order(BUYER, "01");
        OrderDetailsActivity screen = details(order);
        StandIn.click(screen, R.id.cancel_order);
        final WaitPayCancelOrderActivity cancel = next(screen, WaitPayCancelOrderActivity.class);
        StandIn.click(cancel, R.id.tv_classify);
        ListView reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Position 2 in the reason popup is 卖家缺货, and submitting with that reason moves the order
        // from 01 to 06.
        reasons.performItemClick(reasons.getChildAt(2), 2, 2);
        ((EditText) cancel.findViewById(R.id.detail_msg)).setText("缺货了");
        StandIn.click(cancel, R.id.submit);
        StandIn.waitFor(cancel::isFinishing);
        assertEquals("卖家缺货", text(cancel, R.id.tv_classify));
        assertEquals("06", status(order));
    }

    @Test
    public void payingAnUnpaidOrderHandsItsNumberAndAmountToOnlinePay() throws Exception {
        JsonObject order = order(BUYER, "01");
        OrderDetailsActivity screen = details(order);
        StandIn.click(screen, R.id.go_pay);
        assertEquals(OnLinePayActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // removeStickyEvent both returns the pay arguments and clears them, so no later screen
        // reads them.
        PayArgsBean pay = EventBus.getDefault().removeStickyEvent(PayArgsBean.class);
        assertArrayEquals(new String[]{order.get("orderNumber").getAsString()}, pay.getOrderNumber());
        assertEquals(89.8, pay.getPrice(), 0.001);
    }

    @Test
    public void payingADepositOrCreditOrderFromItsDetailsHandsOnTheAmountDue() throws Exception {
        // The deposit order has its first payment of 26.94 due; the credit order is in status 08
        // with a balance of 50.00 left to pay.
        JsonObject deposit = order(BUYER, "01"), credit = order(BUYER, "08");
        deposit.addProperty("orderType", "02");
        deposit.addProperty("paymentStatus", "03");
        deposit.add("depositVO", new JsonParser().parse("{firstPaymentStatus:'03',firstPaymentMoney:26.94,secondPaymentStatus:'05',secondPaymentMoney:62.86}"));
        credit.addProperty("orderType", "03");
        credit.addProperty("paymentStatus", "09");
        credit.add("zhangqiVO", new JsonParser().parse("{status:'02',zhangqiMoney:50.0,zhangqiDay:'30',zhangqiExpireTime:'2026-11-01',productPriceAddDeliveryMoney:89.8,"
                + "firstPaymentStatus:'08',firstPaymentMoney:39.8,balancePaymentStatus:'09',balancePaymentMoney:'50.00'}"));
        assertEquals("¥ 26.94", pay(deposit, R.id.go_pay));
        assertEquals("¥ 50.00", pay(credit, R.id.away_pay));
    }

    /** Taps that pay button on the order's details: the amount the pay page shows, once it is what the server charges. */
    private static String pay(JsonObject order, int button) throws Exception {
        OrderDetailsActivity screen = details(order);
        // touch rather than click is used for these pay buttons.
        StandIn.touch(screen.findViewById(button));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(OnLinePayActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OnLinePayActivity> pay = Robolectric.buildActivity(OnLinePayActivity.class, intent).setup();
        // The online pay screen only starts the next screen after the server answers, so the shown
        // amount is read once that has happened.
        StandIn.waitFor(() -> shadowOf(pay.get()).peekNextStartedActivity() != null);
        String shown = text(pay.get(), R.id.pay_money);
        // Removing the non-digits turns "¥ 26.94" into "2694", which must equal the payAmountCent
        // extra; this holds only while the amount shows two decimals.
        assertEquals(shown.replaceAll("\\D", ""), shadowOf(pay.get()).getNextStartedActivity().getStringExtra("payAmountCent"));
        // Destroying the pay screen here releases it before the second call opens another one.
        pay.destroy();
        return shown;
    }

    @Test
    public void aCancelledDepositOrderShowsItsDetails() throws Exception {
        JsonObject order = order(BUYER, "06");
        order.addProperty("orderType", "02");
        OrderDetailsActivity screen = details(order);
        assertEquals("已取消", text(screen, R.id.order_status));
        // A cancelled order offers no shipment tracking.
        assertFalse(screen.findViewById(R.id.select_tans).isShown());
    }

    @Test
    public void remindingTheSellerToShipIsAcknowledged() throws Exception {
        StandIn.click(details(order(BUYER, "02")), R.id.remind_fahuo);
        StandIn.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void trackingAShipmentShowsCarrierNumberAndTrail() throws Exception {
        JsonObject order = order(BUYER, "04");
        OrderDetailsActivity screen = details(order);
        StandIn.click(screen, R.id.select_tans);
        final TransResultActivity trail = next(screen, TransResultActivity.class);
        StandIn.waitFor(() -> text(trail, R.id.tv_name).length() > 0);
        // The tracking number is "SF" followed by the order's systemOrderId.
        assertEquals("运单编号：SF" + order.get("systemOrderId").getAsInt(), text(trail, R.id.tv_code));
        ListView steps = trail.findViewById(R.id.lv_result_list);
        assertEquals(1, steps.getAdapter().getCount());
        // The row is built straight from the adapter with getView, so it does not depend on the
        // list having laid out its children.
        assertEquals("顺丰速运已揽收，商家已发货", ((TextView) steps.getAdapter().getView(0, null, steps).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void confirmingReceiptOfACashOnDeliveryOrderAsksTheAmountAndTakesOfflinePayment() throws Exception {
        JsonObject order = order(BUYER, "04");
        // Payment method 02 with payment status 01 makes confirming receipt ask for the amount
        // before accepting an offline payment.
        order.addProperty("paymentMethod", "02");
        order.addProperty("paymentStatus", "01");
        final OrderDetailsActivity screen = details(order);
        StandIn.click(screen, R.id.sure_shouhuo);
        PopupWindow popup = OrdersTest.popup();
        assertEquals("¥ 89.80", ((TextView) popup.getContentView().findViewById(R.id.money)).getText().toString());
        StandIn.click(popup.getContentView().findViewById(R.id.unline_pay));
        StandIn.click(popup.getContentView().findViewById(R.id.again_sure));
        // After choosing offline pay and confirming, the status becomes 08, shown as 线下付款待商家确认.
        StandIn.waitFor(() -> "线下付款待商家确认".equals(text(screen, R.id.order_status)));
        assertEquals("08", status(order));
    }

    @Test
    public void deletingACompletedOrderRemovesIt() throws Exception {
        JsonObject order = order(BUYER, "05");
        OrderDetailsActivity screen = details(order);
        StandIn.click(screen, R.id.rl_collect_clear);
        StandIn.waitFor(screen::isFinishing);
        assertFalse(server.store.orders.contains(order));
    }

    @Test
    public void anItemOfACompletedOrderGoesBackIntoTheCart() throws Exception {
        OrderDetailsActivity screen = details(order(BUYER, "05"));
        // The order's single item line holds 2 pieces (共2件商品), so the cart count should grow by 2.
        int before = OrdersTest.inCart();
        RecyclerView items = screen.findViewById(R.id.mRecyclerView);
        StandIn.click(items.getChildAt(0).findViewById(R.id.add_shop_cart));
        StandIn.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 2, OrdersTest.inCart());
    }

    @Test
    public void anotherBuyersOrderIsNeitherShownNorCancelled() throws Exception {
        JsonObject order = order(OTHER, "01");
        // The same intent opens both the details and cancel screens for OTHER's order.
        Intent intent = new Intent().putExtra("orderId", order.get("systemOrderId").getAsInt());
        final OrderDetailsActivity screen = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
        // The details screen shows its empty view instead of the order.
        StandIn.waitFor(() -> screen.findViewById(R.id.view_empty).isShown());
        WaitPayCancelOrderActivity cancel = Robolectric.buildActivity(WaitPayCancelOrderActivity.class, intent).setup().get();
        StandIn.click(cancel, R.id.submit);
        StandIn.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("01", status(order));
    }

    @Test
    public void onlyAnUnpaidOrderCanBeCancelled() throws Exception {
        JsonObject order = order(BUYER, "02");
        WaitPayCancelOrderActivity cancel = Robolectric.buildActivity(WaitPayCancelOrderActivity.class,
                new Intent().putExtra("orderId", order.get("systemOrderId").getAsInt())).setup().get();
        StandIn.click(cancel, R.id.submit);
        // Only status 01 may be cancelled; for 02 the server refuses, the screen stays open and
        // the status is unchanged.
        StandIn.waitFor(() -> "当前订单状态不能进行此操作".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cancel.isFinishing());
        assertEquals("02", status(order));
    }

    @Test
    public void anUnshippedOrderHasNoTrail() throws Exception {
        final TransResultActivity trail = Robolectric.buildActivity(TransResultActivity.class,
                new Intent().putExtra("orderId", order(BUYER, "02").get("systemOrderId").getAsInt())).setup().get();
        // An order in status 02 has no trail: the not-found block shows and the carrier header
        // stays hidden.
        StandIn.waitFor(() -> trail.findViewById(R.id.ll_no_exist).isShown());
        assertTrue(!trail.findViewById(R.id.linear_header).isShown());
    }
}
