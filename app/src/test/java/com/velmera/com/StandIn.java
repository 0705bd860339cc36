package com.velmera.com;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.velmera.com.app.BaseApplication;
import com.velmera.com.emchat.utils.SharedPreferencesUtils;
import com.velmera.server.Api;
import com.velmera.server.Main;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The API server stand-in, started in-process on the app's base_url port, and waiting helpers. */
public class StandIn {

    public static Api server() throws Exception {
        return Main.start(Uri.parse(BaseApplication.getAppContext().getString(R.string.base_url)).getPort());
    }

    /** Logs the buyer of that phone in, as LoginActivity leaves it: the token in the preferences. */
    public static JsonObject login(String phone) throws Exception {
        Api api = server();
        JsonObject user = api.store.userByPhone(phone);
        SharedPreferencesUtils.setParam(BaseApplication.getAppContext(), "token", api.store.newToken(user));
        return user;
    }

    /**
     * Statics outlive a test: screens of earlier tests stay registered on the default EventBus (a
     * fresh one keeps their handlers out), and a click whose looper never ran leaves ButterKnife's
     * click debouncer shut.
     */
    public static void fresh() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            Thread.sleep(20);
        }
    }

    /** Clicks and lets the main looper run (ButterKnife ignores a second click until it has). */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    /** A finger tap on a view inside a list (the lists' touch listeners find the row or button under it). */
    public static void tap(RecyclerView list, View target) {
        int[] at = new int[2], origin = new int[2];
        target.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + target.getWidth() / 2f, y = at[1] - origin[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger tap at the centre of a view, sent through its window's root: the view on top there takes it. */
    public static void touch(View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        target.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
