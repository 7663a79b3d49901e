/*
 * Helpers shared by the app tests. They start the local shop server, put a seller session in the
 * cache so requests carry a token, empty ExitAppUtils' activity stack, and run the main looper
 * until a condition holds or the HTTP client goes idle. Tests call clearActivities before starting
 * screens, login before calls that need a session, and settle or await before asserting on
 * callbacks.
 */
package com.garrolia.basekit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.reporterror.ExitAppUtils;

import java.util.ArrayList;

import java.util.function.BooleanSupplier;

import app.cache.store.CacheHolder;
import shopserver.AppShopServer;
import shopserver.ShopServer;

/** Points the app's base URL at the shop server stand-in (as the start command does) and waits for the app's callbacks. */
public final class TestServer {

    public static ShopServer start() {
        return AppShopServer.start();
    }

    /** Stores the seller's session as the login screen does, so the client sends its token. */
    public static void login(ShopServer server, String mobile) {
        // The session token comes from the server's store for the seller with that mobile, so the
        // server will recognize it.
        String token = server.store().openSession(server.store().sellerByMobile(mobile));
        // The user info is hand-built JSON with a fixed user id and the issued token; isLogin set
        // to "1" marks the session as logged in.
        CacheHolder.INSTANCE.writeString("userInfo", "{\"userId\":10001,\"token\":\"" + token + "\"}");
        CacheHolder.INSTANCE.writeString("isLogin", "1");
    }

    /** Forgets the activities earlier tests left in ExitAppUtils' stack. */
    public static void clearActivities() {
        ExitAppUtils utils = ExitAppUtils.getInstance();
        // Iterates over a copy because delActivity removes entries from the list being walked.
        for (AppCompatActivity activity : new ArrayList<>(utils.getList())) {
            utils.delActivity(activity);
        }
    }

    /**
     * Lets the calls a test started (the main screen's update check among them) finish and their
     * callbacks run while that test's application is still up.
     */
    public static void settle() {
        // The base client's dispatcher counts calls still in flight; waiting until it reaches zero
        // and then idling lets callbacks posted to the main thread run.
        okhttp3.Dispatcher dispatcher = HttpClient.getInstance().getBaseClient().dispatcher();
        await(() -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is ten seconds from now, and each pass idles the looper so that main-thread
        // callbacks can make the condition true.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // Checks once more after the loop, so a condition met right at the deadline still passes
        // and a real timeout fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }
}
