/*
 * Drives the goods and sold-orders screens against the server. Each test logs in, opens a pager
 * tab through openTab, and waits for the page's list to fill. It then reads the rows straight from
 * the list adapter and taps buttons found by their text. Results are checked by waiting on the
 * server's store (state, deletion, stored fields) rather than on the screen. openTab also keeps
 * the shown page in confirm, because batch actions put their confirmation in that page's child
 * fragment manager.
 */
package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.MIRIVO.sph.adapter.GoodsSaledControlAdapter;
import com.MIRIVO.sph.bean.MyReleaseBean;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The goods screens against the shop server stand-in: consignment and self-sale goods tabs (rows with
 * the server's buttons and hints, single and batch actions) and the sold orders' tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsControlScreensTest {

    private ShopServer server;
    /** The page shown, whose batch confirmation is a child dialog. */
    private Fragment confirm;

    /**
     * Each test gets a freshly started server and session, so store changes made by one test are
     * not seen by the next.
     */
    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
    }

    /** Lets the calls a test started (list reloads after an action) finish before the next test. */
    @After
    public void tearDown() {
        TestServer.settle();
    }

    private View openTab(int tab) {
        // Opens the gloves goods screen with key_tags as an int tab index. The same index picks
        // the pager page and the name view that marks a loaded row.
        return openTab(GoodsControlGlovesActivity.class, new Intent().putExtra("key_tags", tab), R.id.act_goods_control_vp, tab, R.id.item_goods_control_goodsNameTv);
    }

    private View openTab(Class<? extends androidx.fragment.app.FragmentActivity> screen, Intent extras, int pager, int tab, int nameId) {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(screen,
                new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras)).setup().get();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this waits until the pager has made the requested page.
        TestServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + tab) != null);
        // The last tab opened decides confirm, so a test must call openTab before it reads
        // confirm.
        Fragment page = confirm = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager + ":" + tab);
        // Waits for at least one name in the list, which means the first load has come back;
        // before that, rows would be empty.
        TestServer.await(() -> !texts(page.requireView(), nameId).isEmpty());
        return page.requireView();
    }

    /** The list's rows (less its header), made by its adapter as the list would lay them out. */
    private static List<View> rows(View page) {
        View lv = page.findViewById(R.id.frag_goods_control_lv);
        // Goods pages use frag_goods_control_lv and sold-order pages the other id; whichever one
        // the page has is used.
        ListView list = ((PullToRefreshListView) (lv != null ? lv : page.findViewById(R.id.frag_goods_saled_control_refreshView))).getRefreshableView();
        List<View> rows = new ArrayList<>();
        // Starting at the header count skips the list's header rows.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // Rows are made from the adapter with no convertView, so rows that are not laid out
            // are still found. Clicks on them run the listeners the adapter bound for that
            // position.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static List<String> texts(View page, int id) {
        List<String> found = new ArrayList<>();
        // A null text never matches, so only the texts list fills; the view list is thrown away.
        for (View row : rows(page)) collect(row, id, null, found, new ArrayList<>());
        return found;
    }

    private static List<View> withText(View page, String text) {
        List<View> found = new ArrayList<>();
        // Id 0 collects every text into a throwaway list; only the views with the exact text are
        // kept.
        for (View row : rows(page)) collect(row, 0, text, new ArrayList<>(), found);
        return found;
    }

    private static List<String> texts(View row) {
        List<String> found = new ArrayList<>();
        collect(row, 0, null, found, new ArrayList<>());
        return found;
    }

    /** Visible texts (of the views with that id; id 0: of all) and the views showing that text. */
    private static void collect(View view, int id, String text, List<String> texts, List<View> views) {
        // A hidden view stops the walk for its whole subtree, so buttons the adapter hid never
        // count as shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            if (id == 0 || view.getId() == id) texts.add(((TextView) view).getText().toString());
            // With text null this is always false, because String.equals(null) returns false.
            if (((TextView) view).getText().toString().equals(text)) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, texts, views);
            }
        }
    }

    private int state(String goodsId) {
        // Throws NullPointerException if the goods is no longer in the store.
        return goods(goodsId).get("state").getAsInt();
    }

    private JsonObject goods(String goodsId) {
        // Reads the server's store directly, so a test sees the effect of an action without
        // another request.
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("goodsId").getAsString().equals(goodsId)) return goods;
        }
        // Null once the goods has been deleted; the deletion tests wait for exactly this.
        return null;
    }

    /** Taps a row button that ButtonOperations handles: FastClickGuard drops a tap within 500 ms of the last (an earlier test's too). */
    private static void tap(View button) throws InterruptedException {
        // Sleeping before the tap, not after, also covers a tap made at the end of the previous
        // test.
        Thread.sleep(500);
        button.performClick();
    }

    private static void confirmDialog() {
        // The right button of the latest dialog is the one these tests use to confirm an action.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_right).performClick();
    }

    @Test
    public void onSaleRowsShowTheServersButtonsAndTheirPriceHintIsAnswered() {
        View page = openTab(1);
        List<View> rows = rows(page);
        // Row 0 carries the stock-hint texts and its two answer buttons besides the usual ones;
        // row 1 must not.
        assertTrue(texts(rows.get(0)).containsAll(List.of("链条斜挎包", "下架", "刷新", "滞销提醒", "保持原价", "一键降价")));
        assertTrue(texts(rows.get(1)).containsAll(List.of("经典手提包", "下架", "刷新")));
        assertFalse(texts(rows.get(1)).contains("滞销提醒"));

        // The first match is row 0's button, since only that row shows the hint.
        withText(page, "保持原价").get(0).performClick();
        // The asserted value is whatever the server stores for this answer.
        TestServer.await(() -> goods("502").has("priceHintAction"));
        assertEquals("1", goods("502").get("priceHintAction").getAsString());
    }

    @Test
    public void refreshButtonMovesTheGoodsUpAndItsRowIsRefreshed() throws InterruptedException {
        View page = openTab(1);
        // %tF with the ROOT locale gives yyyy-MM-dd, the prefix the server's publish time must
        // have today.
        String today = String.format(java.util.Locale.ROOT, "%tF", System.currentTimeMillis());
        // Each row has one refresh button and matches come in row order, so index 1 is the second
        // row's button, goods 501.
        tap(withText(page, "刷新").get(1));
        TestServer.await(() -> goods("501").get("publishTime").getAsString().startsWith(today));
        // Rows are rebuilt from the adapter on every poll, so this waits for the reloaded list to
        // show today's time in that row.
        TestServer.await(() -> texts(rows(page).get(1)).stream().anyMatch(t -> t.startsWith("发布时间：" + today)));
    }

    @Test
    public void aTabThatComesBackShowsItsListHeaderOnce() {
        // An empty intent opens this screen on tab 0.
        View page = openTab(GoodsControlC2cActivity.class, new Intent(), R.id.act_goods_control_vp, 0, R.id.item_goods_control_goodsNameTv);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.frag_goods_control_lv)).getRefreshableView();
        int headers = list.getHeaderViewsCount();
        androidx.viewpager.widget.ViewPager pager = confirm.requireActivity().findViewById(R.id.act_goods_control_vp);
        // Switches to tab 3 and back to 0 without animation. The looper is idled after each switch
        // so the pager's page changes have run before the next switch.
        for (int tab : new int[] {3, 0}) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A page that comes back must not add its list header a second time.
        assertEquals(headers, list.getHeaderViewsCount());
    }

    @Test
    public void reviewTabListsOnlyGoodsInReviewAndTheRowDeletesIt() throws InterruptedException {
        View page = openTab(GoodsControlC2cActivity.class, new Intent(), R.id.act_goods_control_vp, 0, R.id.item_goods_control_goodsNameTv);
        // Only one goods in the store is in review, so the tab lists just that name.
        assertEquals(List.of("真丝方巾"), texts(page, R.id.item_goods_control_goodsNameTv));
        assertTrue(texts(rows(page).get(0)).containsAll(List.of("审核中", "编辑", "删除")));

        tap(withText(page, "删除").get(0));
        confirmDialog();
        // Deletion is checked in the store, not on screen.
        TestServer.await(() -> goods("506") == null);
    }

    /** The goods names in the rows the list has laid out. */
    private static List<String> shownNames(ListView list) {
        List<String> names = new ArrayList<>();
        // Unlike rows, getChildCount covers only the child views the list has laid out, so this
        // reports what is actually shown.
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), R.id.item_goods_control_goodsNameTv, null, names, new ArrayList<>());
        return names;
    }

    @Test
    public void deletingTheLastRowTakesItOffTheList() throws InterruptedException {
        View page = openTab(GoodsControlC2cActivity.class, new Intent(), R.id.act_goods_control_vp, 0, R.id.item_goods_control_goodsNameTv);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.frag_goods_control_lv)).getRefreshableView();
        // Waits for the single row to be laid out, so the check after deleting means something.
        TestServer.await(() -> shownNames(list).equals(List.of("真丝方巾")));
        tap(withText(page, "删除").get(0));
        confirmDialog();
        // The adapter's count includes headers and footers, so an empty data set leaves exactly
        // those.
        TestServer.await(() -> list.getAdapter().getCount() == list.getHeaderViewsCount() + list.getFooterViewsCount());
        // Lets the list lay itself out again; otherwise its old child view could still be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), shownNames(list));
    }

    @Test
    public void batchDeletesTheSelectedOffShelfGoods() {
        View page = openTab(3);
        // Batch flow: the header's right button enters select mode, the all-check layout selects
        // every row, then the delete button asks for confirmation.
        page.findViewById(R.id.sales_frag_header_rightBtn).performClick();
        page.findViewById(R.id.frag_goods_control_allCheckLayout).performClick();
        page.findViewById(R.id.frag_goods_control_delBtn).performClick();
        // The confirmation is a fragment shown in the page's child fragment manager under that
        // tag.
        TestServer.await(() -> confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm").requireView().findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> goods("503") == null);
    }

    @Test
    public void refundTabListsTheRefundOrderAndAgreeingReachesTheServer() throws InterruptedException {
        // For the sold-orders screen key_tags is the string "6", while the pager index is the int
        // 6.
        View page = openTab(GoodsSaledControlAct.class, new Intent().putExtra("key_tags", "6"), R.id.act_goods_saled_control_vp, 6,
                R.id.item_goods_saled_control_goodsNameTv);
        assertEquals(List.of("太阳镜"), texts(page, R.id.item_goods_saled_control_goodsNameTv));
        assertTrue(texts(rows(page).get(0)).containsAll(List.of("退货退款,等待卖家确认", "同意", "不同意", "尺码不合适")));

        tap(withText(page, "同意").get(0));
        confirmDialog();
        // Waits for the server to move order 605 to orderState 83 once the agreement is confirmed.
        TestServer.await(() -> goods("605").get("orderState").getAsInt() == 83);
    }

    @Test
    public void aRefundRowReusedForAnOrderWithOnlyAgreeShowsNoRefuseButton() {
        View page = openTab(GoodsSaledControlAct.class, new Intent().putExtra("key_tags", "6"), R.id.act_goods_saled_control_vp, 6,
                R.id.item_goods_saled_control_goodsNameTv);
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.frag_goods_saled_control_refreshView)).getRefreshableView();
        // The list wraps its adapter in a HeaderViewListAdapter because of the header, so the real
        // adapter has to be unwrapped.
        GoodsSaledControlAdapter adapter = (GoodsSaledControlAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        MyReleaseBean both = adapter.getItem(0);
        // A Gson round trip makes a deep copy, so removing a button from the copy leaves the
        // original's list alone.
        MyReleaseBean agreeOnly = new Gson().fromJson(new Gson().toJson(both), MyReleaseBean.class);
        // Drops the second refund button and keeps only the first.
        agreeOnly.getRefundButton().remove(1);
        adapter.setData(new ArrayList<>(List.of(both, agreeOnly)), "80", null);

        // A fresh row for the item that has both buttons shows the refuse button.
        View row = adapter.getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_goods_saled_control_refund_disAgBtn).getVisibility());
        // Passing that row back as convertView makes the adapter reuse it. Binding must then hide
        // the refuse button that the first item left visible.
        row = adapter.getView(1, row, list);
        assertEquals(View.GONE, row.findViewById(R.id.item_goods_saled_control_refund_disAgBtn).getVisibility());
    }

    @Test
    public void checkTabsAppealReachesTheServerAndTheTabShowsItsNotice() throws InterruptedException {
        View page = openTab(GoodsSaledControlAct.class, new Intent().putExtra("key_tags", "3"), R.id.act_goods_saled_control_vp, 3,
                R.id.item_goods_saled_control_goodsNameTv);
        assertEquals(List.of("链条钱包"), texts(page, R.id.item_goods_saled_control_goodsNameTv));

        // This tap is expected to reach the server, open a notice dialog and relabel the row,
        // which the next three checks take in turn.
        tap(withText(page, "申诉").get(0));
        TestServer.await(() -> goods("604").has("appealed"));
        // Collects every visible text in the latest dialog's window and looks for the notice.
        TestServer.await(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要对该订单发起申诉吗？"));
        assertTrue(texts(rows(page).get(0)).contains("已申诉"));
    }

    @Test
    public void offShelfTabListsTheServersOffShelfGoodsAndPutsThemOnShelf() {
        View page = openTab(3);
        assertEquals(List.of("羊毛围巾"), texts(page, R.id.item_goods_control_goodsNameTv));

        // Putting goods on shelf needs no confirmation, so a plain performClick is enough here.
        withText(page, "上架").get(0).performClick();
        // The goods must reach state 31 in the store.
        TestServer.await(() -> state("503") == 31);
    }

    @Test
    public void batchTakesTheSelectedGoodsOffShelf() {
        View page = openTab(1);
        // The server's on-sale goods come in this order, which fixes which row is which.
        assertEquals(List.of("链条斜挎包", "经典手提包"), texts(page, R.id.item_goods_control_goodsNameTv));

        page.findViewById(R.id.sales_frag_header_rightBtn).performClick();
        page.findViewById(R.id.frag_goods_control_allCheckLayout).performClick();
        page.findViewById(R.id.frag_goods_control_downBtn).performClick();
        TestServer.await(() -> confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm").requireView().findViewById(R.id.tv_right).performClick();
        // Both selected goods must reach state 38.
        TestServer.await(() -> state("501") == 38 && state("502") == 38);
    }
}
