/*
 * Drives checkout on the order screen under Robolectric. It covers submitting orders, delivery and
 * pay modes, settlement options, payment terms, invoices, addresses, online pay, deposits,
 * refusals and re-buying a past order. Each test starts from one buyer with an empty cart, an
 * empty reorder cart, no addresses and no orders. It fills the cart through the API, opens the
 * order screen as the cart would, and checks both the screen's figures and the order the server
 * stored. Child screens are built from the intents their parent started, and their results are
 * handed back by hand with receiveResult.
 */
package com.velmera.com;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.app.model.bean.AddressBean;
import com.velmera.com.app.model.bean.AreaBean;
import com.velmera.com.app.model.bean.InvoiceInfoBean;
import com.velmera.com.app.model.bean.PayArgsBean;
import com.velmera.com.app.model.bean.ShopCartBean;
import com.velmera.com.app.model.body.AddressBody;
import com.velmera.com.app.model.body.DeleteAdressBody;
import com.velmera.com.ui.activity.AddAddressActivity;
import com.velmera.com.ui.activity.AddressListActivity;
import com.velmera.com.ui.activity.ApplyAccountActivity;
import com.velmera.com.ui.activity.AreaSelectActivity;
import com.velmera.com.ui.activity.InvoiceInfoActivity;
import com.velmera.com.ui.activity.MakeSureOrderActivity;
import com.velmera.com.ui.activity.OnLinePayActivity;
import com.velmera.com.ui.activity.WebViewActivyty;
import com.velmera.com.ui.fragment.ReBuyFragment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Consumer;

