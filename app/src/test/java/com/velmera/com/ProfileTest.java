/*
 * Exercises the buyer's My page and user-info screens under Robolectric, checking results both on
 * screen and in the user JsonObject returned by StandIn.login. That object is the store's own
 * record, so server edits are visible in it. userInfo() opens UserInfoActivity and treats a filled
 * phone field as a loaded profile, and popup() returns the newest popup's content, into which
 * edits and confirmations are typed. The tests cover the nickname, changing the phone with an SMS
 * code, avatar upload, WeChat and QQ binding and unbinding, and real-name verification.
 * AccountTest supplies the My-page lookup, the next started intent and the WeChat flow.
 */
package com.velmera.com;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.com.ui.activity.ImgSelActivity;
import com.velmera.com.ui.activity.SettingActivity;
import com.velmera.com.ui.activity.UserIdentifiActivity;
import com.velmera.com.ui.activity.UserInfoActivity;
import com.velmera.server.Api;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page, nickname / phone / avatar, WeChat and QQ binding, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private Api server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.server();
        StandIn.fresh();
    }

    private static UserInfoActivity userInfo() throws Exception {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // A non-empty phone field is the signal that the profile request has returned.
        StandIn.waitFor(() -> ((TextView) info.findViewById(R.id.user_phone)).getText().length() > 0);
        return info;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The popup the screen showed last (BasePopupWindow is a PopupWindow). */
    private static View popup() {
        // Does not wait, so it must be called after the click that shows the popup. It returns the
        // content of whichever popup was shown most recently.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void myPageShowsTheProfileAndOpensTheUserInfo() throws Exception {
        JsonObject user = StandIn.login("13910000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View my = AccountTest.myPage(main);
        TextView name = my.findViewById(R.id.user_name);
        StandIn.waitFor(() -> name.getText().length() > 0);
        assertEquals(user.get("name").getAsString(), name.getText().toString());
        // Loading the My page stores the buyer's app key under "userKey".
        assertEquals(user.get("buyerAppKey").getAsString(), SharedPreferencesUtils.getParam(main, "userKey", ""));
        StandIn.click(my.findViewById(R.id.imgLogin));
        assertEquals(UserInfoActivity.class.getName(), AccountTest.next().getComponent().getClassName());
    }

    /** A picture, or a word in a child, so the user sees the control. */
    private static boolean shows(View v) {
        // An ImageView counts when it has a drawable. Any other view is cast to ViewGroup and
        // counts only if a direct TextView child has text.
        if (v instanceof ImageView) return ((ImageView) v).getDrawable() != null;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c instanceof TextView && ((TextView) c).getText().length() > 0) return true;
        }
        return false;
    }

    @Test
    public void aGuestSeesTheHomeIconsAndMyPagesEntriesAndTouchesSettings() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These home-screen icons must render even for a guest.
        for (int id : new int[]{R.id.imgZxing, R.id.img_push, R.id.ddd}) {
            assertTrue(shows(main.findViewById(id)));
        }
        View my = AccountTest.myPage(main);
        for (int id : new int[]{R.id.imgLogin, R.id.setting, R.id.wait_pay, R.id.wait_fahuo, R.id.wait_shouhuo,
                R.id.address, R.id.service_list, R.id.lin_collect, R.id.seller_enter}) {
            assertTrue(shows(my.findViewById(id)));
        }
        StandIn.touch(my.findViewById(R.id.setting));
        assertEquals(SettingActivity.class.getName(), AccountTest.next().getComponent().getClassName());
    }

    @Test
    public void theNicknameChangesOnce() throws Exception {
        JsonObject user = StandIn.login("13910000002");
        UserInfoActivity info = userInfo();
        StandIn.click(info, R.id.update_nickname);
        ((EditText) popup().findViewById(R.id.et_nickname)).setText("小明");
        // The confirm button is looked up on the current popup, which is still the nickname popup.
        StandIn.click(popup().findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> "小明".equals(text(info, R.id.user_name)));
        assertEquals("小明", user.get("name").getAsString());
        // After one change, the edit button is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.update_nickname).getVisibility());
        // A freshly built screen also hides it, so the hidden state comes from the loaded profile
        // and not from the first screen's memory.
        assertEquals(View.GONE, userInfo().findViewById(R.id.update_nickname).getVisibility());
    }

    @Test
    public void thePhoneChangesWithTheCodeSentToTheNewNumber() throws Exception {
        JsonObject user = StandIn.login("13910000003");
        // Registers the target number in advance so that the first code request is refused.
        server.store.userByPhone("13910000004");
        UserInfoActivity info = userInfo();
        StandIn.click(info, R.id.update_phone);
        View p = popup();
        ((EditText) p.findViewById(R.id.phone_num)).setText("13910000004");
        StandIn.click(p.findViewById(R.id.tvSmsCode));
        // A number that is already registered gets no code.
        StandIn.waitFor(() -> "该手机号已被注册".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) p.findViewById(R.id.phone_num)).setText("13910000005");
        StandIn.click(p.findViewById(R.id.tvSmsCode));
        StandIn.waitFor(() -> server.store.smsCodes.containsKey("13910000005"));
        String code = server.store.smsCodes.get("13910000005");
        ((EditText) p.findViewById(R.id.sms_code)).setText(code.equals("000000") ? "111111" : "000000");
        StandIn.click(p.findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code moves nothing.
        assertNull(server.store.users.get("13910000005"));
        ((EditText) p.findViewById(R.id.sms_code)).setText(code);
        StandIn.click(p.findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> server.store.users.get("13910000005") != null);
        // The same user object is moved under the new phone key, and the old key is removed.
        assertSame(user, server.store.users.get("13910000005"));
        assertNull(server.store.users.get("13910000003"));
        assertEquals("13910000005", text(userInfo(), R.id.user_phone));
    }

    @Test
    public void aPickedPictureBecomesTheAvatar() throws Exception {
        JsonObject user = StandIn.login("13910000006");
        UserInfoActivity info = userInfo();
        StandIn.click(info, R.id.avatar);
        Intent picker = AccountTest.next();
        assertEquals(ImgSelActivity.class.getName(), picker.getComponent().getClassName());
        // Writes a real 40×30 PNG into the cache directory so the upload has a readable file.
        File picture = new File(info.getCacheDir(), "me.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        // Delivers the picker's result as a one-element path list under
        // ImgSelActivity.INTENT_RESULT.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(ImgSelActivity.INTENT_RESULT, new ArrayList<>(Collections.singletonList(picture.getPath()))));
        StandIn.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the upload, the stored face is a URL and the same value is saved under
        // "userHeadImg".
        assertTrue(user.get("face").getAsString().startsWith("http"));
        assertEquals(user.get("face").getAsString(), SharedPreferencesUtils.getParam(info, "userHeadImg", ""));
    }

    @Test
    public void weChatBindsAndUnbinds() throws Exception {
        JsonObject user = StandIn.login("13910000007");
        UserInfoActivity info = userInfo();
        assertEquals("未绑定", text(info, R.id.user_wachat));
        // A null openid is passed here, while the refusal test below passes an openid that is
        // already taken.
        AccountTest.weChat(server, info, R.id.user_wachat_update, null);
        StandIn.waitFor(() -> user.has("wechatOauthOpenid") && "已绑定".equals(text(info, R.id.user_wachat)));
        // A newly opened screen shows the binding, so it comes from the server.
        UserInfoActivity again = userInfo();
        assertEquals("已绑定", text(again, R.id.user_wachat));
        StandIn.click(again, R.id.user_wachat_update);
        // Unbinding asks for confirmation in a popup.
        StandIn.click(popup().findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> "未绑定".equals(text(again, R.id.user_wachat)));
        assertFalse(user.has("wechatOauthOpenid"));
    }

    @Test
    public void aWeChatAccountOfAnotherBuyerIsRefused() throws Exception {
        // Another buyer already holds this openid.
        server.store.userByPhone("13910000010").addProperty("wechatOauthOpenid", "oTakenWeChatAccount0000000010");
        JsonObject user = StandIn.login("13910000011");
        UserInfoActivity info = userInfo();
        AccountTest.weChat(server, info, R.id.user_wachat_update, "oTakenWeChatAccount0000000010");
        StandIn.waitFor(() -> "该微信已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves both the record and the label unchanged.
        assertFalse(user.has("wechatOauthOpenid"));
        assertEquals("未绑定", text(info, R.id.user_wachat));
    }

    @Test
    public void qqBindsAndItsUnbindLeavesWeChatBound() throws Exception {
        JsonObject user = StandIn.login("13910000008");
        // WeChat fields are set directly on the stored record before the screen opens, so both
        // accounts are bound at the time QQ is unbound.
        user.addProperty("wechatOauthOpenid", "oWeChatOfQqTest000000000000008");
        user.addProperty("wechatOauthName", "微信用户0008");
        UserInfoActivity info = userInfo();
        StandIn.click(info, R.id.user_qq_update);
        // QQ binds from the single click, with no further step driven by the test.
        StandIn.waitFor(() -> user.has("qqOauthOpenid") && "已绑定".equals(text(info, R.id.user_qq)));
        UserInfoActivity again = userInfo();
        StandIn.click(again, R.id.user_qq_update);
        StandIn.click(popup().findViewById(R.id.btn_sure));
        StandIn.waitFor(() -> "未绑定".equals(text(again, R.id.user_qq)));
        assertFalse(user.has("qqOauthOpenid"));
        // Unbinding QQ removes only the QQ fields.
        assertEquals("已绑定", text(again, R.id.user_wachat));
        assertTrue(user.has("wechatOauthOpenid"));
    }

    @Test
    public void realNameVerificationChecksTheIdCard() throws Exception {
        JsonObject user = StandIn.login("13910000009");
        UserInfoActivity info = userInfo();
        assertEquals("去认证", text(info, R.id.identifi_status));
        StandIn.touch(info.findViewById(R.id.user_identifi));
        UserIdentifiActivity identifi = Robolectric.buildActivity(UserIdentifiActivity.class, AccountTest.next()).setup().get();
        ((EditText) identifi.findViewById(R.id.name)).setText("张三");
        ((EditText) identifi.findViewById(R.id.id_card)).setText("1101051949123100AB");
        StandIn.click(identifi, R.id.commit);
        StandIn.waitFor(() -> "身份证号码不合法".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(user.has("idCard"));
        ((EditText) identifi.findViewById(R.id.id_card)).setText("11010519491231002X");
        StandIn.click(identifi, R.id.commit);
        StandIn.waitFor(() -> user.has("idCard"));
        assertEquals("张三", user.get("realName").getAsString());
        // A reopened screen shows the verified state, so it comes from the stored record.
        assertEquals("已认证", text(userInfo(), R.id.identifi_status));
    }
}
