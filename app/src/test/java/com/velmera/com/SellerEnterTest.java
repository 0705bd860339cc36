/*
 * Drives the seller application through Robolectric against the in-process server from
 * StandIn.server(): each test logs a buyer in, taps the seller entry on my page in MainActivity,
 * and follows whichever screen that entry starts. With no application on the user record the entry
 * opens the form; once application() has attached one, it opens the status screen instead. The
 * helpers act on a view, let the main looper run, and then poll with StandIn.waitFor until an
 * asynchronous answer shows. The checks read the same user JsonObject that login returned from the
 * server's store, so they see what a submit wrote there.
 */
package com.velmera.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.com.ui.activity.AreaSelectActivity;
import com.velmera.com.ui.activity.EnterStatusActivity;
import com.velmera.com.ui.activity.ImgSelActivity;
import com.velmera.com.ui.activity.SelectEnterDetailsActivity;
import com.velmera.com.ui.activity.SellerEnterActivity;
import com.velmera.server.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The seller application (categories, area picker, photos, submit), its status and details, and editing a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class SellerEnterTest {
    /**
     * Kept so application() can take the new record's id from the server's store.
     */
    private Api server;

    /**
     * Runs before each test: it gets the server, then resets the EventBus default instance and
     * ButterKnife's click debouncer, so screens from earlier tests neither receive events nor
     * leave clicks ignored.
     */
    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    /**
     * Reads a view's current text; an id that is not a TextView fails with ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Touches "商户入驻" on my page (MyFragment in MainActivity) and returns the screen it opens. */
    private static Intent sellerEntry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap goes through the window root at the centre of seller_enter, so it reaches the
        // view only if that view is on top at that point.
        StandIn.touch(AccountTest.myPage(main).findViewById(R.id.seller_enter));
        // Callers check which activity the returned intent names, because the entry starts the
        // form for a user without an application and the status screen for one with an
        // application.
        return AccountTest.next();
    }

    /** Picks the row at position in the category list the screen shows after the tap on `button`. */
    private static void pickCategory(Activity a, int button, int position) throws Exception {
        // The dialog shown before the tap is kept so that the identity check below can tell the
        // newly opened category dialog from one left by an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        StandIn.touch(a.findViewById(button));
        StandIn.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        RecyclerView list = recycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Rows are bound only after layout runs, so this polls until a holder exists at that
        // position; a position past the list's end times out after 30 seconds.
        StandIn.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        StandIn.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Depth-first search in child order, starting with v itself: returns the first RecyclerView
     * found, or null if there is none. The loop condition stops at once on views that are not
     * ViewGroups.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    private static void pickArea(ListView list, int position) throws Exception {
        StandIn.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > position);
        // Fires the list's item click listener with a freshly built row view and no touch event;
        // the row id passed is the position itself.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Lets whatever the click posted to the main looper run before the next list is read.
        StandIn.idle();
    }

    /** The photo picker (ImgSelActivity) answers the tap on `button` with a picture file. */
    private static void pickPhoto(SellerEnterActivity enter, int button) throws Exception {
        StandIn.click(enter, button);
        Intent picker = AccountTest.next();
        // The photo button must start ImgSelActivity. Its intent is kept so the result can be
        // delivered back for that same request.
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        // A real file in the cache directory gives the upload a path that exists. Only the four
        // signature bytes of a PNG are written to it.
        File photo = File.createTempFile("photo", ".png", enter.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Clearing the toasts first means only this upload's 上传成功 satisfies the wait, so the
        // second pickPhoto call cannot pass on the first call's toast.
        ShadowToast.reset();
        shadowOf(enter).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImgSelActivity.INTENT_RESULT, new ArrayList<>(Collections.singletonList(photo.getPath()))));
        StandIn.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An application as the server keeps it after a submit. */
    private JsonObject application(JsonObject user, String status) {
        // The record is attached to the user as sellerApplication, which makes the seller entry
        // see an existing application.
        JsonObject a = new JsonObject();
        a.addProperty("sellerUserInfoId", server.store.nextId());
        a.addProperty("shopTitle", "鲜果小铺");
        a.addProperty("systemCategoryId", 1);
        a.addProperty("systemCategoryName", "食品饮料");
        a.addProperty("definiteSystemCategoryName", "休闲零食");
        a.addProperty("lineBusiness", "水果零售");
        a.addProperty("province", "广东省");
        a.addProperty("city", "广州市");
        a.addProperty("area", "天河区");
        a.addProperty("detailedAddress", "天河路1号");
        a.addProperty("principal", "李四");
        a.addProperty("legalPersonName", "李四");
        a.addProperty("legalPersonIdCard", "440106199001011234");
        a.addProperty("socialCreditCode", "91440101MA5ABCDE1X");
        a.addProperty("businessLicensePicUrl", "http://127.0.0.1/img?name=license");
        a.addProperty("realShopPhoto", "http://127.0.0.1/img?name=door");
        a.addProperty("shopDescription", "新鲜水果");
        a.addProperty("recommendCode", "");
        // Status codes as these tests show them: 00 is displayed as 审核中 and 04 as 审核未通过.
        a.addProperty("status", status);
        user.add("sellerApplication", a);
        return a;
    }

    @Test
    public void aNewSellerApplicationIsSubmittedAndWaitsForReview() throws Exception {
        JsonObject user = StandIn.login("13920000001");
        Intent form = sellerEntry();
        assertEquals(SellerEnterActivity.class.getName(), form.getComponent().getClassName());
        SellerEnterActivity enter = Robolectric.buildActivity(SellerEnterActivity.class, form).setup().get();
        type(enter, R.id.shop_name, "鲜果小铺");
        type(enter, R.id.scope, "水果零售");
        type(enter, R.id.details_address, "天河路1号");
        type(enter, R.id.legal_person, "李四");
        type(enter, R.id.law_penson, "李四");
        type(enter, R.id.license_number, "440106199001011234");
        type(enter, R.id.license_id, "91440101MA5ABCDE1X");
        type(enter, R.id.shop_details, "新鲜水果");
        // Row 1 of the first list and row 0 of the dependent list give 日用百货 and 清洁用品. These differ
        // from the 食品饮料 used in application(), so the checks prove the picks took effect.
        pickCategory(enter, R.id.rel_sort, 1);
        pickCategory(enter, R.id.rel_details_sort, 0);
        assertEquals("日用百货", text(enter, R.id.sort));
        assertEquals("清洁用品", text(enter, R.id.details_sort));

        StandIn.click(enter, R.id.address);
        Intent pick = AccountTest.next();
        AreaSelectActivity area = Robolectric.buildActivity(AreaSelectActivity.class, pick).setup().get();
        // Province row 1, city row 1 and district row 0 produce the address asserted below.
        pickArea(area.findViewById(R.id.lv_province), 1);
        pickArea(area.findViewById(R.id.lv_city), 1);
        pickArea(area.findViewById(R.id.lv_district), 0);
        StandIn.click(area, R.id.rl_collect_clear);
        // The picker finishes with the result code AREASELECT rather than RESULT_OK, and the same
        // code is handed back to the form.
        assertEquals(AreaSelectActivity.AREASELECT, shadowOf(area).getResultCode());
        assertEquals("440304", shadowOf(area).getResultIntent().getStringExtra("areaId"));
        shadowOf(enter).receiveResult(pick, AreaSelectActivity.AREASELECT, shadowOf(area).getResultIntent());
        // The form joins the three names without separators.
        assertEquals("广东省深圳市福田区", text(enter, R.id.address));

        pickPhoto(enter, R.id.tc_license);
        pickPhoto(enter, R.id.tc_door);
        StandIn.click(enter, R.id.img_agrees);
        StandIn.click(enter, R.id.commit);
        // The form finishes after its submit, so the wait polls for that before the stored record
        // is read.
        StandIn.waitFor(enter::isFinishing);
        JsonObject a = user.getAsJsonObject("sellerApplication");
        assertEquals("00", a.get("status").getAsString());
        assertEquals("鲜果小铺", a.get("shopTitle").getAsString());
        assertEquals("日用百货", a.get("systemCategoryName").getAsString());
        assertEquals("深圳市", a.get("city").getAsString());
        // The stored photo starts with http, whereas the picked local path starts with "/", so the
        // uploaded address is what got submitted.
        assertTrue(a.get("realShopPhoto").getAsString().startsWith("http"));
    }

    @Test
    public void theApplicationStatusLeadsToItsDetails() throws Exception {
        // An existing application in status 00 makes the entry open EnterStatusActivity instead of
        // the form.
        application(StandIn.login("13920000002"), "00");
        Intent status = sellerEntry();
        assertEquals(EnterStatusActivity.class.getName(), status.getComponent().getClassName());
        EnterStatusActivity enterStatus = Robolectric.buildActivity(EnterStatusActivity.class, status).setup().get();
        assertEquals("审核中", text(enterStatus, R.id.status));
        assertEquals("鲜果小铺", text(enterStatus, R.id.shop_name));
        StandIn.touch(enterStatus.findViewById(R.id.linear_detail));
        SelectEnterDetailsActivity details = Robolectric.buildActivity(SelectEnterDetailsActivity.class, AccountTest.next()).setup().get();
        // The details screen fills itself after it starts, so the wait polls for the shop name
        // before the other fields are read.
        StandIn.waitFor(() -> "鲜果小铺".equals(text(details, R.id.shop_name)));
        assertEquals("食品饮料", text(details, R.id.sort));
        assertEquals("广东省广州市天河区", text(details, R.id.address));
        // The edit button is hidden while the application is under review; in the rejected case
        // below it opens the form.
        assertEquals(View.GONE, details.findViewById(R.id.rl_collect_clear).getVisibility());
    }

    @Test
    public void aRejectedApplicationIsEditedAndGoesBackToReview() throws Exception {
        JsonObject user = StandIn.login("13920000003");
        JsonObject old = application(user, "04");
        // Status 04 together with a failureReason gives a rejected application whose reason the
        // details screen shows.
        old.addProperty("failureReason", "营业执照不清晰");
        EnterStatusActivity enterStatus = Robolectric.buildActivity(EnterStatusActivity.class, sellerEntry()).setup().get();
        assertEquals("审核未通过", text(enterStatus, R.id.status));
        StandIn.touch(enterStatus.findViewById(R.id.linear_detail));
        SelectEnterDetailsActivity details = Robolectric.buildActivity(SelectEnterDetailsActivity.class, AccountTest.next()).setup().get();
        StandIn.waitFor(() -> "营业执照不清晰".equals(text(details, R.id.tc_reason)));
        StandIn.click(details, R.id.rl_collect_clear);
        SellerEnterActivity enter = Robolectric.buildActivity(SellerEnterActivity.class, AccountTest.next()).setup().get();
        // Editing opens the same form, titled 修改入驻信息 and prefilled from the stored application.
        assertEquals("修改入驻信息", text(enter, R.id.title_name));
        assertEquals("鲜果小铺", text(enter, R.id.shop_name));
        type(enter, R.id.shop_name, "鲜果小铺二店");
        // Only the name changes; categories, area and photos stay as stored, so commit needs no
        // picks.
        StandIn.click(enter, R.id.img_agrees);
        StandIn.click(enter, R.id.commit);
        StandIn.waitFor(enter::isFinishing);
        JsonObject a = user.getAsJsonObject("sellerApplication");
        assertEquals("鲜果小铺二店", a.get("shopTitle").getAsString());
        // An edit updates the existing application under the same sellerUserInfoId, returns its
        // status to 00 and sets failureReason to JSON null.
        assertEquals(old.get("sellerUserInfoId").getAsInt(), a.get("sellerUserInfoId").getAsInt());
        assertEquals("00", a.get("status").getAsString());
        assertTrue(a.get("failureReason").isJsonNull());
    }
}
