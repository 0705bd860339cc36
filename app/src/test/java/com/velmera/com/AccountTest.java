/*
 * Robolectric tests that drive the account screens end to end against the Api from
 * StandIn.server(), whose store the tests both seed and inspect: users, SMS codes, WeChat codes
 * and seed data. setUp gets that server and calls StandIn.fresh before each test. The helpers tap
 * a WeChat button and replay its answer, open the 我的 tab, and wait for the next started activity.
 * The tests then check which screen opens, the saved token and the server's records.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.AboutUsActivity;
import com.velmera.com.ui.activity.BindPhoneActivity;
import com.velmera.com.ui.activity.FeedBackActivity;
import com.velmera.com.ui.activity.HelpCenterActivity;
import com.velmera.com.ui.activity.LoginActivity;
import com.velmera.com.ui.activity.SettingActivity;
import com.velmera.com.ui.activity.UserAgreesActivity;
import com.velmera.com.ui.fragment.MyFragment;
import com.velmera.com.wxapi.WXEntryActivity;
import com.velmera.server.Api;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login, agreements, settings: update check, cache, about us, help, feedback, logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Shared by all tests; its store holds the server-side records the tests set up and check.
     */
    private Api server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    /** Taps a WeChat button; the WeChat app (the SDK stand-in) answers with a fresh code, issued to openid (null: a new account). */
    static void weChat(Api server, Activity screen, int button, String openid) {
        StandIn.click(screen, button);
        // The tap shows up as a started WXEntryActivity intent. Taking it off the queue here means
        // next() only sees launches that come later.
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), entry.getComponent().getClassName());
        if (openid != null) {
            // The SendAuth response sits under the intent's first extra key. Its code is
            // registered in wxCodes for the given openid; with a null openid nothing is registered
            // and the code belongs to no account.
            String code = ((SendAuth.Resp) entry.getSerializableExtra(entry.getExtras().keySet().iterator().next())).code;
            server.store.wxCodes.put(code, openid);
        }
        // Starting WXEntryActivity with the captured intent passes it to wxAPI.handleIntent, as
        // the WeChat app's reply would.
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
    }

    /** Opens the "我的" tab of the main screen and returns MyFragment's view. */
    static View myPage(MainActivity main) {
        // Taps the tab first so MyFragment is added, then returns the first one found among the
        // main screen's fragments, or fails the test when there is none.
        StandIn.click(main, R.id.tab_my);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no MyFragment");
    }

    static Intent next() throws Exception {
        // Waits until some launch is queued, then takes it. peek leaves the launch in the queue so
        // the get on the next line can take it.
        StandIn.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String token() {
        // Reads the saved token with "token" as the default, so a result equal to "token" means
        // none is stored; the tests use this to tell signed-in from signed-out.
        return (String) SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "token", "token");
    }

    @Test
    public void aNewWeChatUserBindsAPhoneAndOpensTheMainScreen() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // No openid is registered, so the code matches no account and the bind-phone screen must
        // open.
        weChat(server, login.get(), R.id.wx_login, null);
        Intent bind = next();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The login screen goes to the background as the bind-phone screen opens, so it can be
        // restarted after 返回.
        login.pause().stop();
        ActivityController<BindPhoneActivity> controller = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup();
        // 返回 comes back to the login screen, which stays open under the bind-phone screen
        StandIn.touch(controller.get().findViewById(R.id.rl_back));
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
        assertFalse(login.get().isFinishing());
        // The second attempt taps the WeChat button again and gets a new code, not the one used
        // before.
        login.restart().resume();
        weChat(server, login.get(), R.id.wx_login, null);
        controller = Robolectric.buildActivity(BindPhoneActivity.class, next()).setup();
        BindPhoneActivity bindPhone = controller.get();
        ((EditText) bindPhone.findViewById(R.id.phone_num)).setText("13900000001");
        StandIn.click(bindPhone, R.id.btnCode);
        // Waits until the server has recorded a code for this phone, then types that same code
        // into the form.
        StandIn.waitFor(() -> server.store.smsCodes.containsKey("13900000001"));
        ((EditText) bindPhone.findViewById(R.id.sms_code)).setText(server.store.smsCodes.get("13900000001"));
        StandIn.click(bindPhone, R.id.btnComplete);
        Intent main = next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // a fresh task: the login screen under it closes too
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        assertTrue(bindPhone.isFinishing());
        controller.pause().stop().destroy();
        // the code button's countdown ticks on after the screen is gone
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        JsonObject user = server.store.users.get("13900000001");
        // Only the "o" prefix is checked, because the openid was issued for an unregistered code
        // and the test does not know it.
        assertTrue(user.get("wechatOauthOpenid").getAsString().startsWith("o"));
        // A token other than the default shows that completing the bind also signed the user in.
        assertNotEquals("token", token());
    }

    @Test
    public void aKnownWeChatUserGoesStraightToTheMainScreen() throws Exception {
        // Seeds an account that already holds this openid, and the helper maps the next code to
        // it, so no bind step is expected.
        server.store.userByPhone("13900000002").addProperty("wechatOauthOpenid", "oKnownWeChatUser0000000000002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        weChat(server, login, R.id.wx_login, "oKnownWeChatUser0000000000002");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The login screen closes itself once the main screen starts.
        assertTrue(login.isFinishing());
        assertNotEquals("token", token());
    }

    @Test
    public void aWeChatCodeSignsInOnce() throws Exception {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // Unlike the weChat helper, no openid is registered, and the WXEntryActivity intent is
        // kept so the same reply can be delivered twice.
        StandIn.click(login.get(), R.id.wx_login);
        Intent entry = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
        assertEquals(BindPhoneActivity.class.getName(), next().getComponent().getClassName());
        login.pause().stop().destroy();
        // a login screen opened again (after a logout) gets the same answer once more
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Delivers the already used WeChat reply to a new login screen; it must end in a toast and
        // no launch.
        Robolectric.buildActivity(WXEntryActivity.class, entry).setup();
        StandIn.waitFor(() -> "微信授权已失效".equals(ShadowToast.getTextOfLatestToast()));
        // A null next intent means nothing was started, so the second use of the code did not sign
        // anyone in.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theUserAndTheSellerAgreementsAreShown() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The first launch, from the login screen's link, shows the user agreement; the second
        // passes userAgrees=seller directly and must show the seller agreement.
        StandIn.click(login, R.id.tc_agrees);
        UserAgreesActivity agrees = Robolectric.buildActivity(UserAgreesActivity.class, next()).setup().get();
        assertEquals("示例商城服务协议", ((TextView) agrees.findViewById(R.id.agree_tittle)).getText().toString());
        assertEquals(agrees.getString(R.string.user_agreement), ((TextView) agrees.findViewById(R.id.tc_agrees)).getText().toString());
        Intent seller = new Intent(RuntimeEnvironment.getApplication(), UserAgreesActivity.class).putExtra("userAgrees", "seller");
        agrees = Robolectric.buildActivity(UserAgreesActivity.class, seller).setup().get();
        assertEquals("示例商城商户服务协议", ((TextView) agrees.findViewById(R.id.agree_tittle)).getText().toString());
    }

    @Test
    public void theUpdateCheckTellsWhetherANewerVersionIsOut() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With the seeded latest version the app counts as current. Raising the seeded code to 2
        // makes the same tap report an update, so the app's own version code must be below 2.
        StandIn.click(setting, R.id.updata_version);
        StandIn.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject latest = server.store.seed.getAsJsonObject("appVersion");
        int code = latest.get("code").getAsInt();
        latest.addProperty("code", 2);
        try {
            StandIn.click(setting, R.id.updata_version);
            StandIn.waitFor(() -> "有版本更新".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restores the seeded code even when the wait fails, so the raised value does not
            // outlive this test.
            latest.addProperty("code", code);
        }
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheNewSize() throws Exception {
        // A 2048-byte file in the internal cache makes the shown size nonzero before the click.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tc_chc_setting);
        assertNotEquals("0B", size.getText().toString());
        StandIn.click(setting, R.id.linear_clean);
        // The file is already gone and the label already reads "0B" right after the click, with no
        // waiting.
        assertFalse(cached.exists());
        assertEquals("0B", size.getText().toString());
    }

    @Test
    public void aboutUsShowsTheServersDetails() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        TextView phone = about.findViewById(R.id.phone);
        // The details come from the server, so the test waits for the phone label to be filled
        // before comparing all three fields with the seed.
        StandIn.waitFor(() -> phone.getText().toString().startsWith("电话："));
        JsonObject seed = server.store.seed.getAsJsonObject("about");
        assertEquals("电话：" + seed.get("cellphoneNumber").getAsString(), phone.getText().toString());
        assertEquals("微信公众号：" + seed.get("wechatId").getAsString(), ((TextView) about.findViewById(R.id.wechat_id)).getText().toString());
        assertEquals(seed.get("details").getAsString(), ((TextView) about.findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void theHelpCenterListsTheEntriesAndLoadsTheNextPage() throws Exception {
        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.mRecyclerView);
        // The first page must hold at least 10 entries; scrolling to position 9, the tenth row, is
        // expected to load the next page.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() >= 10);
        list.scrollToPosition(9);
        int all = server.store.seedList("help").size();
        // Waits until the list holds every seeded help entry.
        StandIn.waitFor(() -> list.getAdapter().getItemCount() == all);
        list.scrollToPosition(all - 1);
        // Scrolling to the last row after everything is loaded must not grow the list past the
        // seeded count.
        StandIn.idle();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        // Signs in as 13900000003 and keeps that user's server record, where the feedback is
        // expected to appear.
        JsonObject user = StandIn.login("13900000003");
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.suggest_content)).setText("希望增加夜间配送");
        StandIn.click(feedBack, R.id.commit);
        // The suggestions array appears on the user's record once the server has taken the
        // feedback.
        StandIn.waitFor(() -> user.has("suggestions"));
        assertEquals("希望增加夜间配送", user.getAsJsonArray("suggestions").get(0).getAsString());
    }

    @Test
    public void logoutClearsTheTokenAndOpensTheLoginScreen() throws Exception {
        StandIn.login("13900000004");
        // The main screen is open under settings so the test can check that logout finishes it
        // too.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        StandIn.click(setting, R.id.exit_login);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The token is back at its default, meaning none is stored any more.
        assertEquals("token", token());
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }
}
