package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.router.RouteMap;
import com.garrolia.basekit.utils.UriRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/** The message list as its native:// route opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // RouteRegistry (in with the last area) registers this route at start.
        RouteMap.register("native://app/ui/MessageFromNetListAct", MessageFromNetListAct.class.getName());
    }

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    private MessageFromNetListAct open() {
        UriRouter.open(app, "native://app/ui/MessageFromNetListAct");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageFromNetListAct.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MessageFromNetListAct.class, started).setup().get();
    }

    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheSellersMessagesAndCopiesALongPressedOne() {
        TestServer.login(server, "13800000001");
        MessageFromNetListAct activity = open();
        RecyclerView recycler = list(activity.findViewById(R.id.act_message_sub_list_main_refreshLv));
        TestServer.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == 3);

        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        View row = recycler.getLayoutManager().findViewByPosition(0);
        assertEquals("系统通知1", ((TextView) row.findViewById(R.id.item_message_sub2_titleTv)).getText().toString());
        assertTrue(row.performLongClick());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("您的商品状态有更新，请查看。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aRefusedCallShowsTheErrorAndATapRetries() {
        // No session yet: the server refuses the list, and the page shows its error view.
        MessageFromNetListAct activity = open();
        com.MIRIVO.sph.widget.StatusLayout status = activity.findViewById(R.id.fl_status);
        TestServer.await(() -> !status.isLoading());
        View error = status.getChildAt(status.getChildCount() - 1);
        assertTrue(error.isShown());
        // the server's own message, not the layout's default text
        assertEquals("登录已失效，请重新登录", ((TextView) error.findViewById(R.id.item_net_err_text)).getText().toString());

        TestServer.login(server, "13800000001");
        error.performClick();
        RecyclerView recycler = list(activity.findViewById(R.id.act_message_sub_list_main_refreshLv));
        TestServer.await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == 3);
    }
}
