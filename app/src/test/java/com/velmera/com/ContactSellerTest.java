/*
 * These Robolectric tests cover the buyer's followed sellers: the A-Z list with its order counts
 * and totals, its search, a seller's promotion QR code, a chat started from the list and the chats
 * tab. follow logs a buyer in, follows sellers 3, 1 and 2, and adds two orders at seller 1 to the
 * server store, keeping them so dropOrders can remove them after the test. open adds
 * ContactSellerActivity on top of follow and waits until it shows three rows. Every test calls
 * follow, directly or through open, and changes the store's order list only while holding the
 * store's lock.
 */
package com.velmera.com;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.hyphenate.chat.EMClient;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.ChatActivity;
import com.velmera.com.ui.activity.ContactSellerActivity;
import com.velmera.com.ui.activity.GenerateQRCodeActivity;
import com.velmera.com.ui.activity.GroupActivity;
import com.velmera.com.ui.activity.SearchShopActivity;
import com.velmera.server.Api;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The followed sellers A-Z and their search, a seller's promotion QR code, a chat opened from the list, the chats. */
@RunWith(RobolectricTestRunner.class)
public class ContactSellerTest {
    private Api server;
    /**
     * The order objects this test added to the shared store, removed again by dropOrders after the
     * test.
     */
    private final List<JsonObject> orders = new ArrayList<>();
    private ContactSellerActivity contacts;
    /**
     * Points at whichever list a test is reading; the search test reassigns it to the search
     * screen's list so text reads its rows.
     */
    private ListView list;

    /** The followed sellers of a buyer following 3, 1 and 2, with a completed order of 25.50 and an unpaid one at seller 1. */
    private void open(String phone) throws Exception {
        follow(phone);
        contacts = Robolectric.buildActivity(ContactSellerActivity.class).setup().get();
        list = (ListView) contacts.findViewById(R.id.listView);
        // One row per followed seller, so three rows means the list has loaded.
        StandIn.waitFor(() -> list.getChildCount() == 3);
    }

    private void follow(String phone) throws Exception {
        // server is set here and not in a @Before, so dropOrders depends on each test calling
        // follow.
        server = StandIn.server();
        JsonObject user = StandIn.login(phone);
        // The follows are added in the order 3, 1, 2, so the row order the tests check comes from
        // the list's own sorting.
        for (int id : new int[]{3, 1, 2}) {
            server.store.follows(user).add(id);
        }
        // Two orders at seller 1 with different statuses, 25.5 each. The list shows a count of 1
        // and "¥ 25.50" for that seller, so only one of them is counted.
        for (String status : new String[]{"05", "01"}) {
            JsonObject order = new JsonObject(), seller = new JsonObject();
            seller.addProperty("sellerUserId", 1);
            // nextId gives each order its own systemOrderId.
            order.addProperty("systemOrderId", server.store.nextId());
            order.addProperty("orderStatus", status);
            order.addProperty("buyerPhone", phone);
            order.addProperty("paymentAmountAddDeliveryMoney", 25.5);
            order.add("sellerInfoVO", seller);
            order.add("orderDetailsProductVOList", new JsonArray());
            orders.add(order);
        }
        // The store is locked while the list changes. The last test holds the same lock to keep
        // the server from answering.
        synchronized (server.store) {
            server.store.orders.addAll(orders);
        }
    }

    @After
    public void dropOrders() {
        synchronized (server.store) {
            server.store.orders.removeAll(orders);
        }
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void theFollowedSellersShowByFirstLetterWithTheCompletedOrders() throws Exception {
        open("13755510001");
        // Rows are grouped by first letter: row 0 is under C and row 2 under X, whatever order the
        // sellers were followed in.
        assertEquals("茶叶小铺", text(0, R.id.name));
        assertEquals("C", text(0, R.id.catalog));
        assertEquals("五金百货", text(1, R.id.name));
        assertEquals("鲜果坊", text(2, R.id.name));
        assertEquals("X", text(2, R.id.catalog));
        // Row 2 is seller 1, the only seller with orders. Row 0 shows 0 bought.
        assertEquals("1", text(2, R.id.buy_count));
        assertEquals("¥ 25.50", text(2, R.id.tans_account));
        assertEquals("0", text(0, R.id.buy_count));
        // This buyer has no groups, so the label reads 分组(0), and clicking it starts
        // GroupActivity.
        assertEquals("分组(0)", ((TextView) contacts.findViewById(R.id.tc_group)).getText().toString());
        StandIn.click(contacts, R.id.tc_group);
        assertEquals(GroupActivity.class.getName(), shadowOf(contacts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSellersQrCodeHoldsThePromotionUrlFromTheServer() throws Exception {
        open("13755510002");
        // Expanding row 2 (seller 1) shows its buttons, including the QR code one.
        StandIn.click(list.getChildAt(2).findViewById(R.id.expand));
        StandIn.click(list.getChildAt(2).findViewById(R.id.tc_generate_qrcode));
        // The QR screen starts only after the promotion URL comes back from the server, so the
        // test waits for the intent.
        StandIn.waitFor(() -> shadowOf(contacts).peekNextStartedActivity() != null);
        Intent next = shadowOf(contacts).getNextStartedActivity();
        assertEquals(GenerateQRCodeActivity.class.getName(), next.getComponent().getClassName());
        final GenerateQRCodeActivity qr = Robolectric.buildActivity(GenerateQRCodeActivity.class, next).setup().get();
        StandIn.waitFor(() -> ((ImageView) qr.findViewById(R.id.img_qrcode)).getDrawable() != null);
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        // A white border (quiet zone) around the code, which the encoder draws without one.
        int w = code.getWidth(), h = code.getHeight(), m = 20;
        int[] pixels = new int[(w + 2 * m) * (h + 2 * m)];
        Arrays.fill(pixels, 0xffffffff);
        // The bitmap is copied into the white buffer with row stride w+2m, starting at offset
        // m*(w+2m)+m. With w=200 and m=20 that is 20*240+20 = 4820, the first pixel inside the
        // margin.
        code.getPixels(pixels, m * (w + 2 * m) + m, w + 2 * m, 0, 0, w, h);
        String url = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w + 2 * m, h + 2 * m, pixels)))).getText();
        // The decoded text is the app's base URL followed by shop?sellerUserId=1.
        assertEquals(RetrofitHelper.getBaseUrl() + "shop?sellerUserId=1", url);
    }

