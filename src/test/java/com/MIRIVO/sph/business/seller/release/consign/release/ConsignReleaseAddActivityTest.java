package com.MIRIVO.sph.business.seller.release.consign.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolia.basekit.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first consignment page, opened by its route, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsignReleaseAddActivityTest {

    @Test
    public void opensFromItsRouteWithTheEmptyForm() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/startApp/releaseGloves").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsignReleaseAddActivity.class.getName(), started.getComponent().getClassName());

        ConsignReleaseAddActivity activity = Robolectric.buildActivity(ConsignReleaseAddActivity.class, started).setup().get();
        assertTrue(activity.requireViewModel().isCateEmpty());
        assertEquals("0/200", ((TextView) activity.binding.actAddGlovesGoodsNumTv).getText().toString());
    }
}
