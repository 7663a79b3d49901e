package com.garrolia.basekit.reporterror;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import com.elravia.base.XsBaseApplication;
import com.garrolia.basekit.utils.permission.PermissionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class ExitAppUtilsTest {

    private final ExitAppUtils utils = ExitAppUtils.getInstance();

    @After
    public void tearDown() {
        for (AppCompatActivity activity : new ArrayList<>(utils.getList())) {
            utils.delActivity(activity);
        }
    }

    private AppCompatActivity open() {
        AppCompatActivity activity = Robolectric.buildActivity(PermissionActivity.class).create().get();
        utils.addActivity(activity);
        return activity;
    }

    @Test
    public void stackKeepsTheTopAndDestroysAllButOneThenExits() {
        AppCompatActivity first = open();
        AppCompatActivity second = open();
        assertSame(second, utils.getTopActivity());
        assertSame(first, utils.getBackActivity());
        assertSame(second, ExitAppUtils.topActivity());

        utils.destroyWithOutActivity(second.getClass());
        assertFalse(first.isFinishing());

        AppCompatActivity third = Robolectric.buildActivity(TopActivity.class).create().get();
        utils.addActivity(third);
        utils.destroyWithOutActivity(PermissionActivity.class);
        assertTrue(third.isFinishing());
        assertFalse(second.isFinishing());

        utils.delActivity(third);
        utils.exit();
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void emptyStackHasNoTop() {
        assertNull(utils.getTopActivity());
    }

    public static class TopActivity extends AppCompatActivity {
    }
}
