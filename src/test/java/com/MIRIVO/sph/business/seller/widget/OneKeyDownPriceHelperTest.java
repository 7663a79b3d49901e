/*
 * Tests OneKeyDownPriceHelper's price cut panel for goods 501, stored at a to-hand price of
 * 3200.00. setUp fetches the discount list the way the goods list does, opens the panel with it
 * and keeps the latest dialog. Each test edits the panel and confirms. It then compares the toast,
 * the refresh count and the stored to-hand price.
 */
package com.MIRIVO.sph.business.seller.widget;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.MIRIVO.sph.bean.GoodsDiscountBean;
import com.elravia.base.repository.bean.BaseResponse;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The one-key price cut panel, opened with the discounts the goods list fetches, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyDownPriceHelperTest {

    private ShopServer server;
    private AppCompatActivity activity;
    /**
     * Counts refresh callbacks from the panel; it stays 0 when the panel refuses a price.
     */
    private int refreshed;
    private Dialog panel;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A one-element array carries the response out of the callback, and the await below holds
        // until it is set.
        GoodsDiscountBean[] bean = new GoodsDiscountBean[1];
        // As the goods list asks for them before it opens the panel.
        ApiClient.postRequest("shop/app/onekeydown/discountlist").setContext(activity).addParam("goodsId", "501")
                .execute(new JsonCallback<BaseResponse<GoodsDiscountBean>>() {
                    @Override
                    public void onSuccess(int code, BaseResponse<GoodsDiscountBean> response) {
                        bean[0] = response.getData();
                    }
                });
        TestServer.await(() -> bean[0] != null);
        new OneKeyDownPriceHelper(activity).show(bean[0], () -> refreshed++);
        // Taken right after show, the latest dialog is the panel just opened.
        panel = ShadowDialog.getLatestDialog();
    }

    private TextView view(int id) {
        return panel.findViewById(id);
    }

    /**
     * Returns goods 501's stored to-hand price, failing with an AssertionError if the row is
     * missing.
     */
    private String toHandPrice() {
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("goodsId").getAsString().equals("501")) {
                return goods.get("toHandPrice").getAsString();
            }
        }
        throw new AssertionError();
    }

    @Test
    public void discountButtonComputesAndConfirmSaves() {
        assertEquals("9折", view(R.id.discount1Btn).getText().toString());
        view(R.id.discount1Btn).performClick();
        // The 9折 button takes 90% of 3200, giving 2880. The sale price follows once the server
        // answers: 2880 × 1.15 = 3312.00.
        assertEquals("2880", view(R.id.toHandPriceEt).getText().toString());
        TestServer.await(() -> "¥3312.00".equals(view(R.id.salePriceTv).getText().toString()));

        panel.findViewById(R.id.soft_keyboard_btn_confirm).performClick();
        TestServer.await(() -> refreshed == 1);
        assertEquals("2880.00", toHandPrice());
        assertEquals("价格修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void priceAboveTheCurrentOneIsRefused() {
        view(R.id.toHandPriceEt).setText("3300");
        // 3300 still gets its sale price, 3300 × 1.15 = 3795.00, though it is above the current
        // 3200.
        TestServer.await(() -> "¥3795.00".equals(view(R.id.salePriceTv).getText().toString()));

        panel.findViewById(R.id.soft_keyboard_btn_confirm).performClick();
        // Confirm is refused with a toast: no refresh runs and the stored price stays 3200.00.
        assertEquals("降价后的到手价需低于当前到手价", ShadowToast.getTextOfLatestToast());
        assertEquals(0, refreshed);
        assertEquals("3200.00", toHandPrice());
    }
}
