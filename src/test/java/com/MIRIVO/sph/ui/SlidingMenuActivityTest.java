/*
 * Checks the shared base screen's function gate and its swipe-to-close gesture through a minimal
 * subclass. GatedScreen reads funcCode from its intent, defers its setup when one is given and
 * counts loadData calls, so a test can tell whether the gate let loading run. A function the
 * logged-in account holds must load exactly once. One it lacks must show the no-permission page
 * and never load.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.R;
import com.garrolia.basekit.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class SlidingMenuActivityTest {

    /** A screen behind the function gate: funcCode from the intent, as screens pass extraTitle. */
    public static class GatedScreen extends SlidingMenuActivity {
        int loads;

        @Override
        protected void initData() {
            // A null funcCode leaves deferredInit false and extraTitle null, the ungated case the
            // swipe test opens.
            String funcCode = getIntent().getStringExtra("funcCode");
            deferredInit = funcCode != null;
            extraTitle = funcCode;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void loadData() {
            // Counts calls so a test can assert that loading ran once or not at all.
            loads++;
        }
    }

    private ShopServer server;

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
    }

    private GatedScreen open(String funcCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GatedScreen.class);
        if (funcCode != null) intent.putExtra("funcCode", funcCode);
        // visible() attaches the window, so the sliding menu has a laid-out width for the swipe
        // test to use.
        return Robolectric.buildActivity(GatedScreen.class, intent).setup().visible().get();
    }

    @Test
    public void grantedFunctionOpensTheScreenAndLoads() {
        GatedScreen screen = open("sp.private.finance.cash");
        TestServer.await(() -> screen.loads == 1);
    }

    @Test
    public void missingFunctionShowsTheNoPermissionPage() {
        GatedScreen screen = open("sp.private.goods.manage");
        TestServer.await(() -> screen.findViewById(R.id.no_permission_desc) != null);
        assertEquals(0, screen.loads);
    }

    @Test
    public void swipingThePageAwayFinishesIt() {
        // A first screen is opened before the one that is swiped, so the swiped screen is not the
        // only tracked one.
        open(null);
        GatedScreen screen = open(null);
        int width = screen.slidingMenu.getWidth();
        long t = SystemClock.uptimeMillis();
        // The gesture starts 5 px from the left edge and ends at 80% of the width, far enough for
        // the release to count as a close.
        screen.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 300, 0));
        screen.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        screen.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, width * 0.8f, 300, 0));
        screen.slidingMenu.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, width * 0.8f, 300, 0));
        // Release does not finish the screen at once; the finish comes only after the main looper
        // advances by a second.
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }
}
