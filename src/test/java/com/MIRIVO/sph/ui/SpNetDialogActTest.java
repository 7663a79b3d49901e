/*
 * Checks the server-driven notice dialog from the request through to a button press. A popInfo is
 * queued on the server for one endpoint. A form post to that endpoint then makes the app start the
 * dialog with an implicit intent, which the test resolves to its class and builds. Each button
 * must broadcast its index before the dialog either opens the button's link, opens login first or
 * closes. The index is 1 for the action button and 0 for close.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.elravia.base.XsBaseApplication;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.api.callback.ResultCallback;
import com.garrolia.basekit.net.bean.BaseParamBean;
import com.garrolia.basekit.router.RouteMap;
import com.garrolia.basekit.utils.permission.PermissionActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class SpNetDialogActTest {

    private ShopServer server;
    private Application app;
    private boolean answered;

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Maps the native route used as the button link onto PermissionActivity, so the link
        // resolves to a class the test can check.
        RouteMap.register("native://app/ui/PermissionActivity", PermissionActivity.class.getName());
    }

    /** A server answer carrying popInfo with this button URL; returns the dialog the app opens. */
    private SpNetDialogAct dialogFromServer(String buttonUrl) {
        JsonObject pop = new JsonObject();
        pop.addProperty("title", "通知");
        pop.addProperty("content", "店铺公告");
        pop.addProperty("buttonTitle", "查看");
        pop.addProperty("buttonUrl", buttonUrl);
        pop.addProperty("closable", 1);
        server.store().queuePopInfo("shop/app/verifyCode", pop);
        new ApiClient().postForm(false, "shop/app/verifyCode", new String[]{"mobile"},
                new String[]{"13800000001"}, new ResultCallback() {
                    @Override
                    public void onResult(BaseParamBean bean, int id) {
                        answered = true;
                    }

                    @Override
                    public void onLoadingChanged(boolean loading, int id) {
                    }
                }, false, true, 1, null);
        // The answer arrives asynchronously, so the test polls until the callback has run before
        // looking for the started dialog.
        TestServer.await(() -> answered);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The dialog is started by action, so the package manager resolves it to a class name that
        // buildActivity can use.
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, target.activityInfo.name);
        return Robolectric.buildActivity(SpNetDialogAct.class, intent).setup().get();
    }

    private int lastButtonBroadcast() {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        Intent last = broadcasts.get(broadcasts.size() - 1);
        assertEquals("com.MIRIVO.sph.action_pop_info_button", last.getAction());
        // Returns the index carried by the last broadcast, or -1 when the extra is absent; the
        // action check fails the test if some other broadcast came last.
        return last.getIntExtra("key_pop_info_button", -1);
    }

    @Test
    public void actionButtonBroadcastsAndOpensTheLink() {
        SpNetDialogAct dialog = dialogFromServer("native://app/ui/PermissionActivity?orderId=7");
        dialog.findViewById(R.id.dialog_net_btn).performClick();
        assertEquals(1, lastButtonBroadcast());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), opened.getComponent().getClassName());
        // Query parameters of the link arrive as string extras, so orderId=7 becomes "7".
        assertEquals("7", opened.getStringExtra("orderId"));
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void linkThatNeedsLoginOpensLoginAndKeepsTheDialog() {
        SpNetDialogAct dialog = dialogFromServer("native://app/ui/PermissionActivity?isNeedLogin=true");
        // With the last login time set to 0, the isNeedLogin link leads to the login page rather
        // than to PermissionActivity.
        com.MIRIVO.sph.business.user.login.LoginManager.INSTANCE.setLastLoginTime(0);
        dialog.findViewById(R.id.dialog_net_btn).performClick();
        assertEquals(1, lastButtonBroadcast());
        // One-tap login answers unavailable on the main looper, then the SMS login page opens.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.MIRIVO.sph.business.user.login.LoginActivity", opened.getComponent().getClassName());
        // The dialog stays open while login runs, unlike the plain link, where it finishes.
        assertFalse(dialog.isFinishing());
    }

    @Test
    public void closeButtonBroadcastsAndCloses() {
        SpNetDialogAct dialog = dialogFromServer("native://app/ui/PermissionActivity");
        dialog.findViewById(R.id.dialog_net_exitBtn).performClick();
        assertEquals(0, lastButtonBroadcast());
        assertTrue(dialog.isFinishing());
    }
}
