/*
 * Exercises the brand step of the goods release flow. Each test starts the test server, signs in
 * and opens ChooseBrandActivity, then waits for the screen's asynchronous brand load. The first
 * test passes a category form list through the route and follows a tap on a hot brand to the React
 * Native page that receives the updated form. The second removes the server's brand data so the
 * load fails, then checks that the letter side bar copes with a list that never got an adapter.
 */
package com.MIRIVO.sph.business.spseller.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.MIRIVO.sph.business.rn.RnActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;
import com.garrolia.basekit.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import shopserver.ShopServer;

/** The brand step of releasing goods, opened by its ARouter path, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBrandScreenTest {

    @Test
    public void aHotBrandOpensThePublishPageWithTheBrandAdded() {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        // The category item's value is itself JSON holding cateId 1 and subCateId 11, which the
        // brand screen reads from the formList extra.
        String formList = "[{\"keyCode\":\"cate\",\"value\":\"{\\\"cateId\\\":1,\\\"subCateId\\\":11}\"}]";
        ARouter.getInstance().build("/startApp/selectBrand").withString("formList", formList).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChooseBrandActivity activity = Robolectric.buildActivity(ChooseBrandActivity.class, intent).setup().get();
        ArrayList<View> hot = new ArrayList<>();
        // Views are gathered inside the wait because the header only fills once the brand response
        // arrives. The list is looked up again on each poll.
        TestServer.await(() -> {
            ListView list = ((PullToRefreshListView) activity.findViewById(R.id.refreshView)).getRefreshableView();
            // the hot brands sit in the list's header
            list.getAdapter().getView(0, null, list).findViewsWithText(hot, "Cedar Lane/雪松", View.FIND_VIEWS_WITH_TEXT);
            return !hot.isEmpty();
        });

        hot.get(0).performClick();
        // The navigation that follows the click runs on the main looper, so the looper is drained
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RnActivity.class.getName(), page.getComponent().getClassName());
        String props = String.valueOf(page.getExtras());
        // Searches the extras' string form rather than parsing it, checking for the
        // publishFirstPage module and for an escaped value of 34 inside the passed form list.
        assertTrue(props, props.contains("publishFirstPage") && props.contains("\\\"value\\\":34"));
    }

    @Test
    public void theLetterBarTouchedAfterTheBrandsFailedDoesNothing() {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        // Locks the store while removing the data, since the server side reads the same object.
        synchronized (server.store()) {
            server.store().data().remove("brands"); // the brand list call then fails (HTTP 500)
        }
        // Built without an intent, so no form list reaches this screen.
        ChooseBrandActivity activity = Robolectric.buildActivity(ChooseBrandActivity.class).setup().get();
        // Waits until the loading state exists and has been switched off, which shows the failed
        // call has completed.
        TestServer.await(() -> activity.requireViewModel().getShowLoading().get() != null
                && !activity.requireViewModel().getShowLoading().get().isLoading());

        // A down event at the origin with zero times and no meta state. It is recycled after
        // dispatch because MotionEvent instances are pooled.
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);
        activity.findViewById(R.id.sideBar).dispatchTouchEvent(touch);
        touch.recycle();
        // The list still has no adapter: the failed load set none, and the side bar touch did not
        // create one.
        assertNull(((PullToRefreshListView) activity.findViewById(R.id.refreshView)).getRefreshableView().getAdapter());
    }
}
