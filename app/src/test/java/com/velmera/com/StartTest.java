/*
 * Covers the start from the launcher and the login against the in-process server. SplashActivity
 * picks the next screen from what the preferences hold, and LoginActivity exchanges a phone number
 * and an SMS code for a token. The login tests read the codes the server records in its smsCodes
 * map. Preferences are read back through SharedPreferencesUtils with "token" as the default, so a
 * read returning "token" means no token was saved.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.LoginActivity;
import com.velmera.com.ui.activity.SplashActivity;
import com.velmera.com.ui.activity.WelcomePageActivity;
import com.velmera.com.ui.fragment.ReBuyFragment;
import com.velmera.com.utils.Utils;
import com.velmera.server.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher, and the login with phone + SMS code. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Api server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    /** The first start's welcome page lets a guest in (the home page loads); a login-only entry of 我的 sends them to the login screen. */
    @Test
    public void theFirstStartLetsAGuestInAndALaterStartAsksForALogin() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // With nothing stored, the splash sends the first start to WelcomePageActivity.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(WelcomePageActivity.class.getName(), next.getComponent().getClassName());
        // Each screen goes through pause, stop and destroy before the next one is built, as
        // leaving it would.
        splash.pause().stop().destroy();
        ActivityController<WelcomePageActivity> welcome = Robolectric.buildActivity(WelcomePageActivity.class, next).setup();
        StandIn.touch(welcome.get().findViewById(R.id.btn_enter));
        next = shadowOf(welcome.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.get().isFinishing());
        welcome.pause().stop().destroy();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView guess = main.findViewById(R.id.recyclerViewGuess);
        // The guess list is filled by a server answer, so the wait polls until it has rows.
        StandIn.waitFor(() -> guess.getAdapter() != null && guess.getAdapter().getItemCount() > 0);
        // a guest's home page asks for no login, and the reorder tab offers nothing to clear
        StandIn.waitFor(() -> "请先再扫码关注商户哦～".equals(((TextView) main.findViewById(R.id.tc_favorite)).getText().toString()));
        // No toast shows the guest's home page raised no login prompt.
        assertEquals(0, ShadowToast.shownToastCount());
        StandIn.touch(main.findViewById(R.id.tab_rebuy));
        assertFalse(CartTest.tab(main, R.id.tab_rebuy, ReBuyFragment.class).findViewById(R.id.del_shop_cart).isShown());
        // wait_pay on my page requires a login: a guest is sent to LoginActivity and MainActivity
        // finishes.
        StandIn.touch(AccountTest.myPage(main).findViewById(R.id.wait_pay));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("token", SharedPreferencesUtils.getParam(main, "token", "token"));
        // A later splash, after the welcome page has run, skips it and, with no token saved,
        // starts LoginActivity. This start is not immediate, so it is waited for.
        Activity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        StandIn.waitFor(() -> shadowOf(later).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginWithTheSmsCodeOpensTheMainScreen() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_num)).setText("13700000001");
        // btnCode asks the server for a code. The wait polls the store until the code for this
        // phone is recorded, and that code is then typed in.
        login.findViewById(R.id.btnCode).performClick();
        StandIn.waitFor(() -> server.store.smsCodes.containsKey("13700000001"));
        ((EditText) login.findViewById(R.id.sms_code)).setText(server.store.smsCodes.get("13700000001"));
        login.findViewById(R.id.btnLogin).performClick();
        // The login answer arrives off the main thread, so the wait polls for a started activity.
        StandIn.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A successful login replaces the default with a saved token.
        assertNotEquals("token", SharedPreferencesUtils.getParam(login, "token", "token"));
        // the chat's sender data: the buyer's id from the login answer, no picture for a buyer without one
        StandIn.waitFor(() -> !"".equals(SharedPreferencesUtils.getParam(login, "userKey", "")));
        // userId must equal the id of the store's user record for that phone.
        assertEquals(server.store.users.get("13700000001").get("id").getAsInt(), SharedPreferencesUtils.getParam(login, "userId", 0));
        assertEquals("", SharedPreferencesUtils.getParam(login, "headImageUrl", ""));
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_num)).setText("13700000002");
        login.findViewById(R.id.btnCode).performClick();
        StandIn.waitFor(() -> server.store.smsCodes.containsKey("13700000002"));
        // Takes whichever of the two codes differs from the one the server sent, so the typed code
        // is always wrong.
        String wrong = server.store.smsCodes.get("13700000002").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.sms_code)).setText(wrong);
        login.findViewById(R.id.btnLogin).performClick();
        StandIn.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        // After the refusal no screen is started and no token is saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("token", SharedPreferencesUtils.getParam(login, "token", "token"));
    }

    @Test
    public void aLaterStartWithATokenRecordsTheLoginAndOpensTheMainScreen() throws Exception {
        // A token issued by the store, plus the current version code, is the state a returning
        // user leaves behind.
        String token = server.store.newToken(server.store.userByPhone("13700000003"));
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "token", token);
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "version", Utils.getVersionCode(RuntimeEnvironment.getApplication()));
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash reports the start to the server, which records lastLoginTime on the user. The
        // wait polls for that before the next screen is checked.
        StandIn.waitFor(() -> server.store.users.get("13700000003").has("lastLoginTime"));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
