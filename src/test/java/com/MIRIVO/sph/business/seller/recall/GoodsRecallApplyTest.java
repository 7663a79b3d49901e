/*
 * Each test starts a server through TestServer and logs in the seller's mobile before it opens
 * GoodsRecallActivity. The page is opened the way the goods list opens it, by calling
 * GoodsRecallActivity.start from a GoodsRecallListActivity host. The tests wait on
 * TestServer.await until the quoted total shows, then pay or dismiss, and check what the server
 * store recorded under "recalls", "payOrders" and its issued codes. setUp clears the activity
 * record before starting the server and logging in, and tearDown clears the record again after
 * each test.
 */
package com.MIRIVO.sph.business.seller.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallActivity;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallListActivity;
import com.MIRIVO.sph.widget.dialog.VerifyCodeDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.cache.store.CacheHolder;

import shopserver.ShopServer;

/** Applying for a recall as the goods list's recall button opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecallApplyTest {

    /**
     * setUp replaces this with a new server before every test.
     */
    private ShopServer server;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
    }

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    private GoodsRecallActivity open(String goodsId) {
        // The host list activity exists only to start from. Its recorded intent is the one the
        // recall page is built with.
        GoodsRecallListActivity host = Robolectric.buildActivity(GoodsRecallListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsRecallListActivity.class)).setup().get();
        GoodsRecallActivity.start(host, goodsId, "");
        return Robolectric.buildActivity(GoodsRecallActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Picks the Yee Alipay way, the last pay way, with Alipay installed, and taps pay. */
    private static void payByYeeAlipay(GoodsRecallActivity recall) {
        RecyclerView ways = recall.findViewById(R.id.v_pay_list).findViewById(R.id.rv_pay);
        // The RecyclerView creates no item views until it is measured and laid out. Without these
        // calls findViewByPosition returns null and the click throws.
        ways.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        ways.layout(0, 0, 1080, 1920);
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The package is added to the shadow package manager before the pay way is tapped, so it
        // is already installed when the tap happens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        // The last position is the item count minus one; with four pay ways that is position 3.
        ways.getLayoutManager().findViewByPosition(ways.getAdapter().getItemCount() - 1).performClick();
        recall.findViewById(R.id.tv_go_pay).performClick();
    }

    @Test
    public void aQuotedRecallIsSubmittedAsAnOrderToPayOnTheYeePayPage() {
        GoodsRecallActivity recall = open("501");
        TextView total = recall.findViewById(R.id.tv_total_fee);
        // A total of ¥50.00 marks the quote as loaded, and only then is the address text read.
        TestServer.await(() -> "¥50.00".equals(total.getText().toString()));
        assertEquals("示例省 示例市 示例区 示例路1号", ((TextView) recall.findViewById(R.id.tv_address)).getText().toString());

        // The Yee Alipay way (8001, last) opens the pay page of the server's pay order.
        payByYeeAlipay(recall);
        // The wait is for the list to grow to three entries, which puts the submitted order at
        // index 2.
        TestServer.await(() -> server.store().list("recalls").size() == 3);
        JsonObject order = server.store().list("recalls").get(2).getAsJsonObject();
        assertEquals(10, order.get("state").getAsInt());
        assertEquals("50.00", order.get("payFee").getAsString());
        // The loop ORs the checks over every pay order, so one JsonElement equal to the recall's
        // orderId is enough to make the flag true.
        boolean payOrder = false;
        for (JsonElement e : server.store().list("payOrders")) {
            payOrder |= e.getAsJsonObject().get("orderId").equals(order.get("orderId"));
        }
        assertTrue(payOrder);
        // The wait uses peek so that it doesn't consume the intent. getNextStartedActivity then
        // takes that same intent, and its URL is expected to end with the new order's id.
        TestServer.await(() -> shadowOf(recall).peekNextStartedActivity() != null);
        assertEquals("https://pay.example.com/yee/cashier?token=sph&orderId=" + order.get("orderId").getAsString(),
                shadowOf(recall).getNextStartedActivity().getDataString());
    }

    @Test
    public void checkingTheBalanceBoxPaysPartOfTheRecallFromTheBalance() {
        // The balance is set before the page opens. With a 50 total, a 20.00 balance leaves 50 −
        // 20 = ¥30.00 to pay once the box is checked.
        server.store().list("wallets").get(0).getAsJsonObject().addProperty("cashBalance", "20.00");
        // The SMS code for using the balance goes to the seller's mobile.
        CacheHolder.INSTANCE.writeString("userInfo", "{\"userId\":10001,\"mobile\":\"13800000001\",\"token\":\""
                + server.store().openSession(server.store().sellerByMobile("13800000001")) + "\"}");
        GoodsRecallActivity recall = open("501");
        TextView total = recall.findViewById(R.id.tv_total_fee);
        TestServer.await(() -> "¥50.00".equals(total.getText().toString()));
        recall.findViewById(R.id.cb_money_select).performClick();
        assertEquals("¥30.00", ((TextView) recall.findViewById(R.id.tv_money_cost)).getText().toString());

        payByYeeAlipay(recall);
        // The wait ends once the store has issued a code of type "3" to the seller's mobile, and
        // that same code is typed below.
        TestServer.await(() -> server.store().issuedCode("13800000001", "3") != null);
        String code = server.store().issuedCode("13800000001", "3");
        Dialog verify = null;
        // The last VerifyCodeDialog among the shown dialogs is kept. If none is shown, verify
        // stays null and the first click throws.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof VerifyCodeDialog) {
                verify = dialog;
            }
        }
        // The button ids are listed in digit order, so digit - '0' picks the button; for '7' that
        // gives 55 − 48 = 7, the 7 button.
        int[] digits = {R.id.dialog_verify_code_0Btn, R.id.dialog_verify_code_1Btn, R.id.dialog_verify_code_2Btn,
                R.id.dialog_verify_code_3Btn, R.id.dialog_verify_code_4Btn, R.id.dialog_verify_code_5Btn,
                R.id.dialog_verify_code_6Btn, R.id.dialog_verify_code_7Btn, R.id.dialog_verify_code_8Btn,
                R.id.dialog_verify_code_9Btn};
        for (char digit : code.toCharArray()) {
            verify.findViewById(digits[digit - '0']).performClick();
        }
        TestServer.await(() -> server.store().list("recalls").size() == 3);
        JsonObject order = server.store().list("recalls").get(2).getAsJsonObject();
        // The order stores payFee as the string "30.00" and cashFee as the number 20, and together
        // they make up the 50 total.
        assertEquals("30.00", order.get("payFee").getAsString());
        assertEquals(20.0, order.get("cashFee").getAsDouble(), 0);
    }

    @Test
    public void soldGoodsAreRefusedAndTheDialogClosesThePage() {
        GoodsRecallActivity recall = open("504");
        // The wait only sees the fragment; idling then runs its pending work before getDialog() is
        // read.
        TestServer.await(() -> recall.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) recall.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        assertEquals("该商品不可召回", ((TextView) dialog.getDialog().findViewById(com.elravia.base.R.id.tv_desc)).getText().toString());
        // The right-hand button of the refusal dialog is expected to finish the recall page.
        dialog.getDialog().findViewById(com.elravia.base.R.id.tv_right).performClick();
        assertTrue(recall.isFinishing());
    }
}
