package com.MIRIVO.sph.business.rn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** A React Native page opened as the app opens one: the /startApp/rn route with pageName and props. */
@RunWith(RobolectricTestRunner.class)
public class RnPageTest {

    private static ReactRootView findRoot(View view) {
        if (view instanceof ReactRootView) return (ReactRootView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ReactRootView found = findRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void routeOpensRnActivityWithPageNameAndProps() {
        Application app = RuntimeEnvironment.getApplication();
        RouterNavigator.openRnPage("sellResultPage", Collections.singletonMap("id", "7"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RnActivity.class.getName(), intent.getComponent().getClassName());

        RnActivity page = Robolectric.buildActivity(RnActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sellResultPage", page.getPageName());
        ReactRootView root = findRoot(page.getWindow().getDecorView());
        assertEquals("sellResultPage", root.getJSModuleName());
        assertEquals("7", root.getAppProperties().getString("id"));
    }
}
