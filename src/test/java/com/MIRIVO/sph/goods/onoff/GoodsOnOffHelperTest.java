/*
 * Runs GoodsOnOffHelper.handleOnOff against a started TestServer with a logged-in user and a bare
 * AppCompatActivity as host, then reads each goods' state straight from the server store. Every
 * call reports through results::add, and each test waits on the size of results before it checks
 * state, because the call finishes asynchronously. In the dialog test, a fourth argument of 1 with
 * false shows a dialog first, and nothing is sent until it is confirmed.
 */
package com.MIRIVO.sph.goods.onoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** Taking goods off shelf and back on, as the goods list's switch does, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOnOffHelperTest {

    private ShopServer server;
    private AppCompatActivity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty every time and fills in
     * call order.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Scans the store's goods list by goodsId; a missing id throws, so the test fails naming the
     * id instead of comparing against a made-up state.
     */
    private int state(String goodsId) {
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("goodsId").getAsString().equals(goodsId)) {
                return goods.get("state").getAsInt();
            }
        }
        throw new AssertionError(goodsId);
    }

    @Test
    public void offShelfAndBackOn() {
        // Goods 501 starts at state 31 (the dialog test asserts this before confirming), and this
        // first call moves it to 38.
        GoodsOnOffHelper.handleOnOff("501", activity, false, 0, results::add);
        TestServer.await(() -> results.size() == 1);
        assertEquals(38, state("501"));

        // Identical arguments move the state back to 31, so the direction comes from the goods'
        // current state, not from these arguments.
        GoodsOnOffHelper.handleOnOff("501", activity, false, 0, results::add);
        TestServer.await(() -> results.size() == 2);
        assertEquals(31, state("501"));
        // Each call reported true exactly once, in call order.
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void stopPlanAsksBeforeTakingOff() {
        GoodsOnOffHelper.handleOnOff("501", activity, false, 1, results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // While the dialog is open nothing has reached the server, so the state is still 31.
        assertEquals(31, state("501"));

        // The left button is the one that goes ahead; only after it does the state become 38.
        dialog.findViewById(R.id.btn_dialog_left).performClick();
        TestServer.await(() -> results.size() == 1);
        assertEquals(38, state("501"));
    }

    @Test
    public void unknownGoodsShowsTheServerMessageAndNoResult() {
        // Id 999 is not in the store, so the server rejects the request; the helper shows the
        // server's message as a toast and never calls the callback.
        GoodsOnOffHelper.handleOnOff("999", activity, true, 1, results::add);
        TestServer.await(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(results.isEmpty());
    }
}
