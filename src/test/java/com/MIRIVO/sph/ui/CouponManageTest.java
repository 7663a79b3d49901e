package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.MIRIVO.sph.base.BonusListFragment;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.router.RouteMap;
import com.garrolia.basekit.utils.UriRouter;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** The shop's coupons as their native:// route opens them, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponManageTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // RouteRegistry (in with the last area) registers this route at start.
        RouteMap.register("native://app/ui/CouponManageAct", CouponManageAct.class.getName());
    }

    @After
    public void tearDown() {
        TestServer.clearActivities();
    }

    private int couponState(String bonusId) {
        for (JsonElement e : server.store().list("coupons")) {
            if (bonusId.equals(e.getAsJsonObject().get("bonusId").getAsString())) {
                return e.getAsJsonObject().get("state").getAsInt();
            }
        }
        return -1;
    }

    private CouponManageAct open() {
        UriRouter.open(app, "native://app/ui/CouponManageAct");
        CouponManageAct coupons = Robolectric.buildActivity(CouponManageAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return coupons;
    }

    @Test
    public void theOnlineTabListsItsCouponAndTakesItOffline() {
        CouponManageAct coupons = open();
        BonusListFragment online = null;
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BonusListFragment && "1".equals(fragment.getArguments().getString("key_state"))) {
                online = (BonusListFragment) fragment;
            }
        }
        ListView list = online.listView.getRefreshableView();
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(list.getHeaderViewsCount());
        assertEquals("全场通用券", ((TextView) row.findViewById(R.id.shop_coupon_list_item_couponTitleTv)).getText().toString());

        row.findViewById(R.id.shop_coupon_list_item_rightBtn).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_sph_btn_right).performClick();
        TestServer.await(() -> couponState("701") == 3);
        TestServer.await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 0);
    }

    /** Opens the picker the editor started, picks its first server row and hands its result back. */
    private static void pick(ReleaseShopCouponAct editor, Class<? extends Activity> picker, int listId) {
        Intent started = shadowOf(editor).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        ListView list = screen.findViewById(listId);
        TestServer.await(() -> list.getAdapter() != null);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(editor).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void aNewCouponWithItsPickedBrandAndCategoryGoesOnlineAtOnce() {
        CouponManageAct coupons = open();
        coupons.findViewById(R.id.act_coupon_manage_addBtn).performClick();
        ReleaseShopCouponAct editor = Robolectric.buildActivity(ReleaseShopCouponAct.class,
                shadowOf(coupons).getNextStartedActivity()).setup().get();

        editor.findViewById(R.id.act_release_shop_coupon_commitLeftBtn).performClick();
        assertEquals("请选择品牌", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        editor.findViewById(R.id.act_release_shop_coupon_selBrandTv).performClick();
        pick(editor, ChooseBrandFromServerAct.class, R.id.activity_choose_brandLv);
        editor.findViewById(R.id.act_release_shop_coupon_selCateTv).performClick();
        pick(editor, ChooseTypeFromServerAct.class, R.id.activity_choose_typeLv);
        assertEquals("箱包专用", ((TextView) editor.findViewById(R.id.act_release_shop_coupon_selCouponNameTv)).getText().toString());
        ((TextView) editor.findViewById(R.id.act_release_shop_coupon_couponMoneyEt)).setText("30");
        ((TextView) editor.findViewById(R.id.act_release_shop_coupon_numEt)).setText("10");
        ((TextView) editor.findViewById(R.id.act_release_shop_coupon_usePriceEt)).setText("500");
        editor.findViewById(R.id.act_release_shop_coupon_commitLeftBtn).performClick();

        TestServer.await(() -> server.store().list("coupons").size() == 4);
        com.google.gson.JsonObject created = server.store().list("coupons").get(3).getAsJsonObject();
        assertEquals(1, created.get("state").getAsInt());
        assertEquals("Alder示例安德", created.get("brandName").getAsString());
        assertEquals("箱包", created.get("cateName").getAsString());
        TestServer.await(editor::isFinishing);
    }

    @Test
    public void theSingleSaveButtonOfAType0EditorSavesTheLoadedCoupon() {
        Intent intent = new Intent(app, ReleaseShopCouponAct.class).putExtra("type", 0).putExtra("key_coupon_id", "701");
        ReleaseShopCouponAct editor = Robolectric.buildActivity(ReleaseShopCouponAct.class, intent).setup().get();
        TextView money = editor.findViewById(R.id.act_release_shop_coupon_couponMoneyEt);
        TestServer.await(() -> money.getText().length() > 0);
        editor.findViewById(R.id.act_release_shop_coupon_selCateTv).performClick();
        pick(editor, ChooseTypeFromServerAct.class, R.id.activity_choose_typeLv);
        money.setText("40");
        editor.findViewById(R.id.act_release_shop_coupon_commitLeftBtn).performClick();

        TestServer.await(editor::isFinishing);
        assertEquals(3, server.store().list("coupons").size());
        assertEquals("40", server.store().list("coupons").get(0).getAsJsonObject().get("bonusMoney").getAsString());
    }
}
