/*
 * Sends JPush broadcasts through the application so that the receiver declared in the manifest
 * handles them, then checks what Robolectric's shadow application recorded. A custom message is
 * sent on again with its text under "msg". An opened notification starts a single activity that
 * depends on session state: login when logged out, shop selection once logged in, and the main
 * screen once a shop is flagged as selected, carrying the notification's url. Each broadcast is
 * followed by idling the main looper, because the receiver runs there.
 */
package com.MIRIVO.sph.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.MIRIVO.sph.business.launch.SelectMerchantActivity;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.user.login.LoginActivity;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.garrolia.basekit.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.store.CacheHolder;
import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

/** Push broadcasts as JPush delivers them to the manifest's SpJPushMessageReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {

    private ShopServer server;
    private Application app;

    @After
    public void settle() {
        // Waits out work a test left running so that it cannot reach into the next test.
        TestServer.settle();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        LoginManager.INSTANCE.setLastLoginTime(0);
    }

    /**
     * Broadcasts an opened notification with the given JSON extras and returns the single activity
     * that it started.
     */
    private Intent openNotification(String extras) {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        // The start can come after asynchronous work, so this waits with peek, which leaves the
        // intent in place.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Taking the intent with get consumes it, so the next call sees only its own start.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void customMessageIsRebroadcast() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "新订单"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent rebroadcast = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.jiguang.demo.message".equals(i.getAction())).findFirst().get();
        assertEquals("新订单", rebroadcast.getStringExtra("msg"));
    }

    @Test
    public void openedNotificationLeadsToLoginShopSelectionOrTheMainScreen() {
        // The payload carries the url under protocalUrl, and the started intent carries it under
        // protocolUrl; each key must stay as it is.
        String extras = "{\"protocalUrl\":\"native://app/ui/NetDialogAct?msg=hi\"}";
        // No one is logged in yet, so the notification leads to LoginActivity.
        assertEquals(LoginActivity.class.getName(), openNotification(extras).getComponent().getClassName());

        TestServer.login(server, "13800000001");
        // Logged in, but with no isSelectedShop flag in the cache, the notification opens shop
        // selection.
        assertEquals(SelectMerchantActivity.class.getName(), openNotification(extras).getComponent().getClassName());

        CacheHolder.INSTANCE.writeString("isSelectedShop", "1");
        Intent main = openNotification(extras);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The url reaches the main screen unchanged.
        assertEquals("native://app/ui/NetDialogAct?msg=hi", main.getStringExtra("protocolUrl"));

        // Without a url there is nowhere to go.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{}"));
        shadowOf(Looper.getMainLooper()).idle();
        // No await here because nothing is expected; null also shows that each earlier start was
        // already consumed.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
