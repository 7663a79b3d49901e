/*
 * Opens the sold-goods list, then drives SendGoodsActivity for order O602 down one of two paths.
 * One path goes through the take-goods page and books a courier pickup with an address and a time.
 * The other goes through the send-goods page and enters a waybill number. Both end with a confirm
 * dialog and a wait for the finish view. Robolectric only records started intents, so every next
 * screen is built by hand from the recorded intent, and its result is passed back with
 * receiveResult. Outcomes are checked in the server store (pickups and the order's fields) and in
 * what the list shows or opens afterwards.
 */
package com.MIRIVO.sph.sendgoods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.MIRIVO.sph.bean.MyReleaseBean;
import com.MIRIVO.sph.business.seller.release.consign.detail.ExpressInfoActivity;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.ui.GoodsSaledControlAct;
import com.MIRIVO.sph.widget.dialog.TimeChooseDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** Sending a sold order: its send state, a courier pickup and self-shipping, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SendGoodsActivityTest {

    private ShopServer server;
    private Application app;
    /**
     * The sold list hosts every start call and is the screen that receives the send screen's
     * result.
     */
    private GoodsSaledControlAct list;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        // Login happens before the list is built, so the list's first calls run with the session.
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // The carrier list the splash screen stores on first start.
        CacheHolder.INSTANCE.writeString("global_seller_express_list", "1|2&顺丰速运|申通快递");
        // The list opens with key_tags "2", and toSendTab reads the pager fragment at position 2.
        list = Robolectric.buildActivity(GoodsSaledControlAct.class, new Intent(app, GoodsSaledControlAct.class).putExtra("key_tags", "2")).setup().get();
    }

    /** Lets the sold list's calls finish before the next test. */
    @After
    public void tearDown() {
        TestServer.settle();
    }

    /** The sold-goods list's send button for order O602 (goods 602): the screen its send state opens. */
    private Intent sendOrder() {
        // The start decides asynchronously which screen to open from the order's send state, hence
        // the await on peek before get consumes the intent.
        SendGoodsActivity.start(list, "602", "O602", "", "0", "", 0, 26);
        TestServer.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    /**
     * Returns null once O602 is no longer in the goods list, so a caller's get() would then throw.
     */
    private JsonObject order() {
        for (JsonElement e : server.store().list("goods")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals("O602")) return e.getAsJsonObject();
        }
        return null;
    }

    /** The orders the sold list's 待发货 tab shows. */
    private List<String> toSendTab() {
        // FragmentPagerAdapter tags its pages as android:switcher:<pager id>:<position>, and
        // position 2 is the tab read here.
        Fragment tab = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.act_goods_saled_control_vp + ":2");
        List<String> orders = new ArrayList<>();
        // An empty list, not an exception, while the tab or its view doesn't exist yet, so awaits
        // on this method keep retrying.
        if (tab == null || tab.getView() == null) return orders;
        ListAdapter rows = ((PullToRefreshListView) tab.getView().findViewById(R.id.frag_goods_saled_control_refreshView)).getRefreshableView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Rows of any other type are skipped.
            if (rows.getItem(i) instanceof MyReleaseBean) orders.add(((MyReleaseBean) rows.getItem(i)).getOrderId());
        }
        return orders;
    }

    private static void confirm(Fragment page) {
        // The confirm dialog is a child fragment of the page, added asynchronously after submit,
        // so it is awaited before its tv_right button confirms.
        TestServer.await(() -> page.getChildFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        page.getChildFragmentManager().findFragmentByTag("dialog_order_confirm").requireView().findViewById(R.id.tv_right).performClick();
    }

    private static Fragment page(SendGoodsActivity send) {
        // Returns whichever fragment is in the root container right now; this changes when the
        // page is toggled.
        return send.getSupportFragmentManager().findFragmentById(R.id.fl_activity_fragment_root);
    }

    @Test
    public void aCourierPickupIsBookedAndTheOrderThenOpensItsDetail() {
        Intent opened = sendOrder();
        assertEquals(SendGoodsActivity.class.getName(), opened.getComponent().getClassName());
        // The first start opens SendGoodsActivity with a topic naming one piece of goods.
        assertEquals("共1件商品，请寄往平台鉴定", opened.getStringExtra("topic"));
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, opened).setup().get();
        Fragment take = page(send);

        send.findViewById(R.id.ll_fragment_take_goods_address_add).performClick();
        // The address picker is started for a result, so its intent is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult chooser = shadowOf(send).getNextStartedActivityForResult();
        ChooseAddressAct addresses = Robolectric.buildActivity(ChooseAddressAct.class, chooser.intent).setup().get();
        ListView rows = addresses.findViewById(R.id.choose_address_lv);
        // The picker lists the user's two addresses once its load returns.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 0, 0);
        // Hands the picked address back to the send page the way the system would.
        shadowOf(send).receiveResult(chooser.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());

        send.findViewById(R.id.rl_fragment_take_goods_choose_time).performClick();
        TimeChooseDialog time = (TimeChooseDialog) ShadowDialog.getLatestDialog();
        // Picks item 1 on the left wheel before confirming the time.
        time.getLeftWheel().setCurrentItem(1);
        time.findViewById(R.id.dialog_choose_time_okBtn).performClick();
        send.findViewById(R.id.btn_fragment_take_goods_submit).performClick();
        confirm(take);
        // The finish view turns visible only after the confirmed submit succeeds.
        TestServer.await(() -> send.findViewById(R.id.fv_activity_fragment_finish).getVisibility() == View.VISIBLE);

        // The new booking is expected at index 1, after the entry the store already holds.
        JsonObject pickup = server.store().list("pickups").get(1).getAsJsonObject();
        assertEquals("O602", pickup.get("bizId").getAsString());
        assertEquals("张三", pickup.get("recName").getAsString());
        assertTrue(pickup.get("bookingTimeDesc").getAsString().endsWith(" 09:00-11:00"));
        // Once a pickup is booked, the same send button opens the order's express info instead.
        assertEquals(ExpressInfoActivity.class.getName(), sendOrder().getComponent().getClassName());
    }

    /** Enters an SF waybill number on the send page, submits it, confirms and waits for the finish page. */
    private static void sendBySfCourier(SendGoodsActivity send) {
        ((EditText) send.findViewById(R.id.et_fragment_to_send_goods_number)).setText("SF1234567890");
        TextView company = send.findViewById(R.id.tv_fragment_to_send_goods_company);
        // The company fills in asynchronously from the typed number, so this waits for it before
        // submitting.
        TestServer.await(() -> "顺丰速运".contentEquals(company.getText()));
        send.findViewById(R.id.btn_fragment_to_send_goods_submit).performClick();
        confirm(page(send));
        TestServer.await(() -> send.findViewById(R.id.fv_activity_fragment_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void selfShippingSendsTheNumberWithTheCompanyItNames() {
        // Waits until the tab lists O602, so that its later absence shows a real change.
        TestServer.await(() -> toSendTab().contains("O602"));
        Intent opened = sendOrder();
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, opened).setup().get();
        send.findViewById(R.id.btn_fragment_take_goods_to_send).performClick();
        // Also waits for the view, because the send page's fields are read right after.
        TestServer.await(() -> page(send) instanceof SendGoodsFragment && page(send).getView() != null);
        assertEquals("平台收货部", ((TextView) send.findViewById(R.id.tv_fragment_to_send_goods_address_name)).getText().toString());

        sendBySfCourier(send);

        assertEquals("SF1234567890", order().get("expressNo").getAsString());
        assertEquals("1", order().get("expressType").getAsString());
        // The order now holds the waybill number, expressType "1" and orderState 15.
        assertEquals(15, order().get("orderState").getAsInt());
        // Back on the sold list, the order has left the 待发货 tab.
        send.findViewById(R.id.btn_view_finish_view_one).performClick();
        TestServer.await(send::isFinishing);
        // Passing the result to the list makes it reload, leaving only O603 on the tab.
        shadowOf(list).receiveResult(opened, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
        TestServer.await(() -> toSendTab().equals(List.of("O603")));
        // Sent, the order can't be chosen for sending again.
        boolean[] reselect = {false};
        SendGoodsActivity.startWithCallback(list, "602", "O602", "", "0", "", 0, 26, () -> reselect[0] = true);
        TestServer.await(() -> reselect[0]);
    }

    @Test
    public void backOnTheFinishPageHandsTheResultBackAndCloses() {
        Intent opened = sendOrder();
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, opened).setup().get();
        send.findViewById(R.id.btn_fragment_take_goods_to_send).performClick();
        TestServer.await(() -> page(send) instanceof SendGoodsFragment && page(send).getView() != null);
        sendBySfCourier(send);

        // Both down and up are sent, because Activity handles back on the key-up that follows a
        // tracked key-down.
        send.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        send.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(send.isFinishing());
        // Leaving from the finish page reports RESULT_OK to the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }

    @Test
    public void takeGoodsReachedByTheToggleClosesOnBack() {
        SendGoodsActivity send = Robolectric.buildActivity(SendGoodsActivity.class, sendOrder()).setup().get();
        send.findViewById(R.id.btn_fragment_take_goods_to_send).performClick();
        TestServer.await(() -> page(send) instanceof SendGoodsFragment);

        // Toggled back from send-goods, the take-goods page is shown, and back then leaves the screen.
        send.toggleFragment();
        TestServer.await(() -> page(send) instanceof TakeGoodsFragment);
        // Idling runs the back handling that was posted to the main looper.
        send.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(send.isFinishing());
    }
}
