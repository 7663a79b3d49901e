/*
 * Launches MainActivity against the test server and checks its four React-backed tabs, back-twice
 * exit, recreation, the update prompt and its download, extras that start other screens, and the
 * login and logout broadcasts. setUp clears activities, starts the server, sets the last login
 * time to 0 and registers the two native routes that the extras test opens. shownPage finds the
 * single unhidden fragment, and pageText reads the first child of its React root view as the text
 * the page shows. nextStarted waits for a started intent, because several starts follow
 * asynchronous work.
 */
package com.MIRIVO.sph.business.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.MIRIVO.sph.business.rn.RnFragment;
import com.MIRIVO.sph.business.user.login.LoginActivity;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.MIRIVO.sph.ui.SpNetDialogAct;
import com.MIRIVO.sph.widget.UpdateDialog;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.bean.AdvBean;
import com.garrolia.basekit.router.RouteMap;
import com.garrolia.basekit.utils.FileUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** The four-tab main screen as the splash opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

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
        LoginManager.INSTANCE.setLastLoginTime(0);
        // RouteRegistry (in with the last area) registers these native:// routes at start.
        RouteMap.register("native://app/ui/NetDialogAct", SpNetDialogAct.class.getName());
        RouteMap.register("native://app/ui/LoginActivity", LoginActivity.class.getName());
    }

    private ActivityController<MainActivity> launch(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling lets fragment transactions and posted work finish before a test looks at pages or
        // intents.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static RnFragment shownPage(MainActivity main) {
        RnFragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                // A second unhidden fragment fails here, so exactly one page may be shown at a
                // time.
                assertEquals("one page shown", null, shown);
                shown = (RnFragment) fragment;
            }
        }
        return shown;
    }

    private static String pageText(RnFragment page) {
        // The first child of the React root view is read as a TextView holding what the page
        // rendered.
        return ((TextView) page.getReactRootView().getChildAt(0)).getText().toString();
    }

    private Intent nextStarted() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void tabsSwitchPagesResumedPagesHearOfItAndBackTwiceExits() {
        TestServer.login(server, "13800000001");
        MainActivity main = launch(new Intent(app, MainActivity.class)).get();
        RnFragment console = shownPage(main);
        assertEquals("consolePage", console.getPageName());
        // The tab bar sits under the pages, each tab showing its icon.
        View pages = main.findViewById(R.id.fragment);
        ImageView tab = main.findViewById(R.id.iv_main_tab01);
        int[] at = new int[2];
        // at[1] is the tab's top in window coordinates, which must be at or below the bottom edge
        // of the pages container.
        tab.getLocationInWindow(at);
        assertTrue(pages.getHeight() > 0 && at[1] >= pages.getBottom() && tab.getDrawable() != null);

        String[] names = new String[4];
        // Clicking tabs 02, 03 and 04 and then 01 visits each page and returns to the console
        // last, so the console is resumed as a page seen before.
        int[] tabs = {R.id.iv_main_tab02, R.id.iv_main_tab03, R.id.iv_main_tab04, R.id.iv_main_tab01};
        for (int i = 0; i < 4; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RnFragment page = shownPage(main);
            names[i] = page.getPageName();
            // Each shown page's React module name equals its page name.
            assertEquals(names[i], page.getReactRootView().getJSModuleName());
        }
        assertArrayEquals(new String[] {"marketPage", "sellHomePage", "minePage", "consolePage"}, names);
        // Back on a page seen before: BaseRnModule sends it onResume, addressed to that page only.
        assertTrue(pageText(console).contains("consolePage: {event=onResume"));

        // The first back press only warns and keeps the screen; the second one finishes it.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainScreenHoldsItsFourPagesOnce() {
        TestServer.login(server, "13800000001");
        ActivityController<MainActivity> controller = launch(new Intent(app, MainActivity.class));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        int pages = 0;
        int shown = 0;
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            // Only RnFragments are counted, so other fragments the activity holds don't affect the
            // totals.
            if (fragment instanceof RnFragment) {
                pages++;
                shown += fragment.isHidden() ? 0 : 1;
            }
        }
        // Four pages with one shown means recreation restored the tabs without adding duplicates.
        assertEquals(4, pages);
        assertEquals(1, shown);
    }

    @Test
    public void updatePromptDownloadsTheOfferedFileAndForcedUpdateHidesCancel() throws Exception {
        launch(new Intent(app, MainActivity.class));
        // The update check runs asynchronously after launch, so the test waits for an UpdateDialog
        // to be the latest dialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, prompt.findViewById(R.id.dialog_update_cancelBtn).getVisibility());
        assertEquals(View.GONE, prompt.findViewById(R.id.dialog_update_bar).getVisibility()); // until a download

        File dir = new File(FileUtils.getStorageSubDir("download"));
        prompt.findViewById(R.id.dialog_update_btn).performClick();
        TestServer.await(() -> !prompt.isShowing());
        // The download directory must hold exactly one file, and its bytes must equal the apk in
        // the server's store.
        File[] apks = dir.listFiles();
        assertEquals(1, apks.length);
        assertArrayEquals(server.store().file("sph-update.apk"), Files.readAllBytes(apks[0].toPath()));

        JsonObject release = server.store().list("upgrades").get(0).getAsJsonObject();
        // Marking the first upgrade as forced changes the next launch's answer in place.
        release.addProperty("forceUpdate", 1);
        launch(new Intent(app, MainActivity.class));
        // Waiting for a dialog other than the first prompt makes sure the cancel check reads the
        // new prompt.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != prompt);
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_cancelBtn).getVisibility());
    }

    @Test
    public void extrasOpenNextPendingActionProtocolUrlAndTab() throws Exception {
        launch(new Intent(app, MainActivity.class)
                .putExtra("protocolUrl", "native://app/ui/NetDialogAct?msg=hi")
                .putExtra("next", LoginActivity.class.getName()));
        // Robolectric hands back the latest start first: next, then the protocol page before it.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent protocol = nextStarted();
        assertEquals(SpNetDialogAct.class.getName(), protocol.getComponent().getClassName());
        assertEquals("hi", protocol.getStringExtra("msg"));
        // The protocol page is started with FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((protocol.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        AdvBean adv = new AdvBean();
        // The two AdvBean fields are set by reflection, which also works if they have no setters.
        for (String[] field : new String[][] {{"title", "活动"}, {"linkUrl", "native://app/ui/LoginActivity"}}) {
            Field f = AdvBean.class.getDeclaredField(field[0]);
            f.setAccessible(true);
            f.set(adv, field[1]);
        }
        ActivityController<MainActivity> controller = launch(new Intent(app, MainActivity.class).putExtra("INTENT_PENDDING_ACTION", adv));
        Intent pending = nextStarted();
        assertEquals(LoginActivity.class.getName(), pending.getComponent().getClassName());
        // The pending action opens its link url and passes its title as the title extra.
        assertEquals("活动", pending.getStringExtra("title"));

        // A running main screen (singleTask) gets tabName through onNewIntent.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("tabName", "sellHomePage"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sellHomePage", shownPage(controller.get()).getPageName());
    }

    @Test
    public void goLoginAndLogoutBroadcasts() {
        MainActivity main = launch(new Intent(app, MainActivity.class)).get();
        View redPoint = main.findViewById(R.id.activity_main_redPointIv);
        // A login task finish broadcast with key_is_show true shows the red point.
        app.sendBroadcast(new Intent("com.new.sph.action_login_task_finish").putExtra("key_is_show", true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, redPoint.getVisibility());

        // Logout hides the red point and sends the unread message broadcast that the next
        // assertion looks for.
        app.sendBroadcast(new Intent("com.MIRIVO.sph.action_logout"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, redPoint.getVisibility());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "com.MIRIVO.sph.action_yx_unread_msg".equals(i.getAction())));

        // With isLogin set to "0", the go_login broadcast starts the login screen.
        CacheHolder.INSTANCE.writeString("isLogin", "0");
        app.sendBroadcast(new Intent("com.MIRIVO.sph.go_login"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
