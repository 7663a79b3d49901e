/*
 * Drives the consignment release flow end to end under Robolectric. Each test begins by clearing
 * activities, then starting and logging into a ShopServer through TestServer, and opens
 * ConsignReleaseAddActivity or ConsignReleaseSubmitActivity to fill it through real clicks.
 * Pickers the form starts for a result are built as live activities by pick. Pages with no
 * activity here are answered with a hand-made result intent by answer, and both helpers idle the
 * main looper so posted updates land before the next step. Outcomes are checked on the views and
 * on the rows the server stored, which last reads under the store's lock.
 */
package com.MIRIVO.sph.business.seller.release.consign.release;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.business.common.router.seller.SellerNavigator;
import com.MIRIVO.sph.business.seller.release.consign.bean.ConsignReleaseBean;
import com.MIRIVO.sph.databinding.ActAddGlovesGoodsBinding;
import com.MIRIVO.sph.databinding.SellerBagGoodsParmsLayoutBinding;
import com.MIRIVO.sph.ui.ChooseAddressAct;
import com.MIRIVO.sph.ui.ChooseBrandActV322;
import com.MIRIVO.sph.ui.ChooseCateAct;
import com.MIRIVO.sph.ui.ChooseGoodsSizeActV330;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Consumer;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** The consignment pages, opened by their routes, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsignReleaseAddActivityTest {

    @Test
    public void opensFromItsRouteWithTheEmptyForm() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The route resolves against the application, so the launched intent is only recorded in
        // the shadow application's started list; the test then builds that intent into a live
        // activity itself.
        ARouter.getInstance().build("/startApp/releaseGloves").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ConsignReleaseAddActivity.class.getName(), started.getComponent().getClassName());

        ConsignReleaseAddActivity activity = Robolectric.buildActivity(ConsignReleaseAddActivity.class, started).setup().get();
        // A fresh form has no category chosen, and its count text starts at 0 of 200.
        assertTrue(activity.requireViewModel().isCateEmpty());
        assertEquals("0/200", ((TextView) activity.binding.actAddGlovesGoodsNumTv).getText().toString());
    }

    @Test
    public void goodsFilledOnStep1AreBookedForConsignmentFromStep2() throws Exception {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The agreement is left unaccepted here, so the step-2 page further down is the one that
        // ticks checkIv before committing.
        CacheHolder.INSTANCE.writeBoolean("ConsignPrivacyChecked", false); // the agreement not yet accepted
        ConsignReleaseAddActivity add = openForm(app);
        ActAddGlovesGoodsBinding form = add.binding;

        // category 箱包/手提包 from the server's tree, which brings its picture slots
        form.actAddGlovesGoodsCategoryItem.performClick();
        // Grid entry 0 is the first subcategory of the first category in the server's tree; its
        // ids come back as cateId 1 and subCateId 11 in the stored goods.
        pick(add, ChooseCateAct.class, cate -> {
            GridView grid = cate.findViewById(R.id.classify_right_frag_gv);
            grid.getAdapter().getView(0, null, grid).performClick();
        });
        // The category brings three picture slots, and the await ends once the slot adapter holds
        // all three.
        TestServer.await(() -> form.shipConsignPic.rvShipItemGoodsInfoPic.getAdapter().getItemCount() == 3);
        pickBrand(add, "Alder");
        // the condition and photo pages are React Native pages: answer them as they would
        form.actAddGlovesGoodsUsageItem.performClick();
        // The condition answer carries code "2", which reaches the stored goods as usageStateId.
        answer(add, new Intent().putExtra("code", "2").putExtra("nameNew", "95新"));
        // the slot grid laid out where it stands, whatever the space the page's layout leaves it
        RecyclerView slots = form.shipConsignPic.rvShipItemGoodsInfoPic;
        // RecyclerView creates view holders only during layout, and the page's own layout may
        // leave the list no room. The grid is therefore measured and laid out by hand at 320×400,
        // so that findViewHolderForAdapterPosition can return slot 0.
        slots.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        slots.layout(0, 0, 320, 400);
        slots.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.rl_ship_item_cate_pic_choose).performClick();
        String photo = picture(app).getPath();
        // Of the three slots answered, only the two with required 1 carry a selectPath. The stored
        // imageUrlList therefore splits into exactly 2 urls, while the third slot has only its
        // position and required 0.
        answer(add, new Intent().putExtra("selectPicList", "[{\"position\":\"正面\",\"required\":1,\"selectPath\":\"" + photo
                + "\",\"showImgUrl\":\"" + photo + "\"},{\"position\":\"背面\",\"required\":1,\"selectPath\":\"" + photo
                + "\",\"showImgUrl\":\"" + photo + "\"},{\"position\":\"五金细节\",\"required\":0}]"));
        TestServer.await(() -> add.requireViewModel().getHasPictures());
        // Laying out again rebinds slot 0 with its new picture, which starts the thumbnail load
        // the next await watches.
        slots.layout(0, 0, 320, 400); // the slot loads its thumbnail, the picture's url + "-s"
        ImageView thumb = slots.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_ship_item_cate_pic);
        // DrawableImageViewTarget here only reads the request Glide tagged on the view, so the
        // await ends when that load has completed.
        TestServer.await(() -> new DrawableImageViewTarget(thumb).getRequest().isComplete());
        form.cellToPrice.getMEtDesc().performClick();
        // Tapping the price opens the custom keyboard dialog. Keys 1, 8, 0, 0 and then confirm
        // enter 1800, the to-hand price that the step-2 hint and the stored 1800.00 are checked
        // against.
        Dialog keyboard = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.soft_keyboard_btn_1, R.id.soft_keyboard_btn_8, R.id.soft_keyboard_btn_0,
                R.id.soft_keyboard_btn_0, R.id.soft_keyboard_btn_confirm}) {
            keyboard.findViewById(key).performClick();
        }
        form.actAddGlovesGoodsMsgEt.setText("配件齐全");

        // The pickers opened above left their intents in the application's started list; clearing
        // them makes the next entry the submit page that commit starts.
        shadowOf(app).clearNextStartedActivities(); // the pickers'
        form.actAddGlovesGoodsCommitBtn.performClick();
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ConsignReleaseSubmitActivity submit = Robolectric.buildActivity(ConsignReleaseSubmitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // step 2: the seller's default address, the first unsold-item option, the price's hint
        TestServer.await(() -> submit.findViewById(R.id.rl_address).isShown());
        assertEquals("示例省 示例市 示例区示例路1号", ((TextView) submit.findViewById(R.id.act_release_gloves_v302_addrTv)).getText().toString());
        ViewGroup tips = submit.findViewById(R.id.ll_tips);
        TextView lastTip = tips.getChildAt(tips.getChildCount() - 1).findViewById(R.id.tv_tip_content);
        // The hint's numbers fit a sale price of 1.15 times the to-hand price: 1800 × 1.15 =
        // 2070.00.
        assertTrue(lastTip.getText().toString().endsWith("按期望到手价¥1800计，预计售价¥2070.00"));
        // Ticks the agreement that was left unaccepted at the start, before committing.
        submit.findViewById(R.id.checkIv).performClick();
        submit.findViewById(R.id.act_release_gloves_v302_commitBtn).performClick();
        // A successful commit starts the result page, which shows up as a new started activity.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        // The result page is opened with the booking number the server stored as its id, and that
        // booking holds state 1 and the default return address.
        JsonObject booking = last(server, "bookings");
        Bundle result = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals("sellResultPage", result.getString("pageName"));
        assertEquals(booking.get("bookingNo").getAsString(), result.getString("id"));
        assertEquals(1, booking.get("state").getAsInt());
        assertEquals("张三", booking.getAsJsonObject("returnAddress").get("recName").getAsString());
        JsonObject goods = last(server, "goods");
        assertEquals("Alder 手提包", goods.get("goodsName").getAsString());
        // Seven stored fields are joined to check them at once: category 1 and subcategory 11 from
        // grid entry 0, and brand 31 from the searched brand. Usage 2 comes from the condition
        // answer, 1800.00 from the keyboard, then the typed description. Last is expiryTreatment
        // 1, with the unsold-item option left at the first one.
        assertEquals("1/11/31/2/1800.00/配件齐全/1", String.join("/", goods.get("cateId").getAsString(), goods.get("subCateId").getAsString(),
                goods.get("brandId").getAsString(), goods.get("usageStateId").getAsString(), goods.get("toHandPrice").getAsString(),
                goods.get("desc").getAsString(), goods.get("expiryTreatment").getAsString()));
        assertEquals(2, goods.get("imageUrlList").getAsString().split(",").length);
        // The submit page finishes itself after a successful booking.
        assertTrue(submit.isFinishing());
    }

    @Test
    public void aWatchOfCategory83AsksItsGoodsParametersAndTheLicence() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ConsignReleaseAddActivity add = openForm(app);
        ActAddGlovesGoodsBinding form = add.binding;

        // 腕表 (83) / 机械表 (26), then a brand: the form asks getSellGoodsParms for the category's parameters
        pickCate(add, 2);
        assertEquals(View.VISIBLE, form.openWatchLayout.getVisibility());
        pickBrand(add, "Alder");

        // The parameter block appears only after the server answers for the category. Series, year
        // and the further rows then show, while the size row stays gone.
        TestServer.await(() -> form.consignGoodParams.bagParmsLayout.getVisibility() == View.VISIBLE);
        SellerBagGoodsParmsLayoutBinding params = form.consignGoodParams.bagParmsLayout.mBinding;
        for (View row : new View[]{params.seriesLayout, params.yearLayout, params.furtherLayout, params.furtherSubTitle}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        assertEquals(View.GONE, params.sizeLayout.getVisibility());
    }

    @Test
    public void shoesListTheirBrands() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        ConsignReleaseAddActivity add = openForm(RuntimeEnvironment.getApplication());

        pickCate(add, 1); // 鞋靴 (2) / 运动鞋
        pickBrand(add, "Cedar");
        // The brand row shows the brand's full display name as the picker returned it, which is
        // longer than the searched text.
        assertEquals("雪松Cedar Lane", add.binding.actAddGlovesGoodsBrandItem.getRightTextView().getText().toString());
    }

    @Test
    public void clothesShowTheSizeNamePickedOnTheChart() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        ConsignReleaseAddActivity add = openForm(RuntimeEnvironment.getApplication());
        pickCate(add, 3); // 服饰 (85) / 外套: a brand brings the size row
        pickBrand(add, "Alder");

        add.binding.consignGoodParams.rlSize.performClick();
        pick(add, ChooseGoodsSizeActV330.class, chart -> {
            ListView rows = chart.findViewById(R.id.act_choose_goods_size_contentLv);
            // The size chart fills from the server, so the await waits for its three rows; row 2
            // is L.
            TestServer.await(() -> rows.getAdapter().getCount() == 3);
            rows.performItemClick(rows.getAdapter().getView(2, null, rows), 2, 2); // L
        });
        // The chart's choice comes back through pick's receiveResult and shows as the size value.
        assertEquals("L", add.binding.consignGoodParams.otherSizeValueTv.getText().toString());
    }

    /** Picks the first subcategory of the category at position in the category page's list. */
    private static void pickCate(ConsignReleaseAddActivity add, int position) {
        add.binding.actAddGlovesGoodsCategoryItem.performClick();
        pick(add, ChooseCateAct.class, cate -> {
            ListView cates = cate.findViewById(R.id.home_classify_frag_lv);
            // Clicking an entry in the left list replaces the right-hand fragment; idling the
            // looper commits that transaction so the new fragment is in the manager.
            cates.performItemClick(cates.getAdapter().getView(position, null, cates), position, position);
            shadowOf(Looper.getMainLooper()).idle();
            java.util.List<androidx.fragment.app.Fragment> shown = cate.getSupportFragmentManager().getFragments();
            // The newest fragment is last in getFragments, the one for the category just clicked;
            // an empty list would throw here.
            GridView grid = shown.get(shown.size() - 1).requireView().findViewById(R.id.classify_right_frag_gv);
            grid.getAdapter().getView(0, null, grid).performClick();
        });
    }

    /**
     * Waits for the side bar, shown once the brand list has loaded, then types the name so the
     * search list fills and clicks its first match. A name with no match leaves no row 0 to click.
     */
    private static void pickBrand(ConsignReleaseAddActivity add, String name) {
        add.binding.actAddGlovesGoodsBrandItem.performClick();
        pick(add, ChooseBrandActV322.class, brand -> {
            TestServer.await(() -> brand.findViewById(R.id.frag_choose_brand_sideBar).isShown());
            ((EditText) brand.findViewById(R.id.act_release_second_hand_v330_inputEt)).setText(name);
            ListView results = brand.findViewById(R.id.frag_choose_brand_searchKeysLv);
            results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        });
    }

    /** Opens the form from its route, once the server's categories have come. */
    private static ConsignReleaseAddActivity openForm(Application app) {
        ARouter.getInstance().build("/startApp/releaseGloves").navigation(app);
        ConsignReleaseAddActivity add = Robolectric.buildActivity(ConsignReleaseAddActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestServer.await(() -> add.requireViewModel().getChooseCateLiveData().get() != null);
        return add;
    }

    /** Starts the picker the form asked for, lets choose pick, and hands its result back. */
    private static <T extends Activity> void pick(Activity form, Class<T> picker, Consumer<T> choose) {
        // Takes the latest started-for-result request off the form's queue. Each call therefore
        // consumes one picker launch, in the order the form made them.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        T screen = Robolectric.buildActivity(picker, asked.intent).setup().get();
        // Idling lets the picker's posted loads and fragment work run before choose touches its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        choose.accept(screen);
        // The picker's own result code and intent are fed back to the form under the original
        // request intent, as Android would deliver them to onActivityResult.
        shadowOf(form).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For pages not built here, delivers RESULT_OK with the given intent against the form's latest
     * request. It then idles so the form applies the result.
     */
    private static void answer(Activity form, Intent result) {
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a real 60×60 PNG into the cache directory, so the picture path handed to the slot
     * points at a loadable file. Every call overwrites the same consign.png.
     */
    private static File picture(Application app) throws Exception {
        File file = new File(app.getCacheDir(), "consign.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns the newest row of the named list, read under the store's monitor, the same lock the
     * tests hold while editing the store. An empty list throws IndexOutOfBoundsException.
     */
    private static JsonObject last(ShopServer server, String list) {
        synchronized (server.store()) {
            JsonElement row = server.store().list(list).get(server.store().list(list).size() - 1);
            return row.getAsJsonObject();
        }
    }

    /** The submit page, opened with the release bean as the add page passes it, lays its form out on screen. */
    @Test
    public void submitPageOpensWithTheReleaseBeanAndShowsItsForm() {
        TestServer.clearActivities();
        TestServer.login(TestServer.start(), "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ConsignReleaseBean bean = new ConsignReleaseBean();
        bean.setCateId("1");
        // Opens the submit page the way the add page does; the started intent is then built into
        // an activity.
        SellerNavigator.openConsignSubmit(bean);
        Intent started = shadowOf(app).getNextStartedActivity();

        // visible() attaches the page to a window, so its views get real sizes and window
        // positions for the checks below.
        ConsignReleaseSubmitActivity activity = Robolectric.buildActivity(ConsignReleaseSubmitActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View address = activity.findViewById(R.id.act_release_gloves_v302_addrLayout);
        View commit = activity.findViewById(R.id.act_release_gloves_v302_commitBtn);
        int[] a = new int[2];
        int[] c = new int[2];
        address.getLocationInWindow(a);
        commit.getLocationInWindow(c);
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        // The address layout must have a height and end at or above the commit button's top, and
        // the button must fit within the decor view's height.
        assertTrue(address.getHeight() > 0 && a[1] + address.getHeight() <= c[1]);
        assertTrue(commit.getHeight() > 0 && c[1] + commit.getHeight() <= windowHeight);
    }

    /** A submit the server fails reloads the page, and the retry still sends the address and option the seller chose. */
    @Test
    public void aFailedSubmitIsRetriedWithTheChosenAddressAndOption() {
        TestServer.clearActivities();
        ShopServer server = TestServer.start();
        TestServer.login(server, "13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // The agreement is accepted in advance, so commit goes ahead without ticking checkIv.
        CacheHolder.INSTANCE.writeBoolean("ConsignPrivacyChecked", true);
        ConsignReleaseBean bean = new ConsignReleaseBean();
        bean.setCateId("1");
        bean.setSubCateId("11");
        bean.setBrandId("31");
        bean.setUsageStateId("2");
        bean.setImageUrlList("consign.png");
        SellerNavigator.openConsignSubmit(bean);
        ConsignReleaseSubmitActivity submit = Robolectric.buildActivity(ConsignReleaseSubmitActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup options = submit.findViewById(R.id.unsalableItemLayout);
        // The two unsold-item options are added once the server answers, and the await waits for
        // both.
        TestServer.await(() -> options.getChildCount() == 2);

        // 李四's address and the second unsold-item option
        submit.findViewById(R.id.act_release_gloves_v302_addrLayout).performClick();
        pick(submit, ChooseAddressAct.class, chooser -> {
            ListView rows = chooser.findViewById(R.id.choose_address_lv);
            TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
            // Row 1 is the second address in the chooser; the click passes no view, only the
            // position and id.
            rows.performItemClick(null, 1, 1);
        });
        // Selects the second option, expected back as expiryTreatment "2".
        options.getChildAt(1).performClick();
        // Without its goods list the server answers the submit with an error (HTTP 500).
        com.google.gson.JsonArray goods;
        synchronized (server.store()) {
            // Removing the goods list under the store's lock makes the server fail the next
            // submit.
            goods = (com.google.gson.JsonArray) server.store().data().remove("goods");
        }
        // The failed submit reloads the page, which rebuilds the option rows; a different first
        // child shows that the reload happened.
        View before = options.getChildAt(0);
        submit.findViewById(R.id.act_release_gloves_v302_commitBtn).performClick();
        TestServer.await(() -> options.getChildAt(0) != before);
        synchronized (server.store()) {
            // Putting the list back lets the retry succeed.
            server.store().data().add("goods", goods);
        }
        submit.findViewById(R.id.act_release_gloves_v302_commitBtn).performClick();
        TestServer.await(submit::isFinishing);

        // Both choices made before the failure survive the reload and reach the stored booking and
        // goods.
        assertEquals("李四", last(server, "bookings").getAsJsonObject("returnAddress").get("recName").getAsString());
        assertEquals("2", last(server, "goods").get("expiryTreatment").getAsString());
    }
}
