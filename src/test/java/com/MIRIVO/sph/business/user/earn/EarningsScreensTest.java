/*
 * Covers a signed-in seller's money screens: the earnings summary, binding a payout account with
 * an SMS code, and withdrawing. setUp starts the server, logs in, writes a cached userInfo
 * carrying a fresh session token and clears the cached pay account, so every test begins unbound.
 * The tests then read the server's wallet record to see what the screens' requests changed.
 * Code-protected actions go through requestCode, which taps the button, waits for the store to
 * record a code of the given type, and hands it back to be typed into the form.
 */
package com.MIRIVO.sph.business.user.earn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.MIRIVO.sph.ui.BindPayAccountAct;
import com.MIRIVO.sph.ui.WithDrawActivity;
import com.elravia.sp.R;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.widget.MessageDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** Earnings, payee binding and withdrawal, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest {

    /**
     * Shared by the login, the cached user info and every issued-code lookup.
     */
    private static final String MOBILE = "13800000001";
    private ShopServer server;
    private Application app;

    @After
    public void settle() {
        TestServer.settle();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.login(server, MOBILE);
        // The cached token is a session the store opens for this seller, so requests the screens
        // sign with it are accepted.
        CacheHolder.INSTANCE.writeString("userInfo", "{\"userId\":10001,\"mobile\":\"" + MOBILE + "\",\"token\":\""
                + server.store().openSession(server.store().sellerByMobile(MOBILE)) + "\"}");
        // Writing null clears any account left over, so screens start with no bound payee.
        CacheHolder.INSTANCE.writeString("ali_pay_account", null);
    }

    private JsonObject wallet() {
        // Reads the first wallet in the store; the assertions rely on it belonging to this seller.
        return server.store().list("wallets").get(0).getAsJsonObject();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains work posted on the main looper during the lifecycle calls before the test touches
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the code button; the captcha stand-in passes and the server issues a code of that type. */
    private String requestCode(Activity screen, int button, String type) {
        screen.findViewById(button).performClick();
        // The server produces the code in answer to the tap, so the test waits until the store has
        // one for this mobile and type. The tests below use type 5 for binding and type 2 for
        // withdrawing.
        TestServer.await(() -> server.store().issuedCode(MOBILE, type) != null);
        return server.store().issuedCode(MOBILE, type);
    }

    @Test
    public void earningsShowTheWalletAndDetailsAndAskToBindFirst() {
        MyEarnActivity earn = launch(MyEarnActivity.class, new Intent(app, MyEarnActivity.class));
        View head = ((PullToRefreshRecyclerView) earn.findViewById(R.id.act_my_earn_listView)).getHeadLayout();
        // Waits for the available balance, 1250.50, to appear with the currency sign. Once it
        // shows, the total already withdrawn is asserted without a further wait.
        TestServer.await(() -> "¥1250.50".contentEquals(((TextView) head.findViewById(R.id.myearm_money)).getText()));
        assertEquals("8860.00", ((TextView) head.findViewById(R.id.myearm_moneyed)).getText().toString());
        // The details header text is awaited separately rather than assumed present.
        TestServer.await(() -> "交易明细".contentEquals(((TextView) head.findViewById(R.id.act_my_earm_headview_earmT)).getText()));

        head.findViewById(R.id.myearm_getmoney).performClick();
        // With no bound account, tapping withdraw shows a MessageDialog instead of opening
        // withdrawal, and the dialog's right button leads on to binding.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ShadowDialog.getLatestDialog().findViewById(com.garrolia.basekit.R.id.dialog_sph_btn_right).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(BindPayAccountAct.class.getName(), next.getComponent().getClassName());
        // The available amount travels as the canUseMoney extra, without the currency sign.
        assertEquals("1250.50", next.getStringExtra("canUseMoney"));
    }

    @Test
    public void bindingAccountWithTheSmsCodeStoresThePayeeAndOpensWithdraw() {
        BindPayAccountAct bind = launch(BindPayAccountAct.class, new Intent(app, BindPayAccountAct.class).putExtra("canUseMoney", "1250.50"));
        // Waits until the code button exists and has a click listener, so the tap below is not
        // lost.
        TestServer.await(() -> bind.findViewById(R.id.bind_payaccount_codeBtn) != null
                && bind.findViewById(R.id.bind_payaccount_codeBtn).hasOnClickListeners());
        String code = requestCode(bind, R.id.bind_payaccount_codeBtn, "5");
        ((EditText) bind.findViewById(R.id.bind_payaccount_payE)).setText("payee@example.com");
        ((EditText) bind.findViewById(R.id.bind_payaccount_nameE)).setText("张三");
        ((EditText) bind.findViewById(R.id.bind_payaccount_codeE)).setText(code);
        bind.findViewById(R.id.bind_payaccount_bindBtn).performClick();
        // Binding succeeded once the server's wallet record holds the payee account.
        TestServer.await(() -> "payee@example.com".equals(wallet().get("payAccount").getAsString()));
        // The loading dialog may still be the latest one: wait for the one with the buttons.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.garrolia.basekit.R.id.dialog_sph_btn_right) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        // Confirming the success dialog opens WithDrawActivity, and the account has also been
        // cached locally.
        done.findViewById(com.garrolia.basekit.R.id.dialog_sph_btn_right).performClick();
        assertEquals(WithDrawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("payee@example.com", CacheHolder.INSTANCE.readString("ali_pay_account"));
    }

    private WithDrawActivity openWithdraw(String canUseMoney) {
        // Marks the account bound both on the server and in the cache, so the withdraw screen
        // opens in its bound state.
        wallet().addProperty("payAccount", "payee@example.com");
        CacheHolder.INSTANCE.writeString("ali_pay_account", "payee@example.com");
        // canUseMoney is the balance the screen checks input against, and it may differ from the
        // server's own balance.
        WithDrawActivity withdraw = launch(WithDrawActivity.class, new Intent(app, WithDrawActivity.class).putExtra("canUseMoney", canUseMoney));
        TestServer.await(() -> withdraw.findViewById(R.id.with_draw_codeBtn) != null
                && withdraw.findViewById(R.id.with_draw_codeBtn).hasOnClickListeners());
        return withdraw;
    }

    @Test
    public void withdrawMovesMoneyOutOfTheBalance() {
        WithDrawActivity withdraw = openWithdraw("1250.50");
        String code = requestCode(withdraw, R.id.with_draw_codeBtn, "2");
        ((EditText) withdraw.findViewById(R.id.with_draw_momeyE)).setText("100");
        ((EditText) withdraw.findViewById(R.id.with_draw_codeE)).setText(code);
        withdraw.findViewById(R.id.with_draw_tixianBtn).performClick();
        // Withdrawing 100 from 1250.50 leaves 1150.50 on the server.
        TestServer.await(() -> "1150.50".equals(wallet().get("cashBalance").getAsString()));
    }

    @Test
    public void withdrawAboveTheBalanceIsRefusedOnTheScreenAndByTheServer() {
        WithDrawActivity withdraw = openWithdraw("1250.50");
        ((EditText) withdraw.findViewById(R.id.with_draw_momeyE)).setText("2000");
        ((EditText) withdraw.findViewById(R.id.with_draw_codeE)).setText("000000");
        // 2000 exceeds the 1250.50 passed in, so the screen refuses with a toast before sending
        // anything; the typed code is never checked.
        withdraw.findViewById(R.id.with_draw_tixianBtn).performClick();
        assertEquals("输入的金额大于可提现金额，请重新输入", ShadowToast.getTextOfLatestToast());

        // A stale balance on the screen: the server still refuses.
        WithDrawActivity stale = openWithdraw("5000");
        // The screen believes 5000 is available, so 2000 passes its check. A real code is needed
        // so the request reaches the server's balance rule.
        String code = requestCode(stale, R.id.with_draw_codeBtn, "2");
        ((EditText) stale.findViewById(R.id.with_draw_momeyE)).setText("2000");
        ((EditText) stale.findViewById(R.id.with_draw_codeE)).setText(code);
        stale.findViewById(R.id.with_draw_tixianBtn).performClick();
        TestServer.await(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the server's balance unchanged.
        assertEquals("1250.50", wallet().get("cashBalance").getAsString());
    }

    @Test
    public void aLoneDecimalPointIsRefusedOnTheScreen() {
        WithDrawActivity withdraw = openWithdraw("1250.50");
        ((EditText) withdraw.findViewById(R.id.with_draw_momeyE)).setText(".");
        ((EditText) withdraw.findViewById(R.id.with_draw_codeE)).setText("000000");
        withdraw.findViewById(R.id.with_draw_tixianBtn).performClick();
        // A lone decimal point is not a valid amount, so the screen rejects it locally.
        assertEquals("请输入正确的提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("1250.50", wallet().get("cashBalance").getAsString());
    }
}
