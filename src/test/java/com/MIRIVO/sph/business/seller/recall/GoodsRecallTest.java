/*
 * Each test starts a server, logs in the seller, and opens recall pages from the intents the app
 * records. The list is reached through the ARouter route with a tab type, the detail by tapping a
 * list row, and the cashier desk by a row button. openList waits until the shown tab's adapter
 * holds an exact number of rows and then lays the RecyclerView out so rows can be found by
 * position. The seeded data gives the "all" tab two rows, R9001 unpaid and R9002 signed for, and
 * the to-pay tab one row. State changes are checked by reading each order back from the server
 * store by orderId.
 */
package com.MIRIVO.sph.business.seller.recall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.bean.OrderListBean;
import com.MIRIVO.sph.business.buy.cashierdesk.base.BaseCashierDeskActivity;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallDetailActivity;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallListActivity;
import com.MIRIVO.sph.business.seller.recall.view.activity.GoodsRecallSuccessActivity;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.MIRIVO.sph.recall.list.RecallListFragment;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Recall orders as the app opens them (route, row tap, success page), against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsRecallTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    /**
     * A linear search that reads the store on every call, so it sees state written after a tap. A
     * missing id throws an AssertionError carrying that id.
     */
    private JsonObject recall(String orderId) {
        for (com.google.gson.JsonElement e : server.store().list("recalls")) {
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(orderId);
    }

    /**
     * The same depth-first search as RnPageTest.findRoot, here returning the first RecyclerView
     * found or null.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The recall list as its route opens it, on the given tab, with the rows of the tab shown laid out. */
    private GoodsRecallListActivity openList(int type, int rowCount) {
        // type picks the tab the list opens on: 0 is the "all" tab and 1 the to-pay tab.
        ARouter.getInstance().build("/startApp/goodsRecallListPage").withInt("type", type).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        GoodsRecallListActivity list = Robolectric.buildActivity(GoodsRecallListActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = shownRows(list);
        // The wait is for an exact size, so a rowCount that doesn't match the tab's data never
        // ends it.
        TestServer.await(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == rowCount);
        // The list is measured and laid out at 1080x1920 so that the RecyclerView creates row
        // views for findViewByPosition.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    private static RecyclerView shownRows(GoodsRecallListActivity list) {
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            // Every tab is a RecallListFragment, and only the one whose user-visible hint is true
            // is shown. When no tab has that hint the method throws instead of returning null.
            if (fragment instanceof RecallListFragment && fragment.getUserVisibleHint()) {
                return recycler(fragment.getView());
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A tap on the row of the "all" tab opens the order's detail. */
    private GoodsRecallDetailActivity openDetail(int row) {
        // Always uses the "all" tab with two rows, so row 0 opens R9001 and row 1 opens R9002.
        GoodsRecallListActivity list = openList(0, 2);
        shownRows(list).getLayoutManager().findViewByPosition(row).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        GoodsRecallDetailActivity detail = Robolectric.buildActivity(GoodsRecallDetailActivity.class, started).setup().get();
        TextView state = detail.findViewById(R.id.tv_state_name);
        // An empty state name means the detail hasn't loaded yet.
        TestServer.await(() -> state.getText().length() > 0);
        return detail;
    }

    private static void awaitState(GoodsRecallDetailActivity detail, String name) {
        // The view is looked up again on every check rather than captured once.
        TestServer.await(() -> name.equals(((TextView) detail.findViewById(R.id.tv_state_name)).getText().toString()));
    }

    @Test
    public void theRouteOpensTheToPayTabAndItsPayButtonOpensTheCashierDesk() {
        GoodsRecallListActivity list = openList(1, 1);
        View row = shownRows(list).getLayoutManager().findViewByPosition(0);
        ViewGroup buttons = row.findViewById(R.id.v_order_button);
        // The unpaid row's first button reads 取消订单, and its second button opens the desk.
        assertEquals("取消订单", ((TextView) buttons.getChildAt(0)).getText().toString());

        buttons.getChildAt(1).performClick();
        Intent cashier = shadowOf(list).getNextStartedActivity();
        assertEquals(BaseCashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The desk gets the recall's order id, R9001, as its pay order id together with the recall
        // pay referrer.
        assertEquals("R9001", cashier.getStringExtra("intent_pay_order_id"));
        assertEquals("pay_refer_recall", cashier.getStringExtra("intent_pay_refer"));

        // The desk shows the recall's pay order; paying with Alipay reaches the pay stand-in (unpaid).
        android.content.pm.PackageInfo alipay = new android.content.pm.PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        BaseCashierDeskActivity desk = Robolectric.buildActivity(BaseCashierDeskActivity.class, cashier).setup().get();
        // The desk shows the amount as the bare "50", without the ¥ sign and decimals the list
        // uses.
        TestServer.await(() -> "50".equals(((TextView) desk.findViewById(R.id.tv_pay_amount)).getText().toString()));
        desk.findViewById(R.id.btn_pay).performClick();
        // The test ends once a confirm dialog fragment is shown after the pay tap.
        TestServer.await(() -> desk.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
    }

    @Test
    public void aRowOfTheUnpaidRecallReusedForTheSignedOneShowsNoRecallAmount() {
        RecyclerView rows = shownRows(openList(0, 2));
        RecallGoodsItemView item = rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.v_order_item);
        assertEquals(View.VISIBLE, item.findViewById(R.id.price_layout).getVisibility());

        // The item view bound to row 0 is given row 1's bean. Its price layout has to go from
        // visible to gone, so binding resets what the previous order set.
        item.setData((OrderListBean.OrderBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(1));
        assertEquals(View.GONE, item.findViewById(R.id.price_layout).getVisibility());
    }

    @Test
    public void aSignedForRecallIsFinishedFromItsDetail() {
        GoodsRecallDetailActivity detail = openDetail(1);
        awaitState(detail, "已签收");
        // The signed-for order shows ¥35.00 as its real money and its cash fee as the negative
        // -¥10.00.
        assertEquals("¥35.00", ((TextView) detail.findViewById(R.id.tv_real_money)).getText().toString());
        assertEquals("-¥10.00", ((TextView) detail.findViewById(R.id.tv_cash_fee)).getText().toString());

        ViewGroup buttons = detail.findViewById(R.id.v_order_button);
        ((TextView) buttons.getChildAt(0)).performClick();
        awaitState(detail, "已完成");
        assertEquals(34, recall("R9002").get("state").getAsInt());
    }

    @Test
    public void cancellingAnUnpaidRecallAsksFirstThenCancels() {
        GoodsRecallDetailActivity detail = openDetail(0);
        awaitState(detail, "待付款");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_to_pay).getVisibility());

        detail.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is read only after idling. Until its right button is tapped the store
        // still holds state 10.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        assertEquals(10, recall("R9001").get("state").getAsInt());
        dialog.getDialog().findViewById(com.elravia.base.R.id.tv_right).performClick();
        awaitState(detail, "已取消");
        // After the confirm the store holds state 41 and the pay area is hidden.
        assertEquals(41, recall("R9001").get("state").getAsInt());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_to_pay).getVisibility());
    }

    @Test
    public void theSuccessPageOpensTheListUnderTheDetailAndRefusesAMissingOrder() {
        GoodsRecallListActivity host = openList(0, 2);
        GoodsRecallSuccessActivity.start(host, "R9001");
        GoodsRecallSuccessActivity success = Robolectric.buildActivity(GoodsRecallSuccessActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // One tap starts two activities: the detail comes first, carrying R9001 as key_order_id,
        // and the list comes second. The success page then finishes.
        success.findViewById(R.id.tv_detail).performClick();
        // The detail on top, the list under it.
        Intent detail = shadowOf(success).getNextStartedActivity();
        assertEquals(GoodsRecallDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("R9001", detail.getStringExtra("key_order_id"));
        assertEquals(GoodsRecallListActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
        assertTrue(success.isFinishing());

        GoodsRecallSuccessActivity noOrder = Robolectric.buildActivity(GoodsRecallSuccessActivity.class,
                new Intent(app, GoodsRecallSuccessActivity.class)).setup().get();
        assertTrue(noOrder.isFinishing());
        assertEquals("订单错误", ShadowToast.getTextOfLatestToast());
    }
}
