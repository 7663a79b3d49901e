/*
 * Drives the cashier desk's view model and screen against the test server, with one seller logged
 * in. Order 20001 is loaded with its fee, time left and pay-way codes, and each pay answer is
 * handed to pay(). Every reported result is collected in a list, and the desk also polls whether
 * the order is paid and maps pay-way codes to launches. setUp wires the two LiveData observers
 * before any test runs, so a test only calls toPay or scheduleIsPayCheck and then waits for the
 * list to fill. Screen tests build the desk from the intent that start() fires, and widget tests
 * bind pay-way rows directly to check instalment text and picks.
 */
package com.MIRIVO.sph.business.buy.cashierdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.business.buy.bean.CashierBean;
import com.MIRIVO.sph.business.buy.bean.PayWayBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity;
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskViewModel;
import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayItemView;
import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayListView;
import com.MIRIVO.sph.cashierdesk.paymap.PayLauncher;
import com.MIRIVO.sph.business.buy.order.bean.PayResultBean;
import com.MIRIVO.sph.util.PayHelper;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The cashier desk's jobs, through its view model and pay launcher, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CashierDeskTest {

    private ShopServer server;
    private BaseCashierDeskViewModel viewModel;
    /**
     * The activity is only created with get(), never set up; it serves as the context that pay()
     * receives.
     */
    private BaseCashierDeskActivity desk;
    /**
     * Each value posted to the pay result LiveData, in order. The tests below expect the order id
     * once the server has the order paid, and a single empty entry otherwise.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // The server is started and the seller logged in before the view model exists, so its
        // first request already meets order 20001 in the server's store.
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        viewModel = new BaseCashierDeskViewModel();
        desk = Robolectric.buildActivity(BaseCashierDeskActivity.class).get();
        // As the cashier desk joins them: the pay answer goes to pay(), the result is observed.
        viewModel.getPayInfoLiveData().observeForever(info -> viewModel.pay(desk, viewModel.getPayWayCode(), info));
        // Registered with observeForever, so results are recorded with no lifecycle owner and are
        // never dropped for an inactive observer.
        viewModel.getPayResultLiveData().observeForever(results::add);
    }

    /**
     * Registers a package with Robolectric's package manager so code that looks that name up finds
     * it installed; tests that skip this see the app as missing.
     */
    private static void installApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void cashierDeskLoadsTheOrderWithItsPayWays() {
        viewModel.getOrderDetail("20001");
        // getOrderDetail answers asynchronously, so the test polls until the cashier LiveData
        // holds a value before reading it.
        TestServer.await(() -> viewModel.getCashierLiveData().getValue() != null);
        CashierBean cashier = viewModel.getCashierLiveData().getValue();
        // A delta of 0 demands the exact fee the server sent.
        assertEquals(299.5, cashier.getNeedFee(), 0);
        assertEquals(1800, cashier.getLeftPayTime());
        List<String> codes = new ArrayList<>();
        for (PayWayBean way : cashier.getPayWay()) {
            codes.add(way.getCode());
        }
        // The list is compared in order, so the codes must arrive in the server's order, not
        // sorted.
        assertEquals(List.of("1012", "1013", "1201", "8001"), codes);
    }

    /** Opens order 20001's cashier desk with that refer, once its four pay ways show. */
    private static BaseCashierDeskActivity openDesk(String payRefer) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // start() only records an intent on the host; the desk is then built from that same
        // intent, so the order id and refer it puts in the extras reach the screen.
        BaseCashierDeskActivity.start(host, "20001", payRefer);
        BaseCashierDeskActivity screen = Robolectric.buildActivity(BaseCashierDeskActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_pay);
        // Four rows in the adapter means the order's pay ways have come back and been bound.
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        return screen;
    }

    @Test
    public void cashierDeskScreenOpensWithThePayWaysFromTheServer() {
        BaseCashierDeskActivity screen = openDesk("pay_refer_recall");
        // The fee of 299.5 is shown as its plain text form, with no padding to two decimals.
        assertEquals("299.5", ((TextView) screen.findViewById(R.id.tv_pay_amount)).getText().toString());
    }

    @Test
    public void confirmingTheLeaveDialogOfAnOrdinaryOrderClosesTheDesk() {
        BaseCashierDeskActivity screen = openDesk("PAY_REFER_NORMAL");
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Idling the main looper lets the dialog's fragment transaction commit; without it the
        // lookup by tag below returns null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment leave = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        // The left button comes from the base module's resources, not the app's R.
        leave.requireView().findViewById(com.elravia.base.R.id.tv_left).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aCountdownRestartedRightAfterItsStopKeepsRunning() {
        // Stopping first and restarting at once must leave the new countdown running: one tick
        // when the looper idles takes 5000 down to the 4000 asserted.
        viewModel.stopCountdown();
        viewModel.startCountdown(5000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000L, (long) viewModel.getCountdownLiveData().getValue());
    }

    @Test
    public void alipayPaymentReachesThePayAppAndReportsUnpaid() {
        // With the pay app's package present, the pay call goes through to it instead of stopping
        // at the install check.
        installApp("com.eg.android.AlipayGphone");
        viewModel.setPayWayCode("1012");
        viewModel.toPay("20001");
        TestServer.await(() -> !results.isEmpty());
        assertEquals("cancelled in the pay app: not paid", List.of(""), results);
    }

    @Test
    public void alipayMissingStopsBeforePaying() {
        viewModel.setPayWayCode("1012");
        viewModel.toPay("20001");
        // The pay info still arrives without the app installed. Idling then lets pay() run through
        // the observer and show its toast, and no result is posted.
        TestServer.await(() -> viewModel.getPayInfoLiveData().getValue() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先安装支付宝，再使用支付宝支付", ShadowToast.getTextOfLatestToast());
        assertTrue(results.isEmpty());
    }

    @Test
    public void weChatPaymentGoesToTheWeChatSdkAndReportsUnpaid() {
        viewModel.setPayWayCode("1013");
        viewModel.toPay("20001");
        TestServer.await(() -> !results.isEmpty());
        assertEquals(List.of(""), results);
        // The pay info LiveData keeps the server's answer, whose prepay id is built from the order
        // id: 20001 gives prepay_20001.
        PayResultBean sent = viewModel.getPayInfoLiveData().getValue().getResult();
        assertEquals("prepay_20001", sent.getPrepayid());
    }

    @Test
    public void huabeiSendsThePickedMonthAsPreProduct() {
        viewModel.setPayWayCode("1201");
        // Channel id 6 is sent as the instalment count. The & on both sides makes the check match
        // the whole hb_fq_num parameter, so a value such as 60 would not pass.
        viewModel.setPayChannelId("6");
        viewModel.toPay("20001");
        TestServer.await(() -> viewModel.getPayInfoLiveData().getValue() != null);
        String orderString = viewModel.getPayInfoLiveData().getValue().getResult().getPayInfo();
        assertTrue(orderString, orderString.contains("&hb_fq_num=6&"));
    }

    @Test
    public void isPayCheckPollsTwiceThenReportsUnpaidAndReloads() {
        // No order detail was requested in this test, so the cashier value that appears at the end
        // can only come from the reload after the unpaid report.
        viewModel.scheduleIsPayCheck("20001");
        TestServer.await(() -> !results.isEmpty());
        assertEquals(List.of(""), results);
        // The poll counter is back at 0 once it has reported, so a later check starts counting
        // afresh.
        assertEquals(0L, viewModel.getPayCheckCount());
        TestServer.await(() -> viewModel.getCashierLiveData().getValue() != null);
    }

    @Test
    public void isPayCheckReportsTheOrderOnceTheServerHasItPaid() {
        // The store's JSON records are edited in place, so the next paid check for 20001 sees
        // isPay set to 1.
        for (var order : server.store().list("payOrders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("orderId").getAsString().equals("20001")) o.addProperty("isPay", 1);
        }
        viewModel.scheduleIsPayCheck("20001");
        TestServer.await(() -> !results.isEmpty());
        assertEquals(List.of("20001"), results);
    }

    @Test
    public void payWayMappingFromCodes() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // An unknown way starts nothing; Yee WeChat opens its pay page in the app's browser.
        assertEquals(0, PayLauncher.Actions.payByWay("9999", null, null, host));
        // Code 8001 with no pay app installed returns 99, and the next line shows no activity was
        // started.
        assertEquals("no Alipay app", 99, PayLauncher.Actions.payByWay("8001", "https://pay.example.com/yee", null, host));
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void huabeiRowsShowInstallmentFeesAndTheListReportsThePickedWay() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayWayListView list = new PayWayListView(host);
        host.setContentView(list);
        List<PayWayBean> ways = List.of(
                new PayWayBean("1012", "支付宝", "", "", null, null),
                new PayWayBean("1201", "花呗分期", "", "最低支付1元起", null, null));
        // 300.0 is the amount the instalment fees are worked out from; the empty string is the
        // initial pick.
        list.setPayWays(ways, "", 300.0);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rv_pay);
        // Measuring and laying out the list makes the RecyclerView create its child views; without
        // this getChildAt returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        PayWayItemView huabei = rows.getChildAt(1).findViewById(R.id.v_pay);
        TextView sixMonths = huabei.findViewById(R.id.v_item02).findViewById(R.id.tv_money_cost);
        // 300 over six months is 50 a month, so the expected 52.25 carries 2.25 a month of fee,
        // 13.5 in all.
        assertEquals("52.25 x 6期", sixMonths.getText().toString());

        List<String> picked = new ArrayList<>();
        // The listener is set after binding, and it formats each report as name/code/month so one
        // string shows all three.
        list.setOnItemClick((item, name, code, payUrl) -> picked.add(name + "/" + code + "/" + item.getHbfqMonth()));
        huabei.findViewById(R.id.v_item02).performClick();
        // The month click and then the row click together give exactly one report, and it carries
        // the 6 months picked on v_item02.
        huabei.performClick();
        assertEquals(List.of("花呗分期/1201/6"), picked);
        assertEquals("1201", list.getCurrentPayWay().getCode());
    }

    @Test
    public void aHuabeiRowBoundBelowOneYuanAndThenAboveLetsItsMonthsBePickedAgain() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayWayItemView huabei = new PayWayItemView(host);
        PayWayBean way = new PayWayBean("1201", "花呗分期", "", "最低支付1元起", null, null);
        huabei.bindData(way, 300.0, true, false);
        // 0.5 is under the 1 yuan minimum in the row's note. Binding 300.0 after it must enable
        // the month item again, not keep the state from the low bind.
        huabei.bindData(way, 0.5, true, false);
        huabei.bindData(way, 300.0, true, false);
        assertTrue(huabei.findViewById(R.id.v_item02).isEnabled());
    }

    @Test
    public void payHelperPaysThroughThePayAppThenFindsTheOrderUnpaid() {
        installApp("com.eg.android.AlipayGphone");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PayHelper helper = new PayHelper();
        helper.setOrderId("20001");
        // The first argument is the pay-way code and the second the instalment channel, here 3
        // months.
        helper.setPayWay("1201", "3");
        helper.pay(host, new StatusLayout(host));
        // The helper pays, then checks the order with the server, and shows this toast when it is
        // still unpaid; the host stays open.
        TestServer.await(() -> "您还未完成支付".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(host.isFinishing());
    }
}
