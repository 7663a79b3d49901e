package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.MIRIVO.sph.bean.ChooseBrandBean;
import com.MIRIVO.sph.bean.ChooseTypeBean;
import com.MIRIVO.sph.bean.FilterBean;
import com.MIRIVO.sph.bean.FilterCellBean;
import com.MIRIVO.sph.bean.SubBrandBean;
import com.MIRIVO.sph.util.UpLoadUtils;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.garrolia.basekit.router.NavigationBuilder;
import com.garrolia.basekit.router.RouteMap;
import com.garrolia.basekit.router.Router;
import com.garrolia.basekit.net.okhttp.StringCallback;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import shopserver.ShopServer;

/** The pickers of releasing goods, opened by their native:// routes, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReleasePickersTest {

    private ShopServer server;
    private Application app;

    /**
     * Runs before each test: a fresh server with a logged-in session, plus the routes the pickers
     * are opened by.
     */
    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        TestServer.login(server, "13800000001");
        app = RuntimeEnvironment.getApplication();
        // RouteRegistry (in with the last area) registers these native:// routes at start.
        for (Class<?> screen : new Class<?>[]{ChooseTypeFromServerAct.class, ChooseBrandFromServerAct.class,
                ChooseBrandActV322.class, ChooseCateAct.class, ChooseGoodsSizeActV330.class, CameraPreviewAct.class}) {
            // The route key is the fixed prefix plus the simple class name, mapped to the full
            // class name that the router starts.
            RouteMap.register("native://app/ui/" + screen.getSimpleName(), screen.getName());
        }
    }

    /** Opens the route as the app does and starts the activity it asked for. */
    private <T extends Activity> T open(Class<T> screen, NavigationBuilder route) {
        // The router starts the activity through the application, so its intent is read from the
        // application's shadow.
        Router.getInstance().navigate(route);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the work posted while the activity started, before the test reads its views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(ListView list, int position) {
        // Uses a freshly made row and the position as id to fire the list's OnItemClickListener,
        // with no layout needed.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void typePickerListsTheFirstLevelCategoriesAndReturnsThePickedOne() {
        ChooseTypeFromServerAct act = open(ChooseTypeFromServerAct.class,
                new NavigationBuilder("native://app/ui/ChooseTypeFromServerAct"));
        ListView list = act.findViewById(R.id.activity_choose_typeLv);
        // The adapter is set only once the server's categories have come back.
        TestServer.await(() -> list.getAdapter() != null);

        assertEquals(4, list.getAdapter().getCount());
        // Position 1 is the second first-level category, which comes back with id "2".
        click(list, 1);

        ShadowActivity shadow = shadowOf(act);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The picked category comes back as a Parcelable "type" extra.
        ChooseTypeBean type = shadow.getResultIntent().getParcelableExtra("type");
        assertEquals("2", type.getId());
        assertEquals("鞋靴", type.getName());
    }

    @Test
    public void couponBrandPickerSortsBrandsByLetterAndReturnsThePickedOne() {
        ChooseBrandFromServerAct act = open(ChooseBrandFromServerAct.class,
                new NavigationBuilder("native://app/ui/ChooseBrandFromServerAct"));
        ListView list = act.findViewById(R.id.activity_choose_brandLv);
        TestServer.await(() -> list.getAdapter() != null);

        // Four groups come back from the server.
        assertEquals(4, list.getAdapter().getCount());
        // the server's groups come back sorted by the pinyin of each name
        assertEquals("Alder", ((ChooseBrandBean) list.getAdapter().getItem(0)).getName());
        assertEquals("Other", ((ChooseBrandBean) list.getAdapter().getItem(3)).getName());
        // Position 2 is brand 34, filed under letter C.
        click(list, 2);

        ChooseBrandBean brand = shadowOf(act).getResultIntent().getParcelableExtra("brand");
        assertEquals("34", brand.getId());
        assertEquals("C", brand.getSortLetter());
    }

    @Test
    public void brandPickerSearchesBothNamesAndReturnsTheBrand() {
        ChooseBrandActV322 act = open(ChooseBrandActV322.class,
                new NavigationBuilder("native://app/ui/ChooseBrandActV322").putString("key_cate_id", "1"));
        // The side bar is shown once the brand list for category 1 has loaded.
        TestServer.await(() -> act.findViewById(R.id.frag_choose_brand_sideBar).getVisibility() == View.VISIBLE);

        ((EditText) act.findViewById(R.id.act_release_second_hand_v330_inputEt)).setText("雪");
        // The search list is checked right after setText, with no wait, so the filter is expected
        // to run as the text changes.
        ListView results = act.findViewById(R.id.frag_choose_brand_searchKeysLv);
        // the Chinese name matches; brand "33" (other) is always offered as well
        assertEquals(2, results.getAdapter().getCount());
        // The first result is the brand whose Chinese name matched.
        click(results, 0);

        // This picker returns a Serializable SubBrandBean, unlike the Parcelable of the coupon
        // picker.
        SubBrandBean brand = (SubBrandBean) shadowOf(act).getResultIntent().getSerializableExtra("brand");
        assertEquals("34", brand.getBrandId());
        assertEquals("C", brand.getSortLetter());
    }

    @Test
    public void brandPickerReloadedAfterAFailedChineseListShowsTheHotBrandsOnce() {
        // nine hot brands fill the header; these have no Chinese letter, so the Chinese list fails
        for (int i = 0; i < 7; i++) {
            JsonObject hot = new JsonObject();
            hot.addProperty("brandId", String.valueOf(40 + i));
            hot.addProperty("name", "Hot" + i);
            hot.addProperty("chName", "热" + i);
            hot.addProperty("hot", true);
            // Added to the store before the picker opens, so its first load already includes them.
            server.store().list("brands").add(hot);
        }
        ChooseBrandActV322 act = open(ChooseBrandActV322.class,
                new NavigationBuilder("native://app/ui/ChooseBrandActV322").putString("key_cate_id", "1"));
        View sideBar = act.findViewById(R.id.frag_choose_brand_sideBar);
        TestServer.await(() -> sideBar.getVisibility() == View.VISIBLE);
        ListView list = ((PullToRefreshListView) act.findViewById(R.id.frag_choose_brand_lv)).getRefreshableView();
        // A first layout attaches the list with its header before the Chinese tab is tried.
        layout(list);

        act.findViewById(R.id.frag_publish_choose_brand_header_ChineseBtn).performClick();
        View retry = act.findViewById(R.id.net_err_imageView);
        // The failed Chinese list shows the network error image, and that image is the retry
        // control.
        TestServer.await(() -> retry.getVisibility() == View.VISIBLE);
        retry.performClick();
        // The reload after the retry is complete once the side bar shows again.
        TestServer.await(() -> sideBar.getVisibility() == View.VISIBLE);

        // The reload must not add a second header, and the list must still lay out with the header
        // it has.
        assertEquals(1, list.getHeaderViewsCount());
        layout(list);
    }

    private static void layout(View view) {
        // Exact 1080 by 1920 specs give the list a fixed size, so it creates and places its rows
        // and headers.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void categoryPickerReturnsTheSubCategoryWithItsCategory() throws Exception {
        FilterCellBean bag = new FilterCellBean();
        bag.setLabel("双肩包");
        bag.setValue("11");
        FilterBean cate = new FilterBean();
        cate.setSearchName("箱包");
        cate.setLabels(new ArrayList<>(java.util.List.of(bag)));
        // Set by reflection because the picked sub-category's cate id is copied from this field.
        Field cateNo = FilterBean.class.getDeclaredField("cateNo"); // filled from the server's JSON
        cateNo.setAccessible(true);
        cateNo.set(cate, "1");
        ArrayList<FilterBean> cates = new ArrayList<>(java.util.List.of(cate));
        ChooseCateAct act = open(ChooseCateAct.class,
                new NavigationBuilder("native://app/ui/ChooseCateAct").putSerializable("key_cate", cates));

        GridView grid = act.findViewById(R.id.classify_right_frag_gv);
        // The cell is made from the grid's adapter, and clicking it relies on the listener the
        // adapter put on the cell itself.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("双肩包", ((TextView) cell.findViewById(R.id.classify_right_item_labelTv)).getText().toString());
        cell.performClick();

        FilterCellBean picked = (FilterCellBean) shadowOf(act).getResultIntent().getSerializableExtra("type");
        assertEquals("11", picked.getValue());
        // The result joins the sub-category's own value with the cate id of the category it
        // belongs to.
        assertEquals("1", picked.getCateId());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
    }

    @Test
    public void sizePickerReturnsTheChosenSizeOfTheGivenCountry() {
        ChooseGoodsSizeActV330 act = open(ChooseGoodsSizeActV330.class,
                new NavigationBuilder("native://app/ui/ChooseGoodsSizeActV330").putString("key_cate_id", "2")
                        .putString("key_subcate_id", "21").putString("key_flag", "eu").putBoolean("key_edit_mode", true));
        ListView list = act.findViewById(R.id.act_choose_goods_size_contentLv);
        // Three rows: the head plus the two sizes of this chart.
        TestServer.await(() -> list.getAdapter().getCount() == 3);

        // row 0 is the head; the European chart was chosen by key_flag
        click(list, 2);

        Intent result = shadowOf(act).getResultIntent();
        assertEquals("s2", result.getStringExtra("key_size_position"));
        assertEquals("39.5", result.getStringExtra("key_country_size_name"));
        // The chosen country flag comes back unchanged with the size.
        assertEquals("eu", result.getStringExtra("key_flag"));
    }

    @Test
    public void sizePickerWithoutAChartShowsTheServersMessage() {
        ChooseGoodsSizeActV330 act = open(ChooseGoodsSizeActV330.class,
                new NavigationBuilder("native://app/ui/ChooseGoodsSizeActV330").putString("key_cate_id", "9"));
        ListView list = act.findViewById(R.id.act_choose_goods_size_contentLv);
        // The list shows one row while it waits too: wait for the server's answer in it.
        TestServer.await(() -> list.getAdapter().getCount() == 1
                && texts(list.getAdapter().getView(0, null, list)).contains("该品类暂无尺码表"));
    }

    @Test
    public void cameraPreviewShowsThePhotoAndConfirms() throws Exception {
        // The photo must exist before the screen opens, since its path goes in as KEY_CAMERA_PATH.
        File photo = picture("shot.png");
        CameraPreviewAct act = open(CameraPreviewAct.class,
                new NavigationBuilder("native://app/ui/CameraPreviewAct").putString("KEY_CAMERA_PATH", photo.getPath()));
        // A non-null drawable shows that the file was decoded and shown.
        assertNotNull(((android.widget.ImageView) act.findViewById(R.id.camerapre_iv)).getDrawable());

        act.findViewById(R.id.camerapre_okBtn).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        // Confirming sets RESULT_OK and finishes the screen.
        assertTrue(act.isFinishing());
    }

    @Test
    public void uploadToolSendsTheCompressedPicture() throws Exception {
        // A one-element array lets the anonymous callback hand its answer back to the test.
        String[] body = new String[1];
        UpLoadUtils.uploadFile(picture("goods.png"), new StringCallback() {
            @Override
            public void onSuccess(int code, String response) {
                body[0] = response;
            }

            @Override
            public void onFailure(int code, String message) {
                // A failure is stored with a prefix, so the assertion below fails and prints the
                // failure message.
                body[0] = "failed " + message;
            }
        });
        // Waits for either callback, so a failure ends the wait too.
        TestServer.await(() -> body[0] != null);

        // The response must hold the server's upload path; body[0] is the assertion message, so a
        // failure shows what came back.
        assertTrue(body[0], body[0].contains(server.baseUrl() + "/files/upload-"));
    }

    private File picture(String name) throws Exception {
        // Written in the cache directory under the given name, replacing any earlier file with
        // that name.
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String texts(View view) {
        // A TextView gives its own text; any other view that is not a group gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            // Joins the children's texts depth-first, putting '|' after each one, so contains
            // checks whole texts as substrings.
            for (int i = 0; i < group.getChildCount(); i++) sb.append(texts(group.getChildAt(i))).append('|');
        }
        return sb.toString();
    }
}
