/*
 * Opens React Native pages through RouterNavigator.openRnPage, takes the intent Robolectric
 * records as the application's next started activity, and builds RnActivity from that intent. Each
 * test then searches the activity's window for its ReactRootView to check the module name, the
 * props or the text it shows. The started-activity queue is shared by the whole application, so
 * each getNextStartedActivity call has to come right after the openRnPage call it belongs to.
 */
package com.MIRIVO.sph.business.rn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.facebook.react.ReactRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** A React Native page opened as the app opens one: the /startApp/rn route with pageName and props. */
@RunWith(RobolectricTestRunner.class)
public class RnPageTest {

    /**
     * Depth-first search that checks a view before its children and the children in index order,
     * returning the first ReactRootView it meets. It returns null when the tree holds none, and
     * the callers dereference that result directly, so they would then fail with a
     * NullPointerException.
     */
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
        // The map form of openRnPage gets a bare page name and a one-entry props map, and both are
        // expected to reach the React root unchanged.
        RouterNavigator.openRnPage("sellResultPage", Collections.singletonMap("id", "7"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(RnActivity.class.getName(), intent.getComponent().getClassName());

        RnActivity page = Robolectric.buildActivity(RnActivity.class, intent).setup().get();
        // setup() has already run create, start and resume; idling the main looper also runs
        // whatever those steps posted before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sellResultPage", page.getPageName());
        ReactRootView root = findRoot(page.getWindow().getDecorView());
        assertEquals("sellResultPage", root.getJSModuleName());
        // The prop keeps its string form: "7" goes in and "7" comes out.
        assertEquals("7", root.getAppProperties().getString("id"));
    }

    /**
     * Each call consumes exactly one recorded intent, so pages are opened one at a time in stack
     * order. The controller is returned so that callers can still drive newIntent, pause and
     * resume.
     */
    private static ActivityController<RnActivity> open(String uri) {
        RouterNavigator.openRnPage(uri);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RnActivity> page = Robolectric.buildActivity(RnActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void refreshOneFinishesThePagesAboveTheTargetAndTheTargetRefreshes() {
        // The stack from bottom to top is list, detail, top, and the refresh route below targets
        // the bottom page.
        ActivityController<RnActivity> list = open("/startApp/rn?pageName=orderListPage");
        RnActivity detail = open("/startApp/rn?pageName=orderDetailPage").get();
        ActivityController<RnActivity> top = open("/startApp/rn?pageName=sellResultPage");

        // RnActivity is singleTop: the route opened from the top page comes back to it as a new intent.
        RouterNavigator.openRnPage("/startApp/rn?pageName=orderListPage&refresh=1&state=2");
        top.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The test expects every page above orderListPage to finish while the target itself stays
        // open.
        assertTrue(top.get().isFinishing());
        assertTrue(detail.isFinishing());
        assertFalse(list.get().isFinishing());

        // The refresh is expected to show only after the list is paused and resumed and the looper
        // idles. The query's state=2 then appears inside the params of a refreshPage event.
        list.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the root's first child as a TextView; any other view type fails here with a
        // ClassCastException.
        TextView shown = (TextView) findRoot(list.get().getWindow().getDecorView()).getChildAt(0);
        assertTrue(shown.getText().toString().contains("orderListPage: {event=refreshPage, params={"));
        assertTrue(shown.getText().toString().contains("state=2"));
    }

    @Test
    public void aNewIntentWithoutTheRouteUriLeavesThePageRunning() {
        // The earlier tests in this class leave pages open, so the activity record is cleared
        // before this one.
        com.garrolia.basekit.TestServer.clearActivities();
        ActivityController<RnActivity> page = open("/startApp/rn?pageName=orderListPage");
        // This intent carries only the pageName extra and no route uri.
        page.newIntent(new Intent(RuntimeEnvironment.getApplication(), RnActivity.class).putExtra("pageName", "orderListPage"));
        assertFalse(page.get().isFinishing());
    }
}
