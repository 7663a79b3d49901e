/*
 * Exercises GoodsEditActivity against a ShopServer holding goods 501 at a to-hand price of
 * 3200.00. launch opens the screen with the extras the goods list sends and returns only once the
 * loaded price shows. Each test then acts on the screen and checks the result intent, toasts,
 * dialogs or the stored goods row. The server field is set by launch or by the test itself, so
 * later store reads use the server that test started.
 */
package com.MIRIVO.sph.business.seller.release.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.MIRIVO.sph.ui.ScanNetPicAct;
import com.MIRIVO.sph.ui.SphApplication;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitevia.xsview.AddCountView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The goods edit screen as the goods list opens it (goodsId, row position, biz type 10), against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsEditActivityTest {

    private ShopServer server;

    /**
     * Position 3 is echoed back in the result intent; the await ends when the detail has loaded
     * and the price reads ¥3200.00.
     */
    private GoodsEditActivity launch() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEditActivity.class);
        intent.putExtra("goodsId", "501");
        intent.putExtra("position", 3);
        intent.putExtra("key_biz_type", 10);
        GoodsEditActivity activity = Robolectric.buildActivity(GoodsEditActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.toHandPriceEt);
        TestServer.await(() -> "¥3200.00".equals(price.getText().toString()));
        return activity;
    }

    @Test
    public void newPriceFromThePriceKeyboardIsSubmitted() {
        GoodsEditActivity activity = launch();
        TextView price = activity.findViewById(R.id.toHandPriceEt);

        price.performClick();
        Dialog keyboard = null;
        // Several dialogs may be shown; the keyboard is the one holding the confirm key, and the
        // last such dialog wins. If none matches, keyboard stays null and the next line throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.soft_keyboard_btn_confirm) != null) {
                keyboard = dialog;
            }
        }
        ((TextView) keyboard.findViewById(R.id.toHandPriceEt)).setText("3000");
        keyboard.findViewById(R.id.soft_keyboard_btn_confirm).performClick();
        assertEquals("¥3000", price.getText().toString());

        activity.findViewById(R.id.submitBtn).performClick();
        TestServer.await(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The price comes back as a long, 3000, beside the position 3 given at launch.
        assertEquals(3000L, result.getLongExtra("price", 0));
        assertEquals(3, result.getIntExtra("position", -1));
        // Any goods row for 501 holding 3000.00 marks the price as saved.
        boolean saved = false;
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            saved |= goods.get("goodsId").getAsString().equals("501") && goods.get("toHandPrice").getAsString().equals("3000.00");
        }
        assertTrue(saved);
    }

    @Test
    public void aLostLoginLogsOutAndAsksForTheLoginScreen() {
        TestServer.clearActivities();
        server = TestServer.start();
        Application app = RuntimeEnvironment.getApplication();
        ((SphApplication) app).initThirdParty();
        TestServer.login(server, "13800000001");
        // With its sessions dropped, the server answers the detail request as a lost login. The
        // test expects the app to log out and broadcast the go_login action.
        server.store().dropSessions();
        Robolectric.buildActivity(GoodsEditActivity.class, new Intent(app, GoodsEditActivity.class).putExtra("goodsId", "501")).setup();
        TestServer.await(() -> !AppPrefs.INSTANCE.isLoggedIn());
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.MIRIVO.sph.go_login".equals(i.getAction())));
    }

    @Test
    public void addressBlockShowsTheReturnAddressAndItsRule() {
        GoodsEditActivity activity = launch();
        assertEquals("张三 13800000001", ((TextView) activity.findViewById(R.id.addressNameTv)).getText().toString());
        assertEquals("退回规则", ((TextView) activity.findViewById(R.id.addressRedNoticeTv)).getText().toString());
    }

    @Test
    public void aStockCountTooLongForAnIntIsCappedAtTheMaximum() {
        GoodsEditActivity activity = launch();
        AddCountView stock = activity.findViewById(R.id.goodsCountView);
        EditText field = stock.findViewById(R.id.et_view_add_count_view_count);
        field.setText("12345678901");
        // "12345678901" is beyond Integer.MAX_VALUE (2147483647); both the field and the view's
        // count settle at 99999.
        assertEquals("99999", field.getText().toString());
        assertEquals("99999", stock.getCount());
    }

    @Test
    public void pictureOpensTheViewerAtIt() {
        GoodsEditActivity activity = launch();
        GridView grid = activity.findViewById(R.id.picGirdView);
        // Tapping picture 0 starts ScanNetPicAct, whose title 1/1 shows the first of the goods'
        // one picture.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScanNetPicAct.class.getName(), next.getComponent().getClassName());
        ScanNetPicAct viewer = Robolectric.buildActivity(ScanNetPicAct.class, next).setup().get();
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.top_bar_titleTv)).getText().toString());
    }

    @Test
    public void priceTappedAfterTheDetailFailedShowsNoKeyboard() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        // Goods 999 is not in the store, so the detail load ends with the server's not-found toast
        // and no price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsEditActivity.class).putExtra("goodsId", "999");
        GoodsEditActivity activity = Robolectric.buildActivity(GoodsEditActivity.class, intent).setup().get();
        TestServer.await(() -> "数据不存在".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.toHandPriceEt).performClick();
        // A keyboard dialog may exist but must not be showing; dialogs without the confirm key are
        // ignored.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(dialog.findViewById(R.id.soft_keyboard_btn_confirm) == null || !dialog.isShowing());
        }
    }
}
