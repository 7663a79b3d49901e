/*
 * Checks two things the application sets up: native routes, which must be registered so the router
 * can open them, and a local logout broadcast. After the third-party setup, that broadcast must
 * clear the login cache and be passed on as the app-wide logout broadcast.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.MIRIVO.sph.business.user.earn.MyEarnActivity;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.router.NavigationBuilder;
import com.garrolia.basekit.router.Router;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class SphApplicationTest {

    @Test
    public void theStartRegistersTheNativeRoutes() {
        Application app = RuntimeEnvironment.getApplication();
        // The router starts from the top tracked screen: none of an earlier test's.
        com.garrolia.basekit.TestServer.clearActivities();

        // The route name differs from the class name, so only the mapping registered at
        // application start can lead it to MyEarnActivity.
        Router.getInstance().navigate(new NavigationBuilder("native://app/ui/MyearnAct"));

        assertEquals(MyEarnActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLocalLogoutBroadcastLogsOut() {
        Application app = RuntimeEnvironment.getApplication();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        // The splash runs this once the user has agreed to the terms.
        SphApplication.getInstance().initThirdParty();
        List<String> sent = new ArrayList<>();
        // The app-wide logout action is the sign that the local broadcast was handled, so the test
        // waits on it before checking the cache.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent.add(intent.getAction());
            }
        }, new IntentFilter("com.MIRIVO.sph.action_logout"));

        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("intent_logout_local"));
        TestServer.await(() -> !sent.isEmpty());

        // Both login keys read back as null once the logout has run.
        assertNull(CacheHolder.INSTANCE.readString("isLogin"));
        assertNull(CacheHolder.INSTANCE.readString("userInfo"));
    }
}
