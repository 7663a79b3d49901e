package com.MIRIVO.sph.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.MIRIVO.sph.adapter.ChooseAddressAdapter;
import com.MIRIVO.sph.bean.AddressInfoBean;
import com.MIRIVO.sph.business.common.ui.ChoiceAreaActivity;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** The address list, add/edit/delete and the area picker, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AddressScreensTest {

    private ShopServer server;
    private Application app;

    @After
    public void settle() {
        TestServer.settle();
    }

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.login(server, "13800000001");
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private JsonArray addresses() {
        return server.store().list("addresses");
    }

    private JsonObject address(String id) {
        for (int i = 0; i < addresses().size(); i++) {
            if (addresses().get(i).getAsJsonObject().get("addressId").getAsString().equals(id)) return addresses().get(i).getAsJsonObject();
        }
        return null;
    }

    @Test
    public void listShowsTheAddressesAndPickingOneReturnsIt() {
        ChooseAddressAct list = launch(ChooseAddressAct.class, new Intent(app, ChooseAddressAct.class).putExtra("addrInfoBean", "801"));
        ListView rows = list.findViewById(R.id.choose_address_lv);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(null, 0, 0);
        ShadowActivity shadow = shadowOf(list);
        assertEquals(1, shadow.getResultCode());
        assertEquals("801", ((AddressInfoBean) shadow.getResultIntent().getSerializableExtra("key_addr_data")).getAddressId());
        assertTrue(list.isFinishing());
    }

    @Test
    public void settingADefaultFromTheRowMenuLeavesOneDefault() {
        ChooseAddressAct list = launch(ChooseAddressAct.class, new Intent(app, ChooseAddressAct.class));
        ListView rows = list.findViewById(R.id.choose_address_lv);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        ChooseAddressAdapter adapter = (ChooseAddressAdapter) rows.getAdapter();
        View row = adapter.getView(1, null, rows);
        adapter.onItemLongClick(rows, row, 1, 1);
        row.findViewById(R.id.iv_item01).performClick();
        TestServer.await(() -> address("802").get("isDefault").getAsInt() == 1);
        assertEquals(0, address("801").get("isDefault").getAsInt());
    }

    @Test
    public void addingWithThePickedAreaMakesTheNewAddressTheOnlyDefault() {
        ChooseAddressAct list = launch(ChooseAddressAct.class, new Intent(app, ChooseAddressAct.class).putExtra("key_can_cehck", false));
        TestServer.await(() -> ((ListView) list.findViewById(R.id.choose_address_lv)).getAdapter() != null);
        list.findViewById(R.id.choose_address_list_foot_addBtn).performClick();
        AddNewAddressAct add = launch(AddNewAddressAct.class, shadowOf(app).getNextStartedActivity());

        add.findViewById(R.id.add_new_address_item3_right).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        ChoiceAreaActivity picker = launch(ChoiceAreaActivity.class, opened);
        // The server's provinces less Hong Kong, Macau and Taiwan, which the picker leaves out.
        assertEquals(2, pick(picker, "北京市"));
        pick(picker, "北京城区");
        pick(picker, "东城区");
        assertTrue(picker.isFinishing());
        shadowOf(add).receiveResult(opened, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ((EditText) add.findViewById(R.id.add_new_address_item1_right)).setText("李四");
        ((EditText) add.findViewById(R.id.add_new_address_item2_right)).setText("13900000002");
        ((EditText) add.findViewById(R.id.add_new_address_item4_right)).setText("示例路2号");
        add.findViewById(R.id.add_new_address_saveBtn).performClick();
        TestServer.await(add::isFinishing);

        assertEquals(291, shadowOf(add).getResultCode());
        assertEquals(3, addresses().size());
        JsonObject added = addresses().get(2).getAsJsonObject();
        assertEquals("110100", added.get("cityId").getAsString());
        assertEquals("北京市 北京城区 东城区", added.get("city").getAsString());
        assertEquals(1, added.get("isDefault").getAsInt());
        assertEquals(0, address("801").get("isDefault").getAsInt());
    }

    @Test
    public void editingAndDeletingTheDefaultAddress() {
        AddressInfoBean other = new Gson().fromJson(address("802"), AddressInfoBean.class);
        AddNewAddressAct edit = launch(AddNewAddressAct.class, new Intent(app, AddNewAddressAct.class).putExtra("key_addr_bean", other));
        ((EditText) edit.findViewById(R.id.add_new_address_item4_right)).setText("新路3号");
        edit.findViewById(R.id.add_new_address_saveBtn).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("新路3号", address("802").get("address").getAsString());
        assertEquals("1101", address("802").get("cityId").getAsString());

        AddressInfoBean bean = new Gson().fromJson(address("801"), AddressInfoBean.class);
        AddNewAddressAct delete = launch(AddNewAddressAct.class, new Intent(app, AddNewAddressAct.class).putExtra("key_addr_bean", bean));
        delete.findViewById(R.id.top_bar_rightTextBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.garrolia.basekit.R.id.dialog_sph_btn_right).performClick();
        TestServer.await(delete::isFinishing);
        assertTrue(shadowOf(delete).getResultIntent().getBooleanExtra("isDelete", false));
        assertEquals(1, addresses().size());
        // the server's progress: an address is still on file
        Intent progress = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            progress = "com.MIRIVO.sph.action_user_progress".equals(sent.getAction()) ? sent : progress;
        }
        assertEquals(1, progress.getIntExtra("key_user_progress", 0));
        assertEquals(1, address("802").get("isDefault").getAsInt());
    }

    @Test
    public void theEditButtonComesBackWhenAnEmptyListGetsItsFirstAddress() {
        JsonObject saved = address("801");
        while (addresses().size() > 0) addresses().remove(0);
        ChooseAddressAct list = launch(ChooseAddressAct.class, new Intent(app, ChooseAddressAct.class).putExtra("key_can_cehck", false));
        View edit = list.findViewById(R.id.top_bar_rightTextBtn);
        TestServer.await(() -> edit.getVisibility() == View.INVISIBLE);

        list.findViewById(R.id.tv_add_address).performClick();
        addresses().add(saved); // as the add screen saves it
        shadowOf(list).receiveResult(shadowOf(app).getNextStartedActivity(), 291, new Intent());
        ListView rows = list.findViewById(R.id.choose_address_lv);
        TestServer.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        assertEquals(View.VISIBLE, edit.getVisibility());
    }

    @Test
    public void aLocateWithoutAnAddressEndsSoTheNextTapLocatesAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        AddNewAddressAct add = launch(AddNewAddressAct.class, new Intent(app, AddNewAddressAct.class));
        // the location stand-in reports a fix without province, city and district
        for (int tap = 0; tap < 2; tap++) {
            add.findViewById(R.id.add_new_address_localBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("定位失败,请手动选择地址", ShadowToast.getTextOfLatestToast());
            assertNull(add.getSupportFragmentManager().findFragmentByTag("LoadingFragment"));
        }
    }

    /** Clicks the area of that name once the picker lists it; returns how many areas it lists. */
    private static int pick(ChoiceAreaActivity picker, String name) {
        RecyclerView list = picker.findViewById(R.id.activity_add_areaListView);
        TestServer.await(() -> row(list, name) != null);
        int listed = list.getChildCount();
        row(list, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return listed;
    }

    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.item_text_choose_addr_tv);
            if (name.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
