/*
 * These Robolectric tests exercise the circle screens against the server from StandIn.server():
 * the feed of followed sellers, likes, comments and replies, the replies-to-me list, a seller's
 * zone and an expired login. Each test logs in its own buyer phone number and reaches the screens
 * the way a user would, through tabs and taps. Activities built through open are recorded in
 * opened, and closeScreens destroys them after each test. feed and list return a RecyclerView only
 * once it has laid-out rows, so assertions that follow can read child views directly.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.com.app.model.api.RetrofitHelper;
import com.velmera.com.app.model.body.CircleComentBody;
import com.velmera.com.app.model.body.CircleComentIdBody;
import com.velmera.com.ui.activity.CircleCommentActivity;
import com.velmera.com.ui.activity.CommentCicleActivity;
import com.velmera.com.ui.activity.SellerShopActivity;
import com.velmera.com.ui.adapter.CircleAdapterTwo;
import com.velmera.com.ui.fragment.CircleFragment;
import com.velmera.com.ui.fragment.SellerZoneFragment;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.server.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The circle feed of the followed sellers, likes, comments and replies, the replies to me, a seller's zone. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Besides answering the app's requests, its store is used to set up and read state directly:
     * follows, tokens and users by phone.
     */
    private Api server;
    /**
     * Every controller built by open, in creation order, so closeScreens can take each one down
     * even when a test opens several screens.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Set by every feed call, so after a second call it is the second buyer's main screen; started
     * intents and shared preferences are read through it.
     */
    private MainActivity main;

    @Before
    public void startServer() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) {
            // Pause, stop, destroy is the reverse of the create-start-resume that setup ran, so
            // each activity leaves through a normal lifecycle.
            c.pause().stop().destroy();
        }
        // a comment reloads the circle feed 2 s later: the user may have left by then
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * setup drives the activity to resumed and visible before the controller is recorded and the
     * activity returned.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The circle tab of the main screen for a buyer following sellers 1 and 2, once its feed shows. */
    private RecyclerView feed(String phone) throws Exception {
        JsonObject user = StandIn.login(phone);
        // The follows are stored before the main screen opens, so the first feed request already
        // sees both sellers.
        server.store.follows(user).add(1);
        server.store.follows(user).add(2);
        main = open(MainActivity.class, null);
        StandIn.click(main, R.id.tab_circle);
        // The tab switch attaches the CircleFragment to the main screen's fragment manager, and
        // its root view holds the list.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CircleFragment) {
                return list(f.getView());
            }
        }
        throw new AssertionError("no circle tab");
    }

    private static RecyclerView list(View root) throws Exception {
        final RecyclerView list = (RecyclerView) root.findViewById(R.id.mRecyclerView);
        // The feed loads asynchronously, so without this wait getChildAt(0) in the tests could
        // return null.
        StandIn.waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    /**
     * The view with this id in the row must be a TextView, otherwise the cast fails.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedShowsTheFollowedSellersPostsNewestFirstAndEndsAfterTheLastPage() throws Exception {
        RecyclerView list = feed("13755500001");
        // Sellers 1 and 2 have three posts between them, and all three arrive in the first page.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("新到红富士苹果，脆甜多汁", text(list.getChildAt(0), R.id.urlTipTv));
        assertEquals("五金百货", text(list.getChildAt(1), R.id.tvShopName));
        // Showing the last row makes the adapter ask for the next page. The server has none, so
        // the end-of-data toast appears.
        list.scrollToPosition(2);
        StandIn.waitFor(() -> ShadowToast.showedToast("没有更多数据了"));
        // After scrolling, child index 2 need not be adapter position 2, so the row is looked up
        // by its adapter position.
        assertEquals("赣南脐橙本周特价", text(list.findViewHolderForAdapterPosition(2).itemView, R.id.urlTipTv));
    }

    @Test
    public void aLikeCountsOnTheServerAndASecondTapTakesItBack() throws Exception {
        final RecyclerView list = feed("13755500002");
        StandIn.tap(list, list.getChildAt(0).findViewById(R.id.favortBtn));
        StandIn.waitFor(() -> "1".equals(text(list.getChildAt(0), R.id.tvFavorite)));
        // A second buyer's fresh feed shows "1", so the like was stored on the server and not only
        // counted on the first screen.
        RecyclerView again = feed("13755500003");
        assertEquals("1", text(again.getChildAt(0), R.id.tvFavorite));
        // The tap goes to the first buyer's list. A second like by the same buyer undoes the
        // first, and the count falls back to 0.
        StandIn.tap(list, list.getChildAt(0).findViewById(R.id.favortBtn));
        StandIn.waitFor(() -> "0".equals(text(list.getChildAt(0), R.id.tvFavorite)));
    }

    @Test
    public void aCommentAndAReplyToItShowUnderThePost() throws Exception {
        RecyclerView list = feed("13755500004");
        // This name prefixes each comment line, as in "用户0004: 有货吗", and appears on both sides of
        // a reply because the same buyer writes both.
        SharedPreferencesUtils.setParam(main, "username", "用户0004");
        StandIn.tap(list, list.getChildAt(1).findViewById(R.id.btnComment));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentCicleActivity.class.getName(), next.getComponent().getClassName());
        CommentCicleActivity comment = open(CommentCicleActivity.class, next);
        final RecyclerView posts = list(comment.getWindow().getDecorView());
        // The post's own comment button in the opened screen makes the next send a comment on the
        // post rather than a reply.
        posts.getChildAt(0).findViewById(R.id.btnComment).performClick();
        ((EditText) comment.findViewById(R.id.circleEt)).setText("有货吗");
        StandIn.click(comment, R.id.sendIv);
        // commentList holds one TextView per comment or reply, in the order they were sent.
        final ViewGroup comments = (ViewGroup) posts.getChildAt(0).findViewById(R.id.commentList);
        StandIn.waitFor(() -> comments.getChildCount() == 1);
        // Clicking the first comment makes the next send a reply to it, which is then shown as
        // name, 回复, name, colon and text.
        comments.getChildAt(0).performClick();
        ((EditText) comment.findViewById(R.id.circleEt)).setText("明天到");
        StandIn.click(comment, R.id.sendIv);
        StandIn.waitFor(() -> comments.getChildCount() == 2);
        assertEquals("用户0004回复用户0004: 明天到", ((TextView) comments.getChildAt(1)).getText().toString());
        // Both the comment and the reply count, so the post shows 2.
        assertEquals("2", text(posts.getChildAt(0), R.id.tvComent));
        // A second buyer's feed and comment screen load the count and both lines from the server,
        // in the order they were sent.
        RecyclerView again = feed("13755500005");
        assertEquals("2", text(again.getChildAt(1), R.id.tvComent));
        StandIn.tap(again, again.getChildAt(1).findViewById(R.id.btnComment));
        CommentCicleActivity other = open(CommentCicleActivity.class, shadowOf(main).getNextStartedActivity());
        ViewGroup shown = (ViewGroup) list(other.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.commentList);
        assertEquals("用户0004: 有货吗", ((TextView) shown.getChildAt(0)).getText().toString());
        assertEquals("用户0004回复用户0004: 明天到", ((TextView) shown.getChildAt(1)).getText().toString());
    }

    @Test
    public void aReplyToMyCommentShowsUnderRepliesToMeAndIsAnsweredThere() throws Exception {
        StandIn.login("13755500007");
        // login stored this buyer's token under "token". The second user gets a token straight
        // from the store, without any screen.
        String mine = (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
        String other = server.store.newToken(server.store.userByPhone("13755500008"));
        CircleComentBody comment = new CircleComentBody();
        comment.setSellerFriendGroupId(1);
        comment.setContent("有货吗");
        CircleComentIdBody reply = new CircleComentIdBody();
        reply.setSellerFriendGroupId(1);
        // The comment is posted through the app's Retrofit API and read blocking. Its returned
        // commentId becomes the target of the reply.
        reply.setCommentId(RetrofitHelper.getApiData().getCircleComent(mine, comment).toBlocking().first().getData().getCommentId());
        reply.setContent("我也想问");
        // The reply is written by the other user, so it lands in the first buyer's replies-to-me
        // list.
        RetrofitHelper.getApiData().getCircleComent(other, reply).toBlocking().first();
        main = open(MainActivity.class, null);
        // The about-me entry is only touched once the circle tab is showing, and it starts
        // CircleCommentActivity.
        StandIn.touch(main.findViewById(R.id.tab_circle));
        StandIn.touch(main.findViewById(R.id.tc_about_me));
        CircleCommentActivity replies = open(CircleCommentActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView list = list(replies.getWindow().getDecorView());
        // The row shows the replier's name and the reply text, not the first buyer's original
        // comment.
        assertEquals("用户0008", text(list.getChildAt(0), R.id.tvShopName));
        assertEquals("我也想问", text(list.getChildAt(0), R.id.commenTary));
        StandIn.tap(list, list.getChildAt(0).findViewById(R.id.reply));
        ((EditText) replies.findViewById(R.id.circleEt)).setText("有的");
        StandIn.touch(replies.findViewById(R.id.sendIv));
        StandIn.waitFor(() -> ShadowToast.showedToast("评论成功"));
        // The first page of ten in the other user's comment list starts with the answer, so the
        // answer was sent to that user.
        assertEquals("有的", RetrofitHelper.getApiData().getCommentList(other, 1, 10).toBlocking().first().getData().getList().get(0).getCommentVO().getContent());
    }

    @Test
    public void aSellersZoneInTheShopShowsOnlyThatSellersPosts() throws Exception {
        StandIn.login("13755500006");
        SellerShopActivity shop = open(SellerShopActivity.class, new Intent().putExtra("sellerId", 2));
        final ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager);
        StandIn.waitFor(() -> pager.getAdapter() != null);
        // Page index 2 of the shop's pager holds the seller zone, and idle lets its fragment
        // attach.
        pager.setCurrentItem(2);
        StandIn.idle();
        SellerZoneFragment zone = null;
        // The loop keeps the last SellerZoneFragment it finds. zone stays null if none is
        // attached, and the next line then fails.
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            zone = f instanceof SellerZoneFragment ? (SellerZoneFragment) f : zone;
        }
        // The shop's header leaves the pages no height here, so the zone's rows are read from its adapter.
        final CircleAdapterTwo posts = (CircleAdapterTwo) ((RecyclerView) zone.getView().findViewById(R.id.mRecyclerView)).getAdapter();
        StandIn.waitFor(() -> posts.getItemCount() > 0);
        // Seller 2 has one of the three posts seen in the buyer feed.
        assertEquals(1, posts.getItemCount());
        assertEquals("电钻限时优惠，欢迎选购", posts.getItem(0).getContent());
    }

    @Test
    public void theFeedWithAnExpiredLoginShowsTheServersMessage() throws Exception {
        // No login is made, so the only token stored is "expired", and the server's answer to the
        // feed request surfaces as this toast.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "token", "expired");
        MainActivity main = open(MainActivity.class, null);
        StandIn.click(main, R.id.tab_circle);
        StandIn.waitFor(() -> ShadowToast.showedToast("请先登录"));
    }
}
