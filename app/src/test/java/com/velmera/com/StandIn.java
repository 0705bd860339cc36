package com.velmera.com;

import android.net.Uri;
import android.os.Looper;

import com.velmera.com.app.BaseApplication;
import com.velmera.server.Api;
import com.velmera.server.Main;

import java.time.Duration;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The API server stand-in, started in-process on the app's base_url port, and waiting helpers. */
public class StandIn {

    public static Api server() throws Exception {
        return Main.start(Uri.parse(BaseApplication.getAppContext().getString(R.string.base_url)).getPort());
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