    @Test
    public void theSearchOfTheFollowedSellersMakesTheQrCodeOfTheSellerFound() throws Exception {
        follow("13755510004");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.touch(main.findViewById(R.id.linFavShop));
        // The followed-sellers screen is reached from the main screen's favourite-shops entry,
        // using the intent that entry started.
        contacts = Robolectric.buildActivity(ContactSellerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        StandIn.touch(contacts.findViewById(R.id.tc_search));
        SearchShopActivity search = Robolectric.buildActivity(SearchShopActivity.class, shadowOf(contacts).getNextStartedActivity()).setup().get();
        list = (ListView) search.findViewById(R.id.listView);
        StandIn.waitFor(() -> list.getChildCount() == 3);
        ((EditText) search.findViewById(R.id.query)).setText("鲜果");
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals("鲜果坊", text(0, R.id.name));
        StandIn.touch(list.getChildAt(0).findViewById(R.id.expand));
        StandIn.touch(list.getChildAt(0).findViewById(R.id.tc_generate_qrcode));
        StandIn.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        // The search screen passes on the same promotion URL as the list screen, in the intent's
        // "url" extra.
        assertEquals(RetrofitHelper.getBaseUrl() + "shop?sellerUserId=1", shadowOf(search).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aMessageSentFromTheSellersChatArrivesInTheConversationAndTheChatsReopenIt() throws Exception {
        open("13755510003");
        // Row 1 is 五金百货, whose chat conversation is identified as "seller2".
        StandIn.click(list.getChildAt(1).findViewById(R.id.expand));
        StandIn.click(list.getChildAt(1).findViewById(R.id.send_msg));
        Intent next = shadowOf(contacts).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<ChatActivity> opened = Robolectric.buildActivity(ChatActivity.class, next).setup();
        ChatActivity chat = opened.get();
        // idle lets the chat screen load the seller's name into the toolbar title.
        StandIn.idle();
        assertEquals("五金百货", ((Toolbar) chat.findViewById(R.id.title_bar)).getTitle().toString());
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText("请问电钻有货吗");
        StandIn.click(chat, R.id.btn_send);
        ListView messages = (ListView) chat.findViewById(R.id.list);
        // The sent message shows in the list at once, and the chat client also stores it in
        // conversation "seller2".
        assertEquals(1, messages.getChildCount());
        assertEquals("请问电钻有货吗", ((TextView) ((ViewGroup) messages.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("请问电钻有货吗", EMClient.getInstance().chatManager().getConversation("seller2").getAllMessages().get(0).getBody().getMessage());
        // The chat screen is destroyed before a new main screen is opened, so the chats tab has to
        // find the conversation on its own.
        opened.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.touch(main.findViewById(R.id.tab_msg));
        ListView chats = (ListView) main.findViewById(R.id.list);
        assertEquals("五金百货", ((TextView) chats.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("请问电钻有货吗", ((TextView) chats.getChildAt(0).findViewById(R.id.message)).getText().toString());
        // Touching the conversation row starts ChatActivity with userId "seller2", the same id the
        // list used.
        StandIn.touch(chats.getChildAt(0));
        StandIn.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("seller2", next.getStringExtra("userId"));
        // my own name and picture for the chat: a buyer without a picture keeps none
        StandIn.waitFor(() -> !"新用户".equals(SharedPreferencesUtils.getParam(main, "username", "新用户")));
        assertEquals("", SharedPreferencesUtils.getParam(main, "headImageUrl", ""));
    }

    @Test
    public void aSideBarLetterTouchedBeforeTheSellersAnswerIsIgnored() throws Exception {
        follow("13755510005");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.touch(main.findViewById(R.id.linFavShop));
        // the stand-in answers no request while its store is held
        synchronized (server.store) {
            contacts = Robolectric.buildActivity(ContactSellerActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            // The side bar is touched while the lock holds back the sellers' answer, so the list
            // is still empty.
            StandIn.touch(contacts.findViewById(R.id.side_bar));
        }
        list = (ListView) contacts.findViewById(R.id.listView);
        // Once the lock is released the list loads normally. The first row is the same seller as
        // in the first test, so the early touch changed nothing.
        StandIn.waitFor(() -> list.getChildCount() == 3);
        assertEquals("茶叶小铺", text(0, R.id.name));
    }
}
