/*
 * Each test clears the activity record, starts a server, logs in the seller, and navigates the
 * whiteGlovesDetail route with a booking id. It then builds ConsignBookingDetailActivity from the
 * recorded intent and waits for the booking to load before tapping its bottom buttons. The first
 * test follows the last button into ExpressInfoActivity. The second edits booking B7002 in the
 * store before navigating and walks its two price buttons.
 */
package com.MIRIVO.sph.business.seller.release.consign.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The consignment booking detail, opened by its route, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsignBookingDetailActivityTest {

    @Test
    public void loadsTheBookingOfItsRouteAndOpensItsBookedPickup() {
        TestServer.clearActivities();
        // The server isn't kept, since this test reads nothing back from the store.
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/startApp/whiteGlovesDetail").withString("whiteGlovesId", "B7001").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ConsignBookingDetailActivity activity =
                Robolectric.buildActivity(ConsignBookingDetailActivity.class, started).setup().get();
        TextView bookingNo = activity.findViewById(R.id.tv_booking_no);
        // The booking number shows behind the 预约号： label, and that label marks the load as done.
        TestServer.await(() -> bookingNo.getText().toString().equals("预约号：B7001"));
        // B7001's pickup is booked: its last button (8) opens the pickup's detail, which shows the waybill.
        android.view.ViewGroup buttons = activity.findViewById(R.id.ll_bottom_btn);
        // The last button is taken by position, whatever the number of buttons.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        ExpressInfoActivity pickup = Robolectric.buildActivity(ExpressInfoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView waybill = pickup.findViewById(R.id.act_express_info_expressNumTv);
        TestServer.await(() -> waybill.getText().toString().equals("运单号SF0000000001"));
    }

    /** A booking whose goods list came empty: refusing or accepting its price doesn't crash the page. */
    @Test
    public void aBookingWithoutGoodsAnswersItsPriceWithAToast() {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        // The store is edited before navigating so that the page loads B7002 with an empty goods
        // list. Every other booking is left as it was.
        for (JsonElement e : server.store().list("bookings")) {
            JsonObject booking = e.getAsJsonObject();
            if (booking.get("bookingNo").getAsString().equals("B7002")) booking.add("goodsList", new JsonArray());
        }
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/startApp/whiteGlovesDetail").withString("whiteGlovesId", "B7002").navigation(app);
        ConsignBookingDetailActivity activity = Robolectric.buildActivity(ConsignBookingDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        android.view.ViewGroup buttons = activity.findViewById(R.id.ll_bottom_btn);
        // Exactly two buttons means the booking has loaded.
        TestServer.await(() -> buttons.getChildCount() == 2);
        // B7002's price is to confirm: 不接受 (10), then 接受到手价 (9).
        buttons.getChildAt(0).performClick();
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        DialogFragment reject = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        // requireView() throws if the dialog has no view, which would fail the test here.
        reject.requireView().findViewById(R.id.tv_left).performClick();
        // The left button's path has to end in this toast rather than in a crash.
        TestServer.await(() -> "请在价格区间内修改价格".equals(ShadowToast.getTextOfLatestToast()));
        buttons.getChildAt(1).performClick();
        // The tag is reused, so the wait also compares identity with the first dialog to make sure
        // a new dialog came up.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null
                && activity.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != reject);
    }
}
