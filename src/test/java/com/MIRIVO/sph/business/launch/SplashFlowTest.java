/*
 * Runs the splash screen as a fresh launch: the consent dialog on first start and its agreement
 * links, the decline and ask-again path, routing by login and shop selection, and the global
 * config fetch that can reset consent. setUp clears the RnManager singleton's React instance by
 * reflection, clears activities, starts the server and sets the last login time to 0. launch
 * builds the activity and idles the main looper so the dialog or route is posted. awaitStarted
 * waits for the next started intent, since routing follows asynchronous server work.
 */
package com.MIRIVO.sph.business.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.MIRIVO.sph.business.common.base.WebViewClientActivity;
import com.MIRIVO.sph.business.launch.splash.SplashActivity;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.rn.base.RnManager;
import com.MIRIVO.sph.business.user.login.LoginActivity;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** The launcher as the app starts it: consent, global config, then routing. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {

    private ShopServer server;
    private Application app;

    @After
    public void settle() {
        TestServer.settle();
    }

    @Before
    public void setUp() throws Exception {
        // Each launch here is a fresh process: no React instance yet, as on a real first start.
        java.lang.reflect.Field rn = RnManager.class.getDeclaredField("instanceManager");
        rn.setAccessible(true);
        // The field is set on the RnManager.INSTANCE singleton, which would otherwise keep the
        // instance from an earlier test in the same process.
        rn.set(RnManager.INSTANCE, null);
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // A last login time of 0 means no earlier login time is carried into the test.
        LoginManager.INSTANCE.setLastLoginTime(0);
    }

    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    private Intent awaitStarted() {
        // peek leaves the intent in the queue while polling; get then takes it, so waiting never
        // loses it.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private View consentView(SplashActivity splash) {
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("SplashAuthorizeDialog");
        // Fails with a message instead of a null pointer when the consent dialog was not added
        // under its tag.
        assertNotNull("consent dialog shown", dialog);
        return dialog.requireView();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeingMovesOnToLogin() {
        SplashActivity splash = launch();
        View consent = consentView(splash);
        assertTrue(((TextView) consent.findViewById(R.id.tv_authorize_desc)).getText().toString().contains("《隐私政策》"));
        // Nothing starts until the user agrees.
        assertNull(shadowOf(app).getNextStartedActivity());

        consent.findViewById(R.id.btn_submit).performClick();
        // Agreeing stores consent before routing, so the next launch skips the dialog.
        assertTrue(AppPrefs.INSTANCE.isSplashAuthorized());
        assertEquals(LoginActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void agreementLinksOpenTheWebContainerWithTheirTitles() {
        TextView desc = consentView(launch()).findViewById(R.id.tv_authorize_desc);
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);
        // The spans come back in text order: links[0] opens the first agreement and links[1] the
        // privacy page.
        links[0].onClick(desc);
        Intent agreement = awaitStarted();
        assertEquals(WebViewClientActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("星辰用户注册协议", agreement.getStringExtra("title"));

        links[1].onClick(desc);
        Intent privacy = awaitStarted();
        assertEquals("https://static.shop.example/activity/note/30.html", privacy.getStringExtra("url"));
        WebViewClientActivity web = Robolectric.buildActivity(WebViewClientActivity.class, privacy).setup().get();
        // The title passed as an extra is shown in the container's title bar once it is set up.
        assertEquals("星辰用户隐私条款", ((TextView) web.findViewById(R.id.top_bar_titleTv)).getText().toString());
    }

    @Test
    public void decliningAsksAgainThenGoBackOrClose() {
        SplashActivity splash = launch();
        consentView(splash).findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining closes the consent dialog and shows a confirm dialog under its own tag.
        DialogFragment again = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        View root = again.requireView();
        assertEquals("去同意", ((TextView) root.findViewById(R.id.tv_right)).getText().toString());
        // The right button closes only that dialog and returns to consent; the splash stays open
        // and consent is still not recorded.
        root.findViewById(R.id.tv_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm"));
        assertFalse(splash.isFinishing());
        assertFalse(AppPrefs.INSTANCE.isSplashAuthorized());

        // A second decline shows the confirm dialog again, whose left button finishes the splash.
        consentView(splash).findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View second = ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm")).requireView();
        assertEquals("仍不同意", ((TextView) second.findViewById(R.id.tv_left)).getText().toString());
        second.findViewById(R.id.tv_left).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void routesByLoginAndShop() {
        // Marking consent as read skips the dialog, so launch goes straight to routing.
        AppPrefs.INSTANCE.setSplashAuthorizeReaded("1");
        TestServer.login(server, "13800000001");
        launch();
        Intent select = awaitStarted();
        // A logged-in seller with no selected shop goes to shop selection, which hosts the React
        // page selectMerchantPage.
        assertEquals(SelectMerchantActivity.class.getName(), select.getComponent().getClassName());
        SelectMerchantActivity merchant = Robolectric.buildActivity(SelectMerchantActivity.class, select).setup().get();
        RnPageFragment page = (RnPageFragment) merchant.getSupportFragmentManager().findFragmentById(R.id.fragmentRoot);
        assertEquals("selectMerchantPage", page.getPageName());

        // With the shop flag set to "1", the next launch goes to the main screen instead.
        CacheHolder.INSTANCE.writeString("isSelectedShop", "1");
        launch();
        assertEquals(MainActivity.class.getName(), awaitStarted().getComponent().getClassName());
    }

    @Test
    public void globalConfigDefaultsThenServerKeysAndNewPrivacyVersionResetsConsent() {
        AppPrefs.INSTANCE.setSplashAuthorizeReaded("1");
        launch();
        // The phone key is written once the server's answer has been stored, so waiting for it
        // means the fetch has finished.
        TestServer.await(() -> "400-000-0001".equals(CacheHolder.INSTANCE.readString("global_common_company_phone")));
        // A default the server doesn't send stays; the version the server answered is kept.
        assertNotNull(CacheHolder.INSTANCE.readString("global_seller_address_alert"));
        String version = CacheHolder.INSTANCE.readString("GlobalConfigVersion");
        assertTrue(AppPrefs.INSTANCE.isSplashAuthorized());

        JsonObject privacy = new JsonObject();
        privacy.addProperty("key", "global_privacy_policy_version");
        privacy.addProperty("value", "changed");
        // One above the stored version makes the new privacy item newer than anything the app
        // holds.
        privacy.addProperty("version", Integer.parseInt(version) + 1);
        // The item is added to the store's live JSON, so the next launch's config request includes
        // it.
        server.store().data().getAsJsonObject("globalConfig").getAsJsonArray("items").add(privacy);
        launch();
        TestServer.await(() -> "changed".equals(CacheHolder.INSTANCE.readString("global_privacy_policy_version")));
        // A changed privacy policy version clears the stored consent, so the dialog will show
        // again.
        assertFalse(AppPrefs.INSTANCE.isSplashAuthorized());
    }

    @Test
    public void shopSelectionRecreatedShowsItsPageOnce() {
        TestServer.login(server, "13800000001");
        org.robolectric.android.controller.ActivityController<SelectMerchantActivity> merchant =
                Robolectric.buildActivity(SelectMerchantActivity.class, new Intent(app, SelectMerchantActivity.class)).setup();
        // Recreating must restore the React page without adding a second fragment view to
        // fragmentRoot.
        merchant.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((android.view.ViewGroup) merchant.get().findViewById(R.id.fragmentRoot)).getChildCount());
    }
}
