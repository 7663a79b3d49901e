package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/** The consignment goods screen: tabs listed from the shop server stand-in, single and batch on/off shelf. */
@RunWith(RobolectricTestRunner.class)
public class GoodsControlScreensTest {

    private ShopServer server;
    /** The page shown, whose batch confirmation is a child dialog. */
    private Fragment confirm;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
    }

    private View openTab(int tab) {
        GoodsControlGlovesActivity activity = Robolectric.buildActivity(GoodsControlGlovesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsControlGlovesActivity.class).putExtra("key_tags", tab)).setup().get();
        Fragment page = confirm = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.act_goods_control_vp + ":" + tab);
        TestServer.await(() -> !texts(page.requireView(), R.id.item_goods_control_goodsNameTv).isEmpty());
        return page.requireView();
    }

    /** The list's rows, made by its adapter as the list would lay them out. */
    private static List<View> rows(View page) {
        ListView list = ((PullToRefreshListView) page.findViewById(R.id.frag_goods_control_lv)).getRefreshableView();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    private static List<String> texts(View page, int id) {
        List<String> found = new ArrayList<>();
        for (View row : rows(page)) collect(row, id, null, found, new ArrayList<>());
        return found;
    }

    private static List<View> withText(View page, String text) {
        List<View> found = new ArrayList<>();
        for (View row : rows(page)) collect(row, 0, text, new ArrayList<>(), found);
        return found;
    }

    private static void collect(View view, int id, String text, List<String> texts, List<View> views) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            if (view.getId() == id) texts.add(((TextView) view).getText().toString());
            if (((TextView) view).getText().toString().equals(text)) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, text, texts, views);
            }
        }
    }

    private int state(String goodsId) {
        for (JsonElement e : server.store().list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("goodsId").getAsString().equals(goodsId)) return goods.get("state").getAsInt();
        }
        throw new AssertionError(goodsId);
    }

    @Test
    public void offShelfTabListsTheServersOffShelfGoodsAndPutsThemOnShelf() {
        View page = openTab(3);
        assertEquals(List.of("羊毛围巾"), texts(page, R.id.item_goods_control_goodsNameTv));

        withText(page, "上架").get(0).performClick();
        TestServer.await(() -> state("503") == 31);
    }

    @Test
    public void batchTakesTheSelectedGoodsOffShelf() {
        View page = openTab(1);
        assertEquals(List.of("经典手提包", "链条斜挎包"), texts(page, R.id.item_goods_control_goodsNameTv));

        page.findViewById(R.id.sales_frag_header_rightBtn).performClick();
        page.findViewById(R.id.frag_goods_control_allCheckLayout).performClick();
        page.findViewById(R.id.frag_goods_control_downBtn).performClick();
        TestServer.await(() -> confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        confirm.getChildFragmentManager().findFragmentByTag("dialog_order_confirm").requireView().findViewById(R.id.tv_right).performClick();
        TestServer.await(() -> state("501") == 38 && state("502") == 38);
    }
}