import static com.velmera.com.CartTest.addToCart;
import static com.velmera.com.CartTest.api;
import static com.velmera.com.CartTest.item;
import static com.velmera.com.CartTest.line;
import static com.velmera.com.CartTest.popup;
import static com.velmera.com.CartTest.text;
import static com.velmera.com.CartTest.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buy a past order again through the reorder cart, and checkout: order, delivery, payment, terms, invoice, addresses, online pay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * A buyer distinct from CartTest's, so login's removal of this phone's orders leaves other
     * buyers' orders alone.
     */
    private static final String BUYER = "13855520001";
    private Api server;

    @Before
    public void login() throws Exception {
        StandIn.fresh();
        server = StandIn.server();
        StandIn.login(BUYER);
        // Empties both the cart and the reorder cart.
        api().getDelAllShopCart(token()).toBlocking().first();
        api().getDelReaptAllShopCart(token()).toBlocking().first();
        // Deletes every saved address one by one, so the addresses a test saves with address() are
        // the only ones.
        for (AddressBean.AddressData a : api().getAddressList(token()).toBlocking().first().getData()) {
            DeleteAdressBody body = new DeleteAdressBody();
            body.setShoppingAddressId(a.getId());
            api().getDeleteAddress(token(), body).toBlocking().first();
        }
        synchronized (server.store) {
            // Drops this buyer's orders so that submit can expect exactly one.
            server.store.orders.removeIf(o -> BUYER.equals(o.get("buyerPhone").getAsString()));
        }
    }

    @After
    public void dropStickyEvents() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void address(String name) {
        AddressBody body = new AddressBody();
        body.setUserName(name);
        body.setUserPhone(BUYER);
        body.setProvince("浙江省");
        body.setCity("杭州市");
        body.setArea("西湖区");
        // A street number derived from the name, so one name always gives the same address line.
        // Java's remainder keeps the hash's sign, so the number lies between -99 and 99.
        body.setDetailedAddress("文三路" + name.hashCode() % 100 + "号");
        assertTrue(api().getAddAddress(token(), body).toBlocking().first().getSuccess());
    }

    /** The order screen for the whole cart, opened as the cart opens it: the shops posted sticky, the line ids as shopId. */
    private static MakeSureOrderActivity checkout() throws Exception {
        ShopCartBean cart = api().getShopCart(token()).toBlocking().first();
        StringBuilder ids = new StringBuilder();
        for (ShopCartBean.ShopCartData.CartVOList shop : cart.getData().getCartVOList()) {
            for (ShopCartBean.ShopCartData.CartVOList.CartProductVOList l : shop.getCartProductVOList()) {
                ids.append(ids.length() == 0 ? "" : ",").append(l.getSystemShoppingCartId());
            }
        }
        // The shops are posted sticky so the order screen, built next, can find them as it starts;
        // callers fill the cart first.
        EventBus.getDefault().postSticky(cart.getData().getCartVOList());
        return open(new Intent(RuntimeEnvironment.getApplication(), MakeSureOrderActivity.class).putExtra("shopId", ids.toString()));
    }

    private static MakeSureOrderActivity open(Intent intent) throws Exception {
        final MakeSureOrderActivity screen = Robolectric.buildActivity(MakeSureOrderActivity.class, intent).setup().get();
        // The screen counts as ready once the payable total is filled.
        StandIn.waitFor(() -> money(screen).length() > 0);
        return screen;
    }

    private static String money(Activity screen) {
        return text(screen.getWindow().getDecorView(), R.id.pay_money);
    }

    /** The (only) seller row of the order screen. */
    private static View seller(MakeSureOrderActivity screen) throws Exception {
        return seller(screen, 0);
    }

    /** That seller's row, scrolled into the list's view. */
    private static View seller(MakeSureOrderActivity screen, int row) throws Exception {
        ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).scrollToPosition(row);
        // Scrolls first so the row is laid out where possible; item falls back to binding a fresh
        // holder otherwise.
        return item(screen.findViewById(R.id.mRecyclerView), row);
    }

    /**
     * Copies this buyer's orders under the store's lock, so the returned list does not change
     * while assertions read it.
     */
    private List<JsonObject> orders() {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (server.store) {
            for (JsonObject o : server.store.orders) {
                if (BUYER.equals(o.get("buyerPhone").getAsString())) {
                    mine.add(o);
                }
            }
        }
        return mine;
    }

    /** Submits the order screen and returns the order the server made. */
    private JsonObject submit(final MakeSureOrderActivity screen) throws Exception {
        StandIn.click(screen, R.id.tv_submit_order);
        StandIn.waitFor(screen::isFinishing);
        // Exactly one order, since login removed this buyer's earlier ones.
        assertEquals(1, orders().size());
        return orders().get(0);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Checks that the intent targets the expected screen before building that screen from it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static double money(JsonObject o, String name) {
        return o.get(name).getAsDouble();
    }

    private static RecyclerView addressRows(AddressListActivity list) {
        // The address list's view wraps the rows' RecyclerView as its first child.
        return (RecyclerView) ((ViewGroup) list.findViewById(R.id.mRecyclerView)).getChildAt(0);
    }

    @Test
    public void submitsTheOrderAndOpensThePaymentPage() throws Exception {
        address("张三");
        addToCart(1, 12, 2);
        MakeSureOrderActivity screen = checkout();
        assertEquals("张三", text(screen.getWindow().getDecorView(), R.id.name));
        assertEquals("¥ 159.80", money(screen)); // 2 × 69.90 + 物流 20.00
        ((EditText) seller(screen).findViewById(R.id.message)).setText("请尽快发货");
        JsonObject order = submit(screen);
        assertEquals("01", order.get("orderStatus").getAsString());
        assertEquals("01", order.get("paymentStatus").getAsString());
        // The stored total includes the 20.00 logistics.
        assertEquals(159.8, money(order, "paymentAmountAddDeliveryMoney"), 0.001);
        assertEquals("请尽快发货", order.get("buyerMessage").getAsString());
        assertEquals("张三", order.getAsJsonObject("orderAddressVO").get("buyerShoppingAddressUserName").getAsString());
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivyty.class.getName(), page.getComponent().getClassName());
        // The pay page gets the amount in cents: 159.80 gives 15980.
        assertEquals("15980", page.getStringExtra("payAmountCent"));
        // Submitted lines leave the cart.
        assertNull(line(12));
    }

    @Test
    public void changesTheDeliveryMode() throws Exception {
        address("张三");
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        // 39.90 + 20.00 logistics.
        assertEquals("¥ 59.90", money(screen));
        seller(screen).findViewById(R.id.delivery_mode).performClick();
        View popup = popup();
        // The second delivery option, courier at 10.00, replaces logistics: 39.90 + 10.00 = 49.90.
        item(popup.findViewById(R.id.recyclerView), 1).performClick();
        popup.findViewById(R.id.commit).performClick();
        assertEquals("¥ 49.90", money(screen));
        assertEquals("快递 ¥ 10.00", text(seller(screen), R.id.tv_delivery_name));
        JsonObject order = submit(screen);
        assertEquals("04", order.get("deliveryMethod").getAsString());
        assertEquals(10.0, money(order, "modifyDeliveryMethodMoney"), 0.001);
        assertEquals(49.9, money(order, "paymentAmountAddDeliveryMoney"), 0.001);
    }

    /** A tap on that part of a row, the order list first scrolled to show it (as a finger would). */
    private static void touch(View row, int id) {
        View target = row.findViewById(id);
        // With immediate set, the parents scroll at once, so the target is on screen before the
        // touch reaches it.
        target.requestRectangleOnScreen(new Rect(0, 0, target.getWidth(), target.getHeight()), true);
        StandIn.touch(target);
    }

    /**
     * Opens a popup from a row, touches the option at that position, then commits; used for
     * delivery and pay modes.
     */
    private static void choose(View row, int opener, int position) throws Exception {
        touch(row, opener);
        View popup = popup();
        RecyclerView options = popup.findViewById(R.id.recyclerView);
        StandIn.touch(item(options, position));
        StandIn.touch(popup.findViewById(R.id.commit));
    }

    @Test
    public void paysCashOnDeliveryOnceTheDeliveryIsNoLongerLogistics() throws Exception {
        address("张三");
        addToCart(1, 11, 1);
        final MakeSureOrderActivity screen = checkout();
        // Cash on delivery is refused while delivery is logistics, and the row keeps online
        // payment.
        choose(seller(screen), R.id.pay_mode, 1);
        assertEquals("物流不能选择该方式支付", ShadowToast.getTextOfLatestToast());
        assertEquals("在线支付", text(seller(screen), R.id.tv_pay_name));
        // After switching to courier the same choice is accepted, and the settlement mode shown
        // changes from its default with it.
        choose(seller(screen), R.id.delivery_mode, 1);
        choose(seller(screen), R.id.pay_mode, 1);
        assertEquals("货到付款", text(seller(screen), R.id.tv_pay_name));
        assertEquals("即时到账", text(seller(screen), R.id.arrive_mode));
        JsonObject order = submit(screen);
        assertEquals("订单已提交,请在我的订单中查看。", ShadowToast.getTextOfLatestToast());
        assertEquals("02", order.get("paymentMethod").getAsString());
        assertEquals("01", order.get("arrivalMethod").getAsString());
        // Cash on delivery leaves the order unpaid, with payment status 01.
        assertEquals("01", order.get("paymentStatus").getAsString());
    }

    @Test
    public void choosesTheSettlementOption() throws Exception {
        address("张三");
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        // The default settlement option is shown before any choice.
        assertEquals("无忧退换", text(seller(screen), R.id.arrive_mode));
        seller(screen).findViewById(R.id.linear_arrive).performClick();
        View popup = popup();
        // Picks the other settlement option, which the order records as 01.
        popup.findViewById(R.id.away_arrvie).performClick();
        popup.findViewById(R.id.commit).performClick();
        assertEquals("即时到账", text(seller(screen), R.id.arrive_mode));
        touch(seller(screen), R.id.linear_arrive);
        StandIn.touch(popup().findViewById(R.id.commit)); // reopened and closed with no choice
        assertEquals("即时到账", text(seller(screen), R.id.arrive_mode));
        assertEquals("01", submit(screen).get("arrivalMethod").getAsString());
    }

    @Test
    public void appliesForPaymentTerms() throws Exception {
        address("张三");
        addToCart(1, 12, 2);
        MakeSureOrderActivity screen = checkout();
        // Terms of 50 on goods of 2 × 69.90 = 139.80.
        ApplyAccountActivity apply = terms(screen, seller(screen), "50");
        assertEquals("本次订单应付金额：89.80", text(apply.getWindow().getDecorView(), R.id.apply_account_money)); // 139.80 − 50
        assertEquals("¥ 109.80", money(screen)); // 139.80 + 20.00 − 50
        String terms = text(seller(screen), R.id.tv_apply_account);
        // The day count depends on the date the picker offers, so only the text's form is checked.
        assertTrue(terms, terms.matches("申请\\d+天50.00元的账期"));
        JsonObject order = submit(screen), zhangqi = order.getAsJsonObject("zhangqiVO");
        assertEquals("03", order.get("orderType").getAsString());
        assertEquals("07", order.get("paymentStatus").getAsString());
        assertEquals(50.0, money(zhangqi, "zhangqiMoney"), 0.001);
        assertEquals(109.8, money(zhangqi, "firstPaymentMoney"), 0.001);
        // Takes the digits between the two-character prefix and the day sign; for example,
        // "申请30天50.00元的账期" gives "30".
        assertEquals(terms.substring(2, terms.indexOf('天')), zhangqi.get("zhangqiDay").getAsString());
        // The first payment of 109.80 goes to the pay page as 10980 cents.
        assertEquals("10980", shadowOf(screen).getNextStartedActivity().getStringExtra("payAmountCent"));
    }

    /** Applies on that row for terms of that amount, due on the day the date picker offers; the terms screen, finished. */
    private static ApplyAccountActivity terms(MakeSureOrderActivity screen, View row, String amount) throws Exception {
        touch(row, R.id.apply_account);
        Intent open = shadowOf(screen).getNextStartedActivity();
        ActivityController<ApplyAccountActivity> apply = Robolectric.buildActivity(ApplyAccountActivity.class, open).setup();
        // Ticks terms, sets the amount, confirms the picker's preset date and submits.
        StandIn.click(apply.get(), R.id.img_apply_account);
        ((EditText) apply.get().findViewById(R.id.apply_account)).setText(amount);
        StandIn.click(apply.get(), R.id.pay_time);
        // The positive button accepts the date the dialog opened on.
        StandIn.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.click(apply.get(), R.id.submit);
        assertTrue(apply.get().isFinishing());
        // The result is handed back by hand, as for every child screen in this class.
        shadowOf(screen).receiveResult(open, shadowOf(apply.get()).getResultCode(), shadowOf(apply.get()).getResultIntent());
        // The finished terms screen is destroyed and still returned, so callers can read its
        // views.
        return apply.destroy().get();
    }

    @Test
    public void termsAboveTheOrdersTotalAreRefusedOnSubmit() throws Exception {
        address("张三");
        addToCart(1, 12, 2);
        MakeSureOrderActivity screen = checkout();
        touch(seller(screen), R.id.apply_account);
        ActivityController<ApplyAccountActivity> apply = Robolectric.buildActivity(ApplyAccountActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        StandIn.click(apply.get(), R.id.img_apply_account);
        ((EditText) apply.get().findViewById(R.id.apply_account)).setText("200"); // above the 139.80 due
        StandIn.click(apply.get(), R.id.pay_time);
        StandIn.click(((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        StandIn.click(apply.get(), R.id.submit);
        // Above the amount due, submit keeps the terms screen open, sets no result and shows the
        // refusal in the amount line.
        assertFalse(apply.get().isFinishing());
        assertNull(shadowOf(apply.get()).getResultIntent());
        assertEquals("申请的账期不能大于本次应付的金额", text(apply.get().getWindow().getDecorView(), R.id.apply_account_money));
    }

    @Test
    public void termsWithdrawnOrClearedByCashOnDeliveryArePaidInFullAgain() throws Exception {
        address("张三");
        addToCart(1, 12, 2);
        MakeSureOrderActivity screen = checkout();
        terms(screen, seller(screen), "50");
        touch(seller(screen), R.id.apply_account);
        Intent open = shadowOf(screen).getNextStartedActivity();
        ActivityController<ApplyAccountActivity> apply = Robolectric.buildActivity(ApplyAccountActivity.class, open).setup();
        // Withdraws the terms. Submitting hands that back, and the full 159.80 is due again.
        StandIn.click(apply.get(), R.id.un_apply_account);
        StandIn.click(apply.get(), R.id.submit);
        shadowOf(screen).receiveResult(open, shadowOf(apply.get()).getResultCode(), shadowOf(apply.get()).getResultIntent());
        apply.destroy();
        assertEquals("¥ 159.80", money(screen));
        terms(screen, seller(screen), "50");
        choose(seller(screen), R.id.delivery_mode, 1); // 快递 10.00
        choose(seller(screen), R.id.pay_mode, 1); // 货到付款
        // With terms of 50 set again, courier and cash on delivery clear the terms: 139.80 + 10.00
        // = 149.80, with nothing taken off.
        assertEquals("¥ 149.80", text(seller(screen), R.id.allMony));
        assertEquals("¥ 149.80", money(screen));
        assertEquals(149.8, money(submit(screen), "paymentAmountAddDeliveryMoney"), 0.001);
    }

    @Test
    public void eachSellersRowKeepsItsOwnTermsDeliveryAndPayMode() throws Exception {
        address("张三");
        addToCart(1, 12, 2); // 鲜果坊: 2 × 69.90 + 物流 20.00
        addToCart(5, 51, 1); // 茶叶小铺: 168.00 + 物流 20.00
        MakeSureOrderActivity screen = checkout();
        // Terms go on the first seller's row only, and the delivery change goes on the second row
        // only.
        terms(screen, seller(screen, 0), "60");
        choose(seller(screen, 1), R.id.delivery_mode, 1); // 快递 10.00
        assertEquals("¥ 99.80", text(seller(screen, 0), R.id.allMony)); // 159.80 − 60
        // 168.00 + 10.00 courier.
        assertEquals("¥ 178.00", text(seller(screen, 1), R.id.allMony));
        // 99.80 + 178.00.
        assertEquals("¥ 277.80", money(screen));
        choose(seller(screen, 0), R.id.pay_mode, 1); // its own delivery is still 物流
        assertEquals("物流不能选择该方式支付", ShadowToast.getTextOfLatestToast());
        StandIn.click(screen, R.id.tv_submit_order);
        StandIn.waitFor(screen::isFinishing);
        // The first row's refused cash on delivery leaves it paying online, so the pay page gets
        // the whole 277.80 as 27780 cents.
        assertEquals("27780", shadowOf(screen).getNextStartedActivity().getStringExtra("payAmountCent"));
    }

    @Test
    public void asksForACompanyInvoice() throws Exception {
        address("张三");
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        seller(screen).findViewById(R.id.invoice_info).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        InvoiceInfoActivity invoice = start(InvoiceInfoActivity.class, open);
        // Ticks wanting an invoice, picks company, fills the header and tax id, then ticks goods
        // detail.
        StandIn.click(invoice, R.id.invoice_info);
        StandIn.click(invoice, R.id.company);
        ((EditText) invoice.findViewById(R.id.header_content)).setText("杭州某某有限公司");
        ((EditText) invoice.findViewById(R.id.taxId)).setText("91330100MA27XY1234");
        StandIn.click(invoice, R.id.detail);
        StandIn.click(invoice, R.id.submit);
        shadowOf(screen).receiveResult(open, shadowOf(invoice).getResultCode(), shadowOf(invoice).getResultIntent());
        // The row sums up the invoice form, content and header in one line.
        assertEquals("电子(明细)杭州某某有限公司", text(seller(screen), R.id.tv_invoice));
        JsonObject vo = submit(screen).getAsJsonObject("invoiceVO");
        assertEquals("02", vo.get("invoiceTitleType").getAsString());
        assertEquals("杭州某某有限公司", vo.get("enterpriseName").getAsString());
        assertEquals("91330100MA27XY1234", vo.get("enterpriseTaxId").getAsString());
        // Ticked goods detail is stored as content 01, and the company title as type 02.
        assertEquals("01", vo.get("invoiceContent").getAsString());
    }

    /** Opens the row's invoice screen, fills it, submits, hands the result back and closes it; the invoice sent back. */
    private static InvoiceInfoBean invoice(MakeSureOrderActivity screen, Consumer<InvoiceInfoActivity> fill) throws Exception {
        touch(seller(screen), R.id.invoice_info);
        Intent open = shadowOf(screen).getNextStartedActivity();
        ActivityController<InvoiceInfoActivity> invoice = Robolectric.buildActivity(InvoiceInfoActivity.class, open).setup();
        // Reads every EventBus log entry recorded so far.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("EventBus")) {
            assertFalse(log.msg, log.msg.contains("Could not dispatch")); // the restored choice reached the screen
        }
        fill.accept(invoice.get());
        StandIn.click(invoice.get(), R.id.submit);
        assertTrue(invoice.get().isFinishing());
        Intent result = shadowOf(invoice.get()).getResultIntent();
        shadowOf(screen).receiveResult(open, shadowOf(invoice.get()).getResultCode(), result);
        invoice.destroy();
        // The invoice comes back as a serializable extra of the result intent.
        return (InvoiceInfoBean) result.getSerializableExtra("invoice");
    }

    @Test
    public void theInvoiceScreenReopensWithTheRowsEarlierInvoice() throws Exception {
        address("张三");
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        invoice(screen, i -> { // a personal invoice, goods detail left unticked
            StandIn.click(i, R.id.invoice_info);
            ((EditText) i.findViewById(R.id.header_content_name)).setText("张三");
        });
        assertEquals("电子(明细)张三", text(seller(screen), R.id.tv_invoice));
        // The second visit restores the personal invoice. One tap ticks goods detail, so content
        // becomes 01 and the name is kept.
        InvoiceInfoBean ticked = invoice(screen, i -> StandIn.click(i, R.id.detail));
        assertEquals("张三", ticked.getPersonalName());
        assertEquals("01", ticked.getInvoiceContent());
        assertNull(invoice(screen, i -> StandIn.click(i, R.id.detail)).getInvoiceContent()); // one tap unticks the restored box
    }

    @Test
    public void choosesAnotherAddressForTheOrder() throws Exception {
        address("张三");
        address("李四");
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        // The first saved address is preselected.
        assertEquals("张三", text(screen.getWindow().getDecorView(), R.id.name));
        StandIn.click(screen, R.id.linear_address);
        Intent open = shadowOf(screen).getNextStartedActivity();
        final AddressListActivity list = start(AddressListActivity.class, open);
        // Row 1 holds the second address saved.
        View li = item(addressRows(list), 1);
        assertEquals("李四", text(li, R.id.name));
        li.performClick();
        StandIn.waitFor(list::isFinishing);
        // Choosing a row finishes the list with that address as its result.
        shadowOf(screen).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("李四", text(screen.getWindow().getDecorView(), R.id.name));
        assertEquals("李四", submit(screen).getAsJsonObject("orderAddressVO").get("buyerShoppingAddressUserName").getAsString());
        // A fresh cart line for a second checkout.
        addToCart(1, 11, 1);
        assertEquals("李四", text(checkout().getWindow().getDecorView(), R.id.name)); // now the default
    }

    private static void pick(Activity screen, int id, String name) throws Exception {
        final ListView list = screen.findViewById(id);
        // Each region list fills from the server, so the method waits until it has rows.
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((AreaBean.AreaData) list.getAdapter().getItem(i)).getName())) {
                // Clicks through the list with a freshly built row view, as a tap on the list
                // would.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // A name the list does not offer fails the test.
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void addsAnAddressPickedFromTheRegionLists() throws Exception {
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        StandIn.click(list, R.id.btn_address);
        Intent add = shadowOf(list).getNextStartedActivity();
        final AddAddressActivity form = start(AddAddressActivity.class, add);
        ((EditText) form.findViewById(R.id.user_name)).setText("王五");
        ((EditText) form.findViewById(R.id.user_phone)).setText(BUYER);
        ((EditText) form.findViewById(R.id.detail_address)).setText("天河路385号");
        StandIn.click(form, R.id.area);
        Intent open = shadowOf(form).getNextStartedActivity();
        AreaSelectActivity area = start(AreaSelectActivity.class, open);
        // Province, city and district are picked in turn; pick waits on each list before searching
        // it.
        pick(area, R.id.lv_province, "广东省");
        pick(area, R.id.lv_city, "广州市");
        pick(area, R.id.lv_district, "天河区");
        // Confirms the region, whose names come back in the result.
        StandIn.click(area, R.id.rl_collect_clear);
        shadowOf(form).receiveResult(open, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("广东省广州市天河区", text(form.getWindow().getDecorView(), R.id.area));
        StandIn.click(form, R.id.save);
        StandIn.waitFor(form::isFinishing);
        // The form's result is passed on with no intent, only its code.
        shadowOf(list).receiveResult(add, shadowOf(form).getResultCode(), null);
        final RecyclerView rows = addressRows(list);
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("广东省广州市天河区天河路385号", text(item(rows, 0), R.id.detail_address));
        // The district is stored in its own field.
        assertEquals("天河区", api().getAddressList(token()).toBlocking().first().getData().get(0).getArea());
    }

    @Test
    public void onlinePaymentLeavesTheOrderUnpaidAndSaysSo() throws Exception {
        address("张三");
        addToCart(1, 11, 2);
        JsonObject order = submit(checkout());
        // Payment arguments are posted sticky for the online-pay screen: the order number and
        // 99.80, which is 2 × 39.90 + 20.00.
        PayArgsBean args = new PayArgsBean();
        args.setOrderNumber(new String[]{order.get("orderNumber").getAsString()});
        args.setPrice(99.8);
        EventBus.getDefault().postSticky(args);
        final OnLinePayActivity pay = Robolectric.buildActivity(OnLinePayActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent page = shadowOf(pay).getNextStartedActivity();
        // 99.80 in cents.
        assertEquals("9980", page.getStringExtra("payAmountCent"));
        WebViewActivyty web = start(WebViewActivyty.class, page);
        // Reads the URL the web view loaded and fetches the page itself, to check the amount shown
        // and that the order is still awaiting payment.
        String url = shadowOf((WebView) ((ViewGroup) web.findViewById(R.id.web_layout)).getChildAt(0)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            String html = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            assertTrue(html, html.contains("应付金额：¥ 99.80") && html.contains("订单仍为待付款"));
        }
        StandIn.click(pay, R.id.pay);
        // Payment fails, the screen stays open and the order keeps status 01.
        StandIn.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals("01", orders().get(0).get("paymentStatus").getAsString());
    }

    @Test
    public void aDepositOrderAsksForTheDepositFirst() throws Exception {
        address("张三");
        addToCart(3, 31, 1); // 88.00, 30 % deposit
        MakeSureOrderActivity screen = checkout();
        JsonObject order = submit(screen), deposit = order.getAsJsonObject("depositVO");
        assertEquals("02", order.get("orderType").getAsString());
        assertEquals("03", order.get("paymentStatus").getAsString());
        // 30 % of 88.00 = 26.40 is paid first.
        assertEquals(26.4, money(deposit, "firstPaymentMoney"), 0.001);
        assertEquals(81.6, money(deposit, "secondPaymentMoney"), 0.001); // 88.00 + 20.00 − 26.40
        // 26.40 as 2640 cents.
        assertEquals("2640", shadowOf(screen).getNextStartedActivity().getStringExtra("payAmountCent"));
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessageAndKeepsTheCart() throws Exception {
        addToCart(1, 11, 1);
        MakeSureOrderActivity screen = checkout();
        // With no address saved, the add-address prompt is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_add).getVisibility());
        StandIn.click(screen, R.id.tv_submit_order);
        // Submit is refused with the server's message, so no order is made and the cart line
        // stays.
        StandIn.waitFor(() -> "请选择收货地址".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(orders().isEmpty());
        assertNotNull(line(11));
    }

    @Test
    public void buysAPastOrderAgainThroughTheReorderCart() throws Exception {
        address("张三");
        // A past, paid order of this buyer for 2 × one SKU, which the reorder tab will offer.
        JsonObject past = new JsonParser().parse("{systemOrderId:" + server.store.nextId() + ",orderNumber:'SO-PAST-1',orderType:'01',orderStatus:'05',"
                + "paymentStatus:'02',paymentMethod:'01',deliveryMethod:'04',productCount:2,paymentAmountAddDeliveryMoney:346.0,"
                + "sellerInfoVO:{sellerUserId:3,sellerAppkey:'seller3',shopTitle:'茶叶小铺'},orderDetailsProductVOList:[{productId:5,productItemId:51,"
                + "productItemCount:2,productName:'明前龙井',productItemPhoto:'http://127.0.0.1:8080/img?name=p5'}],buyerPhone:'" + BUYER + "'}").getAsJsonObject();
        synchronized (server.store) {
            server.store.orders.add(past);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final View rebuy = CartTest.tab(main, R.id.tab_rebuy, ReBuyFragment.class);
        RecyclerView pastOrders = rebuy.findViewById(R.id.mRecyclerView);
        StandIn.tap(pastOrders, item(pastOrders, 0).findViewById(R.id.again_buy));
        // The badge shows one line in the reorder cart.
        StandIn.waitFor(() -> "1".equals(text(rebuy, R.id.shop_cart_count)));
        assertEquals("¥ 336.00", text(rebuy, R.id.tv_price)); // 2 × 168.00
        StandIn.click(rebuy.findViewById(R.id.pay));
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        MakeSureOrderActivity screen = open(shadowOf(main).getNextStartedActivity());
        // 336.00 + 20.00 logistics.
        assertEquals("¥ 356.00", money(screen));
        // The past order is removed before submitting, so submit finds only the new order.
        synchronized (server.store) {
            server.store.orders.remove(past);
        }
        JsonObject order = submit(screen), item = order.getAsJsonArray("orderDetailsProductVOList").get(0).getAsJsonObject();
        assertEquals(356.0, money(order, "paymentAmountAddDeliveryMoney"), 0.001);
        assertEquals(51, item.get("productItemId").getAsInt());
        assertEquals(2, item.get("productItemCount").getAsInt());
        // After the order, the server no longer answers the reorder cart with success.
        assertFalse(api().getPopupAgainBuy(token()).toBlocking().first().isSuccess());
    }
}
