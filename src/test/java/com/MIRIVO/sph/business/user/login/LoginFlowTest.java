/*
 * Walks the SMS login flow from its entry point. setUp resets the last login time, asks
 * LoginManager to log in, asserts that the activity it starts is LoginActivity, and builds it from
 * that intent. requestCode types the mobile and waits for both the server's issued code and the
 * button's countdown text; logIn types a code, ticks the privacy box and submits. The tests then
 * read the started activity, the latest toast and the stored login state.
 */
package com.MIRIVO.sph.business.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.MIRIVO.sph.business.launch.SelectMerchantActivity;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** SMS login as the app opens it: LoginManager falls back to LoginActivity when one-tap is unavailable. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    private static final String MOBILE = "13800000001";
    private ShopServer server;
    private Application app;
    private LoginActivity login;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // Zeroes the manager's last login time before it is asked to log in, so a value left over
        // from an earlier test does not carry into this one.
        LoginManager.INSTANCE.setLastLoginTime(0);
        LoginManager.INSTANCE.login(app);
        // The manager starts the activity asynchronously. Polling uses peek, which leaves the
        // intent in place for the following get.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private void requestCode() {
        ((EditText) login.findViewById(R.id.activity_login_phoneNumEt)).setText(MOBILE);
        login.findViewById(R.id.activity_login_codeBtn).performClick();
        // Type 1 is the login code type. The button text check confirms the screen has reached its
        // countdown state.
        TestServer.await(() -> server.store().issuedCode(MOBILE, "1") != null
                && ((TextView) login.findViewById(R.id.activity_login_codeBtn)).getText().toString().startsWith("获取中"));
    }

    private void logIn(String code) {
        ((EditText) login.findViewById(R.id.activity_login_pwdEt)).setText(code);
        ((CheckBox) login.findViewById(R.id.privacyCb)).setChecked(true);
        login.findViewById(R.id.activity_login_loginBtn).performClick();
    }

    @Test
    public void smsCodeLogsInAndOpensShopSelection() {
        requestCode();
        logIn(server.store().issuedCode(MOBILE, "1"));
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(SelectMerchantActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(AppPrefs.INSTANCE.isLoggedIn());
        // The login screen finishes after handing over to shop selection.
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        requestCode();
        // Chooses a code that always differs from the issued one: 111111 if the server happened to
        // issue 000000, otherwise 000000.
        logIn("000000".equals(server.store().issuedCode(MOBILE, "1")) ? "111111" : "000000");
        // The toast text is the error message the server returned.
        TestServer.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppPrefs.INSTANCE.isLoggedIn());
        assertFalse(login.isFinishing());
    }
}
