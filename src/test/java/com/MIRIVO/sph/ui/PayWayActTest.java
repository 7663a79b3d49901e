/*
 * Builds the pay screen with an order id, plus an order type for a recall order. Each test waits
 * for the price text, which shows that the server's order data has arrived. It then checks the
 * channel rows placed in ll_pay_root and what the pay button does. Before the screen is built,
 * tests change the server's store or the package manager to steer which channels appear and how
 * paying goes.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.widget.PayChannelItemView;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay page of a recall order, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayWayActTest {

    @Test
    public void aRecallOrderShowsItsFeeAndAlipayWhenWeChatIsMissing() {
        TestServer.login(TestServer.start(), "13800000001");
        // Order type 3 makes the screen treat R9001 as a recall order.
        PayWayAct pay = Robolectric.buildActivity(PayWayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayWayAct.class)
                .putExtra("key_order_id", "R9001").putExtra("orderType", 3)).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        // The fee is shown with a ¥ sign and two decimals.
        TestServer.await(() -> "¥50.00".equals(price.getText().toString()));
        LinearLayout channels = pay.findViewById(R.id.ll_pay_root);
        // Nothing is installed in the package manager here, and a single channel row remains.
        assertEquals(1, channels.getChildCount());
        PayChannelItemView alipay = (PayChannelItemView) channels.getChildAt(0);
        // The channel code is compared as the string the server sent.
        assertEquals("1012", alipay.getPayChannelType());
        // The only channel starts out selected.
        assertTrue(alipay.findViewById(R.id.iv_pay_choose).isSelected());
    }

    @Test
    public void anOrderShowsTheServersChannelsBarWeChatAndItsTimeLeftAndOncePaidIsNotPaidAgain() {
        shopserver.ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        PayWayAct pay = Robolectric.buildActivity(PayWayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayWayAct.class)
                .putExtra("key_order_id", "20001")).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        TestServer.await(() -> "¥299.50".equals(price.getText().toString()));
        LinearLayout channels = pay.findViewById(R.id.ll_pay_root);
        // The server's pay ways yield three rows; the second must carry code 1201.
        assertEquals(3, channels.getChildCount());
        assertEquals("1201", ((PayChannelItemView) channels.getChildAt(1)).getPayChannelType());
        // The time left comes formatted as hours, minutes and seconds after the fixed prefix.
        assertEquals("剩余支付时间00:30:00", ((TextView) pay.findViewById(R.id.tv_countDown)).getText().toString());
        // Marks the server's pay order as paid after the page has loaded. Pressing pay must then
        // ask the server again and be refused, rather than trusting what was loaded.
        server.store().list("payOrders").get(0).getAsJsonObject().addProperty("isPay", 1);
        // A channel is selected before pay is pressed.
        channels.getChildAt(0).performClick();
        pay.findViewById(R.id.ll_pay).performClick();
        TestServer.await(() -> "当前订单是已支付状态".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrderWhoseChannelCodesAreAllTooShortShowsItsFeeWithNoChannel() {
        shopserver.ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        for (com.google.gson.JsonElement way : server.store().data().getAsJsonArray("payWays")) {
            // Every pay way gets the two-character code "12"; with all codes too short, no channel
            // row is made.
            way.getAsJsonObject().addProperty("code", "12");
        }
        PayWayAct pay = Robolectric.buildActivity(PayWayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayWayAct.class)
                .putExtra("key_order_id", "20001")).setup().get();
        TextView price = pay.findViewById(R.id.tv_price);
        // The fee still shows, so dropping channels does not stop the order from loading.
        TestServer.await(() -> "¥299.50".equals(price.getText().toString()));
        assertEquals(0, ((LinearLayout) pay.findViewById(R.id.ll_pay_root)).getChildCount());
    }

    @Test
    public void theYeeAlipayWayOpensThePayPageOfTheServersPayOrder() {
        TestServer.login(TestServer.start(), "13800000001");
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        // Installs a package under this name so the page sees the payment app as present.
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        PayWayAct pay = Robolectric.buildActivity(PayWayAct.class, new Intent(RuntimeEnvironment.getApplication(), PayWayAct.class)
                .putExtra("key_order_id", "20001")).setup().get();
        LinearLayout channels = pay.findViewById(R.id.ll_pay_root);
        // Waiting for the three rows means the pay ways have loaded before one is picked.
        TestServer.await(() -> channels.getChildCount() == 3);
        // The third row is the way under test.
        channels.getChildAt(2).performClick();
        pay.findViewById(R.id.ll_pay).performClick();
        // peek leaves the intent in place, so getNextStartedActivity below still returns it.
        TestServer.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // The started intent's data must be the server's cashier address, carrying the session
        // token and the order id.
        assertEquals("https://pay.example.com/yee/cashier?token=sph&orderId=20001",
                shadowOf(pay).getNextStartedActivity().getDataString());
    }
}
