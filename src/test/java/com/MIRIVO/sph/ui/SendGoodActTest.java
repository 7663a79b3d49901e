/*
 * Drives the courier-number screen from the number entry to the server's store. Each test opens
 * SendGoodAct with a booking id, or with the intent a sold order's send button starts. It checks
 * that the first cached carrier is preselected, types a number, taps submit and lets the main
 * looper run. Results are read back from the server's store by a linear search over the named
 * list. Accepted numbers must finish the screen and be written to the store. Refused ones must
 * leave the screen open and the store unchanged.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.store.CacheHolder;

import com.MIRIVO.sph.bean.ButtonBean;
import com.MIRIVO.sph.callback.ButtonOperations;

import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Filling in the courier number of a consignment booking or a sold order, as their pages open it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SendGoodActTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        // Tracked screens are cleared first so a screen left by an earlier test is not taken as
        // the current one, and the account is logged in before any screen opens.
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // The carrier list the splash screen stores on first start.
        CacheHolder.INSTANCE.writeString("global_seller_express_list", "1|2&顺丰速运|申通快递");
    }

    private SendGoodAct openAndSubmit(String bookingId, String number) {
        return openAndSubmit(new Intent(app, SendGoodAct.class).putExtra("bookingId", bookingId), number);
    }

    private SendGoodAct openAndSubmit(Intent intent, String number) {
        SendGoodAct activity = Robolectric.buildActivity(SendGoodAct.class, intent).setup().get();
        // The first name in the cached list is shown by default; its code, 1, is what a submit
        // stores as expressType.
        assertEquals("顺丰速运", ((TextView) activity.findViewById(R.id.act_send_good_expressName)).getText().toString());
        ((EditText) activity.findViewById(R.id.act_send_good_emsNo)).setText(number);
        activity.findViewById(R.id.act_send_good_commitSendBtn).performClick();
        // Idling runs the click's validation and any toast before the caller asserts; the server's
        // answer can come later, hence the await calls in the tests.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private JsonObject booking(String bookingNo) {
        return row("bookings", "bookingNo", bookingNo);
    }

    /**
     * Returns the first row of the named list whose field equals id, or null when none does.
     */
    private JsonObject row(String list, String field, String id) {
        for (JsonElement e : server.store().list(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void sendsTheCourierNumberAndReturnsOk() {
        SendGoodAct activity = openAndSubmit("B7001", "SF1234567890");
        TestServer.await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("SF1234567890", booking("B7001").get("expressNo").getAsString());
        assertEquals("1", booking("B7001").get("expressType").getAsString());
    }

    @Test
    public void theSendButtonOfASoldOrderSendsItsNumber() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        ButtonBean send = new ButtonBean();
        send.setCode(3);
        // Code 3 is the send button of a sold order; the click starts SendGoodAct for a result,
        // and that intent is replayed into openAndSubmit.
        new ButtonOperations(list, "602", send, 0, "O602", null, null).onClick(new View(list));
        SendGoodAct activity = openAndSubmit(shadowOf(list).getNextStartedActivityForResult().intent, "SF1234567890");
        TestServer.await(activity::isFinishing);
        JsonObject order = row("goods", "orderId", "O602");
        assertEquals("SF1234567890", order.get("expressNo").getAsString());
        // Sending a sold order also moves it to state 15 on the server.
        assertEquals(15, order.get("orderState").getAsInt());
    }

    @Test
    public void aShortNumberOrABookingNoLongerToSendIsRefused() {
        // Four characters fail the length check, so submit is refused on the device with a toast
        // and the screen stays open.
        SendGoodAct shortNumber = openAndSubmit("B7001", "SF12");
        assertEquals("请输入正确的快递单号", ShadowToast.getTextOfLatestToast());
        assertFalse(shortNumber.isFinishing());

        SendGoodAct priced = openAndSubmit("B7002", "SF1234567890");
        // B7002 passes the length check but the server refuses it, so the test waits for the
        // state-changed toast instead of a finish.
        TestServer.await(() -> "预约状态已改变,请刷新后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(priced.isFinishing());
        // The refusal leaves expressNo absent on the booking, so get returns null.
        assertNull(booking("B7002").get("expressNo"));
    }
}
