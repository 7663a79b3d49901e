/*
 * Checks that a DoubleBackExitActivity takes two back presses to exit. The first press only shows
 * a warning toast. The second press finishes the screen and also the one opened before it.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class DoubleBackExitActivityTest {

    /**
     * Empty initView and loadData leave the base class's back handling as the only behaviour under
     * test.
     */
    public static class HomeScreen extends DoubleBackExitActivity {
        @Override
        protected void initView() {
        }

        @Override
        protected void loadData() {
        }
    }

    @After
    public void tearDown() {
        // Clearing the tracked activities on both sides keeps screens from other tests out of the
        // set that a second back press finishes.
        TestServer.clearActivities();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
    }

    @Test
    public void firstBackWarnsAndASecondOneExits() {
        // Opened first, this screen plays the one lower down; the exit must finish it too.
        HomeScreen below = Robolectric.buildActivity(HomeScreen.class).setup().get();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.onBackPressed();
        // The first press must not finish anything.
        assertFalse(home.isFinishing());
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // The second press also finishes the other open screen, not just the current one.
        assertTrue(below.isFinishing());
    }
}
