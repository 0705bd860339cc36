package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.body.BulidGroupBody;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.BulidGroupActivity;
import com.velmera.com.ui.activity.ContactSellerActivity;
import com.velmera.com.ui.activity.GroupActivity;
import com.velmera.com.ui.activity.GroupDetailsActivity;
import com.velmera.com.ui.activity.SelectFriendListActivity;
import com.velmera.server.Api;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buyer's groups of followed sellers: list and delete, create and edit, a group's sellers. */
@RunWith(RobolectricTestRunner.class)
public class GroupTest {
    private Api server;
    private GroupActivity groups;
    private RecyclerView list;
    /**
     * Intent that edit() read from the groups screen, kept so a test can return a result to the
     * groups screen for that same intent.
     */
    private Intent editing;
    /**
     * Controllers in the order they were started; closeScreens destroys every one of them after
     * each test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The groups screen of a buyer following sellers 1-3, after making the given groups ("name:seller,seller"). */
    private void open(String phone, String... made) throws Exception {
        server = StandIn.server();
        JsonObject user = StandIn.login(phone);
        // Only sellers 1 to 3 are followed, so the group specs passed to open should name only
        // those ids.
        for (int id = 1; id <= 3; id++) {
            server.store.follows(user).add(id);
        }
        // Read after login so the group requests below carry the logged-in buyer's token.
        String token = (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
        for (String g : made) {
            // Splits on either ':' or ','; for example "工具:2,3" gives ["工具", "2", "3"], so the
            // name is 工具 and the sellers are {2, 3}.
            String[] s = g.split("[:,]");
            int[] sellers = new int[s.length - 1];
            for (int i = 1; i < s.length; i++) {
                sellers[i - 1] = Integer.parseInt(s[i]);
            }
            BulidGroupBody body = new BulidGroupBody();
            body.setTagName(s[0]);
            body.setSellerUserIdList(sellers);
            // toBlocking().first() waits for the create request, so every group exists before the
            // groups screen first loads; the assert stops the test if the server refuses one.
            assertTrue(RetrofitHelper.getApiData().getBulidGroup(token, body).toBlocking().first().getSuccess());
        }
        groups = start(GroupActivity.class, null);
        list = rows(groups);
        // The build_group button becoming visible is taken as the sign that the group list has
        // loaded.
        StandIn.waitFor(() -> groups.findViewById(R.id.build_group).getVisibility() == View.VISIBLE);
        StandIn.idle();
    }

    /** Starts a screen that the test closes at its end (the group screens stay on the EventBus until destroyed). */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the screen through create, start and resume, so its views and first
        // requests are live when it returns.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Runs the lifecycle in order for each screen, so each one is destroyed in turn.
            c.pause().stop().destroy();
        }
    }

    /** The list inside an EasyRecyclerView. */
    private static RecyclerView rows(Activity a) {
        // Takes the EasyRecyclerView's first child as its list, so this cast depends on that
        // layout.
        return (RecyclerView) ((ViewGroup) a.findViewById(R.id.mRecyclerView)).getChildAt(0);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void aGroupDeletedInEditModeLeavesTheList() throws Exception {
        // Each row shows the group name followed by its seller count in brackets, for example "工具
        // (2)" for sellers 2 and 3.
        open("13755520001", "常购:1", "工具:2,3");
        assertEquals("常购 (1)", text(list.getChildAt(0), R.id.group_name));
        assertEquals("工具 (2)", text(list.getChildAt(1), R.id.group_name));
        // right_name switches the list into edit mode; the delete then needs confirming with
        // btn_sure in the popup it opens.
        StandIn.click(groups, R.id.right_name);
        StandIn.click(list.getChildAt(0).findViewById(R.id.delete));
        StandIn.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals("工具 (2)", text(list.getChildAt(0), R.id.group_name));
        // Once the deleted row is gone the button reads 编辑分组 again, and one more tap must turn it
        // into 完成, so the mode and the label stay in step.
        assertEquals("编辑分组", text(groups, R.id.right_name));
        StandIn.click(groups, R.id.right_name);
        assertEquals("完成", text(groups, R.id.right_name));
    }

    @Test
    public void aNewGroupHoldsTheNameAndTheSellersPicked() throws Exception {
        open("13755520002");
        StandIn.click(groups, R.id.build_group);
        // The groups screen starts the build screen for a result, so the same intent is needed
        // later for receiveResult.
        Intent next = shadowOf(groups).getNextStartedActivityForResult().intent;
        BulidGroupActivity build = start(BulidGroupActivity.class, next);
        ((EditText) build.findViewById(R.id.input_label)).setText("常购");
        StandIn.click(build, R.id.add_friend);
        SelectFriendListActivity select = start(SelectFriendListActivity.class, shadowOf(build).getNextStartedActivity());
        final RecyclerView friends = rows(select);
        StandIn.waitFor(() -> friends.getChildCount() == 3);
        assertEquals("茶叶小铺", text(friends.getChildAt(0), R.id.name));
        // Ticking rows 0 and 2 of the three followed sellers should give the count 已添加(2).
        StandIn.click(friends.getChildAt(0).findViewById(R.id.checkbox));
        StandIn.click(friends.getChildAt(2).findViewById(R.id.checkbox));
        StandIn.click(select, R.id.right_name);
        assertEquals("已添加(2)", text(build, R.id.friend_count));
        StandIn.click(build, R.id.right_name);
        StandIn.waitFor(build::isFinishing);
        // The build screen finishes with result code 4. The test passes that code back to the
        // groups screen itself, which then reloads its list.
        assertEquals(4, shadowOf(build).getResultCode());
        shadowOf(groups).receiveResult(next, 4, new Intent());
        StandIn.waitFor(() -> list.getChildCount() == 1);
        assertEquals("常购 (2)", text(list.getChildAt(0), R.id.group_name));
    }

    /** Opens the edit screen of the group in that row, once it shows the group's sellers. */
    private BulidGroupActivity edit(int row) throws Exception {
        // Enters edit mode first, then taps the row's bianji control to open its edit screen.
        StandIn.click(groups, R.id.right_name);
        StandIn.click(list.getChildAt(row).findViewById(R.id.bianji));
        editing = shadowOf(groups).getNextStartedActivityForResult().intent;
        final BulidGroupActivity build = start(BulidGroupActivity.class, editing);
        // The edit screen loads the group's sellers on its own, so the caller gets it only after
        // at least one seller row appears.
        StandIn.waitFor(() -> rows(build).getChildCount() > 0);
        return build;
    }

    @Test
    public void anEditedGroupKeepsItsSellersUnderTheNewName() throws Exception {
        open("13755520003", "常购:1,3");
        BulidGroupActivity build = edit(0);
        assertEquals("已添加(2)", text(build, R.id.friend_count));
        ((EditText) build.findViewById(R.id.input_label)).setText("茶果");
        StandIn.click(build, R.id.right_name);
        StandIn.waitFor(build::isFinishing);
        shadowOf(groups).receiveResult(editing, 4, new Intent());
        // The list reloads after the result comes back, so the test waits for the renamed row
        // rather than reading it at once.
        StandIn.waitFor(() -> "茶果 (2)".equals(text(list.getChildAt(0), R.id.group_name)));
        // the reloaded rows are out of edit mode, and so is the button
        assertEquals("编辑分组", text(groups, R.id.right_name));
    }

    @Test
    public void aNameAnotherGroupHasIsRefused() throws Exception {
        // Row 1 (工具) is renamed to 常购, which row 0 already uses; the server's toast must appear
        // and the edit screen must stay open.
        open("13755520004", "常购:1", "工具:2");
        BulidGroupActivity build = edit(1);
        ((EditText) build.findViewById(R.id.input_label)).setText("常购");
        StandIn.click(build, R.id.right_name);
        StandIn.waitFor(() -> "分组名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(build.isFinishing());
    }

    @Test
    public void aSellerRemovedFromAGroupLeavesIt() throws Exception {
        open("13755520005", "常购:1,2");
        // A plain row click starts the details screen with startActivity, not for a result.
        StandIn.click(list.getChildAt(0));
        final GroupDetailsActivity details = start(GroupDetailsActivity.class, shadowOf(groups).getNextStartedActivity());
        StandIn.waitFor(() -> rows(details).getChildCount() == 2);
        assertEquals("常购", text(details, R.id.title_name));
        assertEquals("鲜果坊", text(rows(details).getChildAt(0), R.id.name));
        // rl_collect_clear is tapped before a box is checked and again after it; the seller rows
        // then drop from 2 to 1.
        StandIn.click(details, R.id.rl_collect_clear);
        StandIn.click(rows(details).getChildAt(0).findViewById(R.id.cb));
        StandIn.click(details, R.id.rl_collect_clear);
        StandIn.waitFor(() -> rows(details).getChildCount() == 1);
        assertEquals("五金百货", text(rows(details).getChildAt(0), R.id.name));
        // The groups screen, still open, updates to 常购 (1) with no result fed back to it.
        StandIn.waitFor(() -> list.getChildCount() == 1 && "常购 (1)".equals(text(list.getChildAt(0), R.id.group_name)));
    }

    @Test
    public void aSellerUncheckedAfterSelectAllStaysInTheGroup() throws Exception {
        open("13755520006", "常购:1,2,3");
        StandIn.click(list.getChildAt(0));
        final GroupDetailsActivity details = start(GroupDetailsActivity.class, shadowOf(groups).getNextStartedActivity());
        StandIn.waitFor(() -> rows(details).getChildCount() == 3);
        String kept = text(rows(details).getChildAt(0), R.id.name);
        // Select all, then uncheck row 0, then commit: only the seller read into kept should stay
        // in the group.
        StandIn.touch(details.findViewById(R.id.rl_collect_clear));
        StandIn.touch(details.findViewById(R.id.cb_all));
        StandIn.touch(rows(details).getChildAt(0).findViewById(R.id.cb));
        StandIn.touch(details.findViewById(R.id.rl_collect_clear));
        // Waits for any toast first, so a wrong message fails the assertion instead of timing out.
        StandIn.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> rows(details).getChildCount() == 1);
        assertEquals(kept, text(rows(details).getChildAt(0), R.id.name));
    }

    @Test
    public void theEditButtonTappedBeforeTheGroupsAnswerIsIgnored() throws Exception {
        // Builds its own server and login in place of open(), and reaches the groups screen
        // through the contacts screen.
        server = StandIn.server();
        StandIn.login("13755520007");
        final ContactSellerActivity contacts = start(ContactSellerActivity.class, null);
        StandIn.waitFor(() -> contacts.findViewById(R.id.linear_group).getVisibility() == View.VISIBLE);
        StandIn.touch(contacts.findViewById(R.id.tc_group));
        // the stand-in answers no request while its store is held
        synchronized (server.store) {
            // The groups screen starts and its edit button is tapped while the group request is
            // still unanswered.
            groups = start(GroupActivity.class, shadowOf(contacts).getNextStartedActivity());
            StandIn.touch(groups.findViewById(R.id.right_name));
        }
        // The store lock is released here, so the group request is answered and the list loads.
        StandIn.waitFor(() -> groups.findViewById(R.id.build_group).getVisibility() == View.VISIBLE);
        // A single tap after loading must give 完成, which shows the earlier tap did not switch the
        // edit mode.
        StandIn.touch(groups.findViewById(R.id.right_name));
        assertEquals("完成", text(groups, R.id.right_name));
    }
}
