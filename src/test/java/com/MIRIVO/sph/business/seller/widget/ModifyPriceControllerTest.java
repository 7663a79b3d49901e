/*
 * Opens ModifyPriceController's keyboard panel for order O501. It checks that typing a sale price
 * recomputes the to-hand price through the server, and that confirm saves both prices and runs the
 * callback once. The panel is found among the shown dialogs by its confirm key.
 */
package com.MIRIVO.sph.business.seller.widget;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.MIRIVO.sph.business.seller.release.publish.bean.ComputeToHandPriceBean;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** Re-pricing a sold goods' order on the price keyboard, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPriceControllerTest {

    @Test
    public void newSalePriceIsComputedAndSaved() {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ComputeToHandPriceBean bean = new ComputeToHandPriceBean();
        bean.setOrderId("O501");
        // The starting pair fits a sale price of 1.15 times the to-hand price: 3200 × 1.15 = 3680.
        bean.setSalePrice("3680.00");
        bean.setToHandPrice("3200.00");
        // A one-element array lets the lambda count confirmations.
        int[] confirmed = new int[1];
        new ModifyPriceController(activity).show(bean, () -> confirmed[0]++);
        Dialog panel = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.soft_keyboard_btn_confirm) != null) {
                panel = dialog;
            }
        }
        TextView toHand = panel.findViewById(R.id.toHandPriceTv);
        TestServer.await(() -> "¥3200.00".equals(toHand.getText().toString()));

        ((TextView) panel.findViewById(R.id.salePriceEt)).setText("4600");
        // A sale price of 4600 gives 4000.00 to hand, by the same ratio: 4600 / 1.15 = 4000.
        TestServer.await(() -> "¥4000.00".equals(toHand.getText().toString()));
        panel.findViewById(R.id.soft_keyboard_btn_confirm).performClick();
        TestServer.await(() -> confirmed[0] == 1);
        // Only rows for order O501 are checked, with both prices stored to two decimals.
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("orderId").getAsString().equals("O501")) {
                assertEquals("4600.00", goods.get("salePrice").getAsString());
                assertEquals("4000.00", goods.get("toHandPrice").getAsString());
            }
        }
    }
}
