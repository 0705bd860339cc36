/*
 * Drives the app's after-sale flow under Robolectric. Each test starts real activities through
 * ActivityController, taps their views, waits on StandIn for asynchronous answers, and then checks
 * both the screens and the JSON records held by the server's store and ServiceApi. Setup logs in a
 * new buyer, puts one received order into the store, and registers a media provider that lists one
 * picture, so the picker flows have a file to upload. The helpers applied and seller move a
 * request forward without any screen, so most tests begin partway through the flow. Every screen
 * opened through start is kept in a list and destroyed after the test, and the Rx IO hook is reset
 * at that point.
 */
package com.velmera.com;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.body.ApplyServiceBody;
import com.velmera.com.app.model.body.ServiceCancelBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.ApplyServiceActivity;
import com.velmera.com.ui.activity.FeceBookSellerActivity;
import com.velmera.com.ui.activity.ImgSelActivity;
import com.velmera.com.ui.activity.OrderDetailsActivity;
import com.velmera.com.ui.activity.ServiceDetailsActivity;
import com.velmera.com.ui.activity.ServiceListActivity;
import com.velmera.com.ui.activity.UpdateApplyServiceActivity;
import com.velmera.com.ui.activity.UploadTansInfoActivity;
import com.velmera.server.Api;
import com.velmera.server.ServiceApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.Okio;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** After-sale service on a received order's item, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {
    /**
     * Static so it survives JUnit's new instance per test. Each test logs in a new number: the
     * first gets 1387070 followed by 0001, the next 0002.
     */
    private static int buyers;
    /**
     * Controllers of every activity this test opened through start(). closeScreens destroys them
     * in the order they were started.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Api server;
    /**
     * buyer is the user JSON that StandIn.login returns. order is the very object placed in the
     * store, so server-side edits to its item (afterSaleId, statuses) can be read straight from
     * it.
     */
    private JsonObject buyer, order;
    /**
     * Temporary file that the media provider lists and that the first test compares byte for byte
     * with the uploaded copy.
     */
    private File photo;

    @Before
    public void receivedOrder() throws Exception {
        // Kept for its store, which order() and seller() write into directly.
        server = StandIn.server();
        StandIn.fresh();
        buyer = StandIn.login(String.format("1387070%04d", ++buyers));
        // The order must exist before any screen opens, since the tests read orderId() and item()
        // from it.
        order = order(buyer);
        // the picker lists MediaStore's pictures: here that is one PNG file
        photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // These bytes are what the first test reads back from the uploaded URL to prove the
            // upload kept the content.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3});
        }
        // Registered under the authority "media", so the picker's MediaStore query is answered
        // here. Every query, whatever its URI or selection, returns one row whose DATA column is
        // the temporary file's path.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{photo.getPath()});
                return c;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            // The flow needs no writes, so insert, delete and update do nothing and report no
            // rows.
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        // Granted so a check for reading external storage passes when the picker lists pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void closeScreens() {
        // Undoes the immediate IO scheduler set by aComplaintCarriesThePhotosOfEveryPick, so later
        // tests get asynchronous requests again.
        RxJavaHooks.reset();
        // screens unregister from EventBus when destroyed, so later tests' events don't reach them
        for (ActivityController<?> c : screens) c.destroy();
    }

    @Test
    public void applyForAnItemOfTheOrderWithReasonDescriptionAndPhoto() throws Exception {
        // The details screen loads the order by its orderId extra. Rows appear only after that
        // request answers, hence the wait.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId()));
        final RecyclerView rows = details.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> rows.getChildCount() > 0);
        View apply = rows.getChildAt(0).findViewById(R.id.apply_service);
        // A fresh received item, with productStatus 0, shows the apply button.
        assertEquals(View.VISIBLE, apply.getVisibility());
        StandIn.click(apply);
        // The apply form is built from the intent the details screen started, so it carries that
        // item's data.
        final ApplyServiceActivity screen = start(ApplyServiceActivity.class, shadowOf(details).getNextStartedActivity());
        // The form starts at one piece, 1 × 39.90. One tap on count_add makes it 2 × 39.90 =
        // 79.80.
        assertEquals("¥ 39.90", text(screen, R.id.apply_service_money));
        StandIn.click(screen, R.id.count_add);
        assertEquals("¥ 79.80", text(screen, R.id.apply_service_money));
        StandIn.click(screen, R.id.tv_classify);
        // Position 2 of the reason drop-down is the entry that then shows in tv_classify.
        pickFromPopup(2);
        assertEquals("质量问题", text(screen, R.id.tv_classify));
        ((EditText) screen.findViewById(R.id.scope)).setText("有几个烂了");
        pickPhoto(screen);
        // The photo uploads asynchronously, and commit is refused with the quoted toast until the
        // upload is done, so commit is tapped repeatedly.
        tapUntilAccepted(screen, "图片正在上传，请等待！");
        // On success the form opens the request list. The test waits for that start rather than a
        // fixed delay.
        StandIn.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ServiceListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("申请售后成功", ShadowToast.getTextOfLatestToast());
        // The request id is read back from the order item, which the server filled in on success.
        JsonObject a = request(item().get("afterSaleId").getAsInt()), p = a.getAsJsonObject("afterSaleProductVO");
        assertEquals("1", a.get("type").getAsString());
        assertEquals("质量问题", p.get("reason").getAsString());
        assertEquals("有几个烂了", p.get("problemDescription").getAsString());
        // These are the values shown on the form: 2 pieces and 79.8 = 2 × 39.9.
        assertEquals(2, p.get("productItemCount").getAsInt());
        assertEquals(79.8, p.get("productRefundMoney").getAsDouble(), 0.001);
        assertEquals("1", p.get("status").getAsString());
        String url = a.getAsJsonArray("photoUrlList").get(0).getAsString();
        // The picture served at the returned URL must match the temporary file byte for byte.
        assertArrayEquals(Okio.buffer(Okio.source(photo)).readByteArray(), Okio.buffer(Okio.source(new URL(url).openStream())).readByteArray());
        // the order details now show the item as being in after-sale service
        assertEquals("2", item().get("productStatus").getAsString());
        assertEquals(1, item().get("afterSaleStatus").getAsInt());
    }

    @Test
    public void theListShowsMyRequestsNewestFirstAndOpensOne() throws Exception {
        // returned is the id of the first request, of type 1, which the list should open at the
        // end.
        int returned = applied(order, "1");
        // A second order of the same buyer gets a type 2 request. A different buyer then gets one
        // too, which the list must leave out.
        JsonObject second = order(buyer);
        applied(second, "2");
        StandIn.login("13870709999");
        applied(order(server.store.users.get("13870709999")), "3");
        // Switches back to the first buyer before the list opens, so the list is loaded for that
        // buyer.
        StandIn.login(buyer.get("cellphoneNumber").getAsString());
        ServiceListActivity list = start(ServiceListActivity.class, null);
        final RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        // An adapter count of 2 shows the other buyer's request is excluded. A child count of 2
        // waits until both rows are laid out.
        StandIn.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2);
        // Newest first: row 0 is the second request (type 2, shown as 换货) and row 1 is the first
        // (type 1, shown as 退货).
        assertEquals("换货", text(rows.getChildAt(0), R.id.status));
        assertEquals("退货", text(rows.getChildAt(1), R.id.status));
        assertEquals("鲜果坊", text(rows.getChildAt(1), R.id.shop_name));
        // Each row holds a nested list of products that fills separately, so the test waits for
        // its one child.
        StandIn.waitFor(() -> ((RecyclerView) rows.getChildAt(1).findViewById(R.id.recyclerView)).getChildCount() == 1);
        View product = ((RecyclerView) rows.getChildAt(1).findViewById(R.id.recyclerView)).getChildAt(0);
        assertEquals("申请中", text(product, R.id.service_status));
        // The 2 pieces come from applied().
        assertEquals("× 2", text(product, R.id.child_count));
        StandIn.tap(rows, rows.getChildAt(1).findViewById(R.id.look_details));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The details screen is told which request to show through the afterSaleId extra.
        assertEquals(returned, next.getIntExtra("afterSaleId", 0));
    }

    @Test
    public void theOrderItemInServiceOpensTheRequestDetails() throws Exception {
        int id = applied(order, "1");
        OrderDetailsActivity orderScreen = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId()));
        final RecyclerView rows = orderScreen.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> rows.getChildCount() > 0);
        // Once the item is applied for, tuikuan_status is shown with 售后中 and opens the request
        // when clicked.
        TextView status = rows.getChildAt(0).findViewById(R.id.tuikuan_status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("售后中", status.getText().toString());
        StandIn.click(status);
        Intent next = shadowOf(orderScreen).getNextStartedActivity();
        assertEquals(id, next.getIntExtra("afterSaleId", 0));
        // details(Intent) builds the screen from that very intent and waits until its status text
        // is filled.
        ServiceDetailsActivity details = details(next);
        assertEquals("退货详情", text(details, R.id.title_name));
        assertEquals("退货申请中", text(details, R.id.tc_status_details));
        assertEquals("待商户确认", text(details, R.id.apply_status));
        assertEquals("质量问题", text(details, R.id.cancel_reason));
        assertEquals("有几个烂了", text(details, R.id.cancel_details));
        assertEquals("¥ 79.80", text(details, R.id.tuikuan_money));
        assertEquals("x 2", text(details, R.id.count));
        // Only the start is checked; the remaining-time text continues past the day count.
        assertTrue(text(details, R.id.rest_time).startsWith("剩余6天"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.apply_ing).getVisibility());
    }

    @Test
    public void editTheRequestFromItsDetails() throws Exception {
        int id = applied(order, "1");
        ServiceDetailsActivity details = details(id);
        // apply_ing_edit opens the edit form for the request shown.
        StandIn.click(details, R.id.apply_ing_edit);
        UpdateApplyServiceActivity edit = start(UpdateApplyServiceActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("退货原因：", text(edit, R.id.tc_reason));
        StandIn.click(edit, R.id.tv_classify);
        // Entry 1 of the reason list is the one asserted below as the new reason.
        pickFromPopup(1);
        ((EditText) edit.findViewById(R.id.scope)).setText("太小了");
        StandIn.click(edit, R.id.commit);
        // On success the edit form shows this toast and closes itself.
        StandIn.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        // the details screen reloads on the edit's ServiceDetailsEvent
        StandIn.waitFor(() -> "太小了".equals(text(details, R.id.cancel_details)));
        assertEquals("尺码不合适/效果差", text(details, R.id.cancel_reason));
        // The new reason is saved in the server record, not only on the screen.
        assertEquals("尺码不合适/效果差", request(id).getAsJsonObject("afterSaleProductVO").get("reason").getAsString());
    }

    @Test
    public void withdrawTheRequestFreesTheItem() throws Exception {
        int id = applied(order, "1");
        ServiceDetailsActivity details = details(id);
        StandIn.click(details, R.id.apply_ing_cancel);
        // The withdraw button asks for confirmation in a popup, and sure sends the cancel.
        StandIn.click(popup().getContentView().findViewById(R.id.sure));
        StandIn.waitFor(() -> "退货关闭".equals(text(details, R.id.tc_status_details)));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.apply_ing).getVisibility());
        // Status 0 is what a withdrawn request holds in the store.
        assertEquals("0", status(id));
        // the item may be applied for again
        assertEquals("0", item().get("productStatus").getAsString());
        assertEquals(0, item().get("afterSaleStatus").getAsInt());
    }

    @Test
    public void enterTheReturnShipmentOnceTheSellerAgreed() throws Exception {
        int id = applied(order, "1");
        // the seller's step, which this app can't take: agreeing to the return
        seller(id, "2");
        ServiceDetailsActivity details = details(id);
        // Status 2 makes the details screen ask for the goods back and show the write_tans button.
        assertEquals("请将货物寄还给商家", text(details, R.id.tc_status_details));
        assertEquals("张三", text(details, R.id.name));
        assertEquals(View.VISIBLE, details.findViewById(R.id.write_tans).getVisibility());
        StandIn.click(details, R.id.write_tans);
        // write_tans starts the shipment form for a result. The same intent is later passed back
        // with that result.
        Intent form = shadowOf(details).getNextStartedActivityForResult().intent;
        final UploadTansInfoActivity shipment = start(UploadTansInfoActivity.class, form);
        StandIn.click(shipment, R.id.tv_classify);
        // Entry 1 of the delivery method drop-down; its text isn't checked here.
        pickFromPopup(1);
        ((EditText) shipment.findViewById(R.id.tans_com)).setText("顺丰速运");
        ((EditText) shipment.findViewById(R.id.delivery_num)).setText("SF1234567890");
        ((EditText) shipment.findViewById(R.id.delivery_details)).setText("周末到");
        StandIn.click(shipment, R.id.commit);
        // The form closes itself once the server accepts the shipment.
        StandIn.waitFor(shipment::isFinishing);
        assertEquals(2, shadowOf(shipment).getResultCode());
        // Activities built separately in Robolectric don't pass results to each other. Result code
        // 2 and the intent are therefore delivered by hand, after which the details screen shows
        // the new state.
        shadowOf(details).receiveResult(form, 2, shadowOf(shipment).getResultIntent());
        StandIn.waitFor(() -> "请等待商家收货并退款".equals(text(details, R.id.tc_status_details)));
        assertEquals("运单编号：SF1234567890", text(details, R.id.delivery_code));
        assertEquals("备　　注：周末到", text(details, R.id.delivery_memo));
        // Status 4 follows once the buyer's shipment is saved.
        assertEquals("4", status(id));
        assertEquals("顺丰速运", request(id).getAsJsonObject("afterSaleBuyerLogisticsVO").get("logisticsCompany").getAsString());
    }

    @Test
    public void complainToTheSellerWithAPhotoAfterARefusal() throws Exception {
        int id = applied(order, "1");
        // the seller's step: refusing the return
        seller(id, "3");
        ServiceDetailsActivity details = details(id);
        assertEquals("退货被拒绝", text(details, R.id.tc_status_details));
        // Status 3, a refusal, shows the panel that holds the complaint button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.linear_huanhuo_refume).getVisibility());
        StandIn.click(details, R.id.btn_fecebook);
        final FeceBookSellerActivity complaint = start(FeceBookSellerActivity.class, shadowOf(details).getNextStartedActivity());
        assertEquals("鲜果坊", text(complaint, R.id.shop_name));
        ((EditText) complaint.findViewById(R.id.details)).setText("商家拒绝退货不讲理");
        pickPhoto(complaint);
        // Commit is refused with the quoted toast until the photo upload has answered.
        tapUntilAccepted(complaint, "未上传凭证");
        StandIn.waitFor(() -> shadowOf(complaint).peekNextStartedActivity() != null);
        Intent next = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ServiceDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("afterSaleId", 0));
        // The newest complaint is the last entry in ServiceApi.complaints.
        JsonObject c = ServiceApi.complaints.get(ServiceApi.complaints.size() - 1);
        assertEquals(buyer.get("id").getAsInt(), c.get("buyerId").getAsInt());
        assertEquals("商家拒绝退货不讲理", c.get("complaintDetail").getAsString());
        // Seller 1 is the sellerUserId in the order's sellerInfoVO.
        assertEquals(1, c.get("sellerUserId").getAsInt());
        // One pick gives one photo URL.
        assertEquals(1, c.getAsJsonArray("photoUrlList").size());
    }

    @Test
    public void aComplaintCarriesThePhotosOfEveryPick() throws Exception {
        int id = applied(order, "1");
        seller(id, "3");
        ServiceDetailsActivity details = details(id);
        StandIn.click(details, R.id.btn_fecebook);
        final FeceBookSellerActivity complaint = start(FeceBookSellerActivity.class, shadowOf(details).getNextStartedActivity());
        ((EditText) complaint.findViewById(R.id.details)).setText("商家拒绝退货不讲理");
        // requests run where they are made: each pick's upload answers before the next pick, as at a person's pace
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        pickPhoto(complaint);
        pickPhoto(complaint);
        StandIn.idle(); // the second upload's answer reaches the screen
        StandIn.click(complaint, R.id.commit);
        StandIn.waitFor(() -> shadowOf(complaint).peekNextStartedActivity() != null);
        JsonObject c = ServiceApi.complaints.get(ServiceApi.complaints.size() - 1);
        // Both uploads are kept, not only the latest one.
        assertEquals(2, c.getAsJsonArray("photoUrlList").size());
    }

    @Test
    public void confirmReceiptOfTheReplacement() throws Exception {
        // Type 2 is a replacement, which ends in 换货成功 after the buyer confirms receipt.
        int id = applied(order, "2");
        // the seller's steps: agreeing, receiving the returned goods and sending the replacement
        JsonObject sent = new JsonParser().parse("{deliveryMethod:'物流/快递',deliveryTime:'2026-10-09 10:00:00',logisticsCompany:'中通快递',logisticsNumber:'ZT555',memo:''}").getAsJsonObject();
        // The seller's shipment is attached before status 6 is set, so the details screen can show
        // its tracking number.
        request(id).add("afterSaleSellerLogisticsVO", sent);
        seller(id, "6");
        ServiceDetailsActivity details = details(id);
        assertEquals("商家已发货", text(details, R.id.tc_status_details));
        assertEquals("运单编号：ZT555", text(details, R.id.delivery_code));
        assertEquals(View.VISIBLE, details.findViewById(R.id.confirm_shouhuo).getVisibility());
        StandIn.click(details, R.id.confirm_shouhuo);
        StandIn.waitFor(() -> "换货成功".equals(text(details, R.id.tc_status_details)));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, details.findViewById(R.id.confirm_shouhuo).getVisibility());
        // Confirmation moves the request to status 9 and the order item's productStatus to 3.
        assertEquals("9", status(id));
        assertEquals("3", item().get("productStatus").getAsString());
    }

    @Test
    public void aClosedRequestCanNotBeWithdrawn() throws Exception {
        int id = applied(order, "1");
        ServiceDetailsActivity details = details(id);
        // meanwhile the request was withdrawn elsewhere (another phone)
        assertTrue(RetrofitHelper.getApiData().getPopupServiceCancel(token(), cancel(id)).toBlocking().first().getSuccess());
        StandIn.click(details, R.id.apply_ing_cancel);
        StandIn.click(popup().getContentView().findViewById(R.id.sure));
        // The screen's own cancel now fails on the server, because the request is already at
        // status 0.
        StandIn.waitFor(() -> "撤销失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the confirmation popup stays open.
        assertTrue(popup().isShowing());
        assertEquals("0", status(id));
    }

    @Test
    public void anotherBuyersRequestIsRefused() throws Exception {
        int id = applied(order, "1");
        // A different number logs in, so the token belongs to a buyer who doesn't own request id.
        StandIn.login("13870708888");
        ServiceDetailsActivity details = start(ServiceDetailsActivity.class, new Intent().putExtra("afterSaleId", id));
        StandIn.waitFor(() -> "售后申请不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is filled in when the server refuses to show the request.
        assertEquals("", text(details, R.id.tc_status_details));
        // The API refuses this buyer's cancel as well, and status 1 is left untouched.
        assertFalse(RetrofitHelper.getApiData().getPopupServiceCancel(token(), cancel(id)).toBlocking().first().getSuccess());
        assertEquals("1", status(id));
    }

    @Test
    public void anItemInServiceCanNotBeAppliedForTwice() throws Exception {
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent().putExtra("orderId", orderId()));
        final RecyclerView rows = details.findViewById(R.id.mRecyclerView);
        StandIn.waitFor(() -> rows.getChildCount() > 0);
        StandIn.click(rows.getChildAt(0).findViewById(R.id.apply_service));
        Intent form = shadowOf(details).getNextStartedActivity();
        // The item goes into service after the form was opened, so the form still offers it.
        applied(order, "1");
        // the form was opened before the item went into service
        ApplyServiceActivity screen = start(ApplyServiceActivity.class, form);
        // The server refuses because the item already has a request, and the form stays open.
        StandIn.click(screen, R.id.commit);
        StandIn.waitFor(() -> "申请售后失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // Only one request still exists for this order.
        assertEquals(1, ServiceApi.requests.values().stream().filter(a -> a.get("systemOrderId").getAsInt() == orderId()).count());
    }

    @Test
    public void theReturnShipmentIsRefusedBeforeTheSellerAgrees() throws Exception {
        int id = applied(order, "1");
        UploadTansInfoActivity shipment = start(UploadTansInfoActivity.class, new Intent().putExtra("afterSaleId", id));
        // An empty company is refused at once on the screen, before any request is sent, so no
        // wait is needed.
        StandIn.click(shipment, R.id.commit);
        assertEquals("物流公司名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) shipment.findViewById(R.id.tans_com)).setText("顺丰速运");
        ((EditText) shipment.findViewById(R.id.delivery_num)).setText("SF1");
        StandIn.click(shipment, R.id.commit);
        // With the status still at 1, the server refuses the shipment.
        StandIn.waitFor(() -> "商家同意后才能填写物流".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shipment.isFinishing());
        assertEquals("1", status(id));
    }

    /** A received (status 05) order of the buyer, one line of 2 × 红富士苹果 5斤装 at 39.90, put in the store as checkout would leave it. */
    private JsonObject order(JsonObject user) {
        // systemOrderId comes from the store's id counter, so each call gets its own id, including
        // the second order in the list test. buyerPhone ties the order to the given user.
        JsonObject o = new JsonParser().parse(("{systemOrderId:" + server.store.nextId() + ",buyerPhone:'" + user.get("cellphoneNumber").getAsString() + "',"
                + "orderType:'01',orderStatus:'05',orderNumber:'SO2026100100001',createTime:'2026-10-01 10:00:00',paymentMethod:'01',paymentStatus:'02',"
                + "paymentTime:'2026-10-01 10:01:00',deliveryMethod:'04',arrivalMethod:'01',buyerMessage:null,modifyOrderContent:null,invoiceVO:null,"
                + "depositVO:null,zhangqiVO:null,productCount:2,modifyPaymentAmount:79.8,modifyDeliveryMethodMoney:0.0,paymentAmountAddDeliveryMoney:79.8,"
                + "logisticsVO:{deliveryTime:'2026-10-02 09:00:00',confirmReceiptTime:'2026-10-04 18:00:00',logisticsCompany:'顺丰速运',logisticsNumber:'SF100'},"
                + "orderAddressVO:{buyerShoppingAddressId:1,buyerShoppingAddressUserName:'李四',buyerShoppingAddressUserPhone:'13870700000',"
                + "buyerShoppingAddressCompleteAddress:'浙江省杭州市西湖区1号'},"
                + "sellerInfoVO:{sellerAppkey:'seller1',sellerUserId:1,shopTitle:'鲜果坊',shopUrl:'http://127.0.0.1:8080/img?name=shop1',shopLogo:'http://127.0.0.1:8080/img?name=shop1'},"
                + "orderDetailsProductVOList:[{afterSaleId:0,afterSaleStatus:0,depositAmount:null,depositRate:null,modifyAmount:39.9,productItemName:'5斤装',"
                + "productItemCount:2,productItemId:11,productId:1,productStatus:'0',productItemPhoto:'http://127.0.0.1:8080/img?name=p1',"
                + "productItemPrice:39.9,productName:'红富士苹果',productUrl:'http://127.0.0.1:8080/img?name=p1'}]}")).getAsJsonObject();
        // Takes the store's lock while appending, as seller() does for its edit, so code holding
        // the same lock never sees the list mid-change.
        synchronized (server.store) {
            server.store.orders.add(o);
        }
        return o;
    }

    private int orderId() {
        return order.get("systemOrderId").getAsInt();
    }

    private JsonObject item() {
        // The order has a single product line, so index 0 is the item under test.
        return order.getAsJsonArray("orderDetailsProductVOList").get(0).getAsJsonObject();
    }

    /** Applies for the order's item (both pieces) through the app's API, as the apply screen sends it; returns the request's id. */
    private int applied(JsonObject o, String type) {
        ApplyServiceBody body = new ApplyServiceBody();
        body.setSystemOrderId(o.get("systemOrderId").getAsInt());
        // Item 11 and count 2 match the only line built by order(), so both pieces are claimed.
        body.setProductItemId(11);
        body.setProductItemCount(2);
        body.setType(type);
        body.setReason("质量问题");
        body.setProblemDescription("有几个烂了");
        // Sent blocking with the current buyer's token. The test fails here unless the server
        // reports success.
        assertTrue(RetrofitHelper.getApiData().getApplyServiceInfo(token(), body).toBlocking().first().getSuccess());
        // The server writes the new id into the order item. Reading it from the same object that
        // was stored gives the id without another call.
        return o.getAsJsonArray("orderDetailsProductVOList").get(0).getAsJsonObject().get("afterSaleId").getAsInt();
    }

    private static JsonObject request(int id) {
        return ServiceApi.requests.get(id);
    }

    private static String status(int id) {
        // The status lives in afterSaleProductVO: for example 1 right after applying and 0 once
        // withdrawn.
        return request(id).getAsJsonObject("afterSaleProductVO").get("status").getAsString();
    }

    /** Moves the request on as its seller would (the seller's side isn't part of this app). */
    private void seller(int id, String status) {
        synchronized (server.store) {
            // Only the status is changed. Screens opened afterwards load the request with the new
            // status.
            request(id).getAsJsonObject("afterSaleProductVO").addProperty("status", status);
        }
    }

    private static ServiceCancelBody cancel(int id) {
        ServiceCancelBody body = new ServiceCancelBody();
        // Only the id is set; the cancel refers to the request by it alone.
        body.setId(id);
        return body;
    }

    private static String token() {
        // Reads the last value stored under the key "token". The second argument is the default
        // returned when nothing is stored.
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
    }

    private ServiceDetailsActivity details(int id) throws Exception {
        return details(new Intent().putExtra("afterSaleId", id));
    }

    private ServiceDetailsActivity details(Intent intent) throws Exception {
        final ServiceDetailsActivity details = start(ServiceDetailsActivity.class, intent);
        // The status text stays empty until the request loads, so its first text marks the end of
        // loading.
        StandIn.waitFor(() -> !text(details, R.id.tc_status_details).isEmpty());
        return details;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        screens.add(c);
        // setup() takes the activity through create, start and resume, so it is showing and its
        // first loads have begun when it is returned.
        return c.setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static PopupWindow popup() {
        // Drop-down lists and confirmation dialogs are PopupWindows. This returns the one the
        // application showed most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps an entry of the drop-down list (PopupWindowUT) that is showing. */
    private static void pickFromPopup(int position) {
        ListView list = popup().getContentView().findViewById(R.id.list);
        // A new row view is built for the position because performItemClick needs a view. The id
        // passed equals the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Runs pending main-thread work so the picked text is shown before the caller asserts.
        StandIn.idle();
    }

    /** Taps the add cell of the screen's photo grid, picks the one picture in the app's picker and confirms. */
    private void pickPhoto(Activity screen) {
        GridView grid = screen.findViewById(R.id.gridview);
        // The last grid cell is the add cell, and tapping its img_photo starts the picker.
        StandIn.click(grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).findViewById(R.id.img_photo));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ImgSelActivity picker = start(ImgSelActivity.class, pick);
        GridView images = picker.findViewById(R.id.gv_images);
        StandIn.click(images.getAdapter().getView(1, null, images)); // cell 0 is the camera
        StandIn.click(picker, R.id.btn_confirm);
        // The picker returns exactly the path the media provider listed.
        assertEquals(Arrays.asList(photo.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("result"));
        // The result is delivered by hand to the screen that started the picker, which then begins
        // the upload.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps commit as the user would until the screen no longer answers that the photo isn't uploaded yet. */
    private static void tapUntilAccepted(final Activity screen, final String notYet) throws Exception {
        StandIn.waitFor(() -> {
            // Cleared before each tap so an older toast can't be taken as this tap's answer.
            ShadowToast.reset();
            StandIn.click(screen, R.id.commit);
            // Finishes once the tap's toast is anything other than notYet, including no toast at
            // all.
            return !notYet.equals(ShadowToast.getTextOfLatestToast());
        });
    }
}
