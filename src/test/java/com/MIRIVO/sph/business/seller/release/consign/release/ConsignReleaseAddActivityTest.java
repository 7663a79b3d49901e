package com.MIRIVO.sph.business.seller.release.consign.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.MIRIVO.sph.business.common.router.seller.SellerNavigator;
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignReleaseBean;
import com.elravia.sp.R;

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

    /** The submit page, opened with the release bean as the add page passes it, lays its form out on screen. */
    @Test
    public void submitPageOpensWithTheReleaseBeanAndShowsItsForm() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ConsignReleaseBean bean = new ConsignReleaseBean();
        bean.setCateId("1");
        SellerNavigator.openConsignSubmit(bean);
        Intent started = shadowOf(app).getNextStartedActivity();

        ConsignReleaseSubmitActivity activity = Robolectric.buildActivity(ConsignReleaseSubmitActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View address = activity.findViewById(R.id.act_release_gloves_v302_addrLayout);
        View commit = activity.findViewById(R.id.act_release_gloves_v302_commitBtn);
        int[] a = new int[2];
        int[] c = new int[2];
        address.getLocationInWindow(a);
        commit.getLocationInWindow(c);
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        assertTrue(address.getHeight() > 0 && a[1] + address.getHeight() <= c[1]);
        assertTrue(commit.getHeight() > 0 && c[1] + commit.getHeight() <= windowHeight);
    }
}
