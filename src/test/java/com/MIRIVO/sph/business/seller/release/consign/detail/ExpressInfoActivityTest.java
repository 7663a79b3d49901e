/*
 * setUp starts a server, logs in the seller, and keeps the server so each test can read the
 * "pickups" list. open navigates the deliveryDetailPage route with a bizId and type 1, then builds
 * ExpressInfoActivity from the intent the application recorded. confirmCancel taps cancel and then
 * the confirm button of the dialog that opens. The tests check the page's result and the store: a
 * booked pickup is removed, and a missing one leaves an error.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The courier pickup detail of a consignment, opened by its route, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExpressInfoActivityTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    private ExpressInfoActivity open(String bizId) {
        ARouter.getInstance().build("/startApp/deliveryDetailPage")
                .withString("bizId", bizId).withInt("type", 1).navigation(app);
        // The intent is taken from the application, since ARouter started it with the application
        // as its context.
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(ExpressInfoActivity.class, started).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirmCancel(ExpressInfoActivity activity) {
        activity.findViewById(R.id.act_express_info_cancelBtn).performClick();
        // The latest dialog is the one the cancel tap opened. If none opened, dialog is null and
        // the click throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_sph_btn_right).performClick();
    }

    @Test
    public void showsTheBookedPickupAndCancelsIt() {
        ExpressInfoActivity activity = open("B7001");
        TestServer.await(() -> text(activity, R.id.act_express_info_expressNumTv).endsWith("SF0000000001"));
        assertEquals("王先生", text(activity, R.id.act_express_info_nameTv));
        assertEquals("平台收货部", text(activity, R.id.recNameTv));

        confirmCancel(activity);
        // The page finishes only after the server answers, so the test waits rather than asserting
        // right away.
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The store starts with a single pickup, so a successful cancel leaves it at size 0.
        assertEquals(0, server.store().list("pickups").size());
    }

    @Test
    public void aBookingWithoutPickupCannotBeCancelled() {
        // This removes the only pickup before the page opens, so the cancel has nothing to remove.
        server.store().list("pickups").remove(0);
        ExpressInfoActivity activity = open("B7001");
        confirmCancel(activity);
        // The failure shows up as an error in the view model's handle-error value, and the page
        // stays open.
        TestServer.await(() -> activity.requireViewModel().getHandleError().get() != null);
        assertFalse(activity.isFinishing());
        assertTrue(server.store().list("pickups").isEmpty());
    }
}
