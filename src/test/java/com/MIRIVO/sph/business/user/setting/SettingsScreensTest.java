package com.MIRIVO.sph.business.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.business.common.router.seller.SellerNavigator;
import com.MIRIVO.sph.business.user.mine.widget.SettingItemView;
import com.MIRIVO.sph.business.user.setting.deviceinfo.DeviceInfoActivity;
import com.MIRIVO.sph.business.user.setting.devtools.DeveloperTestDialog;
import com.MIRIVO.sph.ui.EditNickNameAct;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.cache.store.CacheHolder;
import shopserver.ShopServer;

/** Settings, device info, nickname and the developer dialog, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        TestServer.clearActivities();
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        TestServer.login(server, "13800000001");
        CacheHolder.INSTANCE.writeString("userInfo", "{\"userId\":10001,\"userName\":\"示例小铺\",\"mobile\":\"13800000001\",\"token\":\""
                + server.store().openSession(server.store().sellerByMobile("13800000001")) + "\"}");
    }

    private Intent nextStarted() {
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void settingsOpenDeviceInfoWithTheSignedInSellersRows() {
        SellerNavigator.openMineSetting();
        MineSetAct settings = launch(MineSetAct.class, nextStarted());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.act_mine_set_logoutBtn).getVisibility());
        // the title bar sits below the status bar
        assertTrue(settings.findViewById(R.id.v_title_bar).getPaddingTop() > 0);

        settings.findViewById(R.id.act_mine_set_device_info_Item).performClick();
        Intent opened = nextStarted();
        assertEquals(DeviceInfoActivity.class.getName(), opened.getComponent().getClassName());
        DeviceInfoActivity info = launch(DeviceInfoActivity.class, opened);
        assertTrue(texts(info.getWindow().getDecorView()).contains("截屏"));
        assertTrue(texts(info.getWindow().getDecorView()).contains("1.0(1) official"));
        LinearLayout rows = info.findViewById(R.id.deviceInfoLayout);
        assertEquals(11, rows.getChildCount());
        assertTrue(texts(rows.getChildAt(9)).contains("13800000001"));

        CacheHolder.INSTANCE.writeString("isLogin", "0");
        info.loadData();
        assertTrue(texts(rows.getChildAt(9)).contains("登录后显示"));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append(' ');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void nicknameIsSavedOnTheServerAndLocally() {
        EditNickNameAct edit = launch(EditNickNameAct.class, new Intent(app, EditNickNameAct.class));
        ((EditText) edit.findViewById(R.id.edit_nick_name_main_inputEt)).setText("  新店名  ");
        edit.findViewById(R.id.edit_nick_name_main_commitBtn).performClick();
        TestServer.await(edit::isFinishing);
        assertEquals("新店名", server.store().sellerByMobile("13800000001").get("userName").getAsString());
        assertEquals("新店名", AppPrefs.INSTANCE.getUserName());
    }

    @Test
    public void profileRouteEditsTheNicknameThroughTheServer() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/startApp/editProfilePage").navigation(app);
        org.robolectric.android.controller.ActivityController<EditProfileActivity> profile =
                Robolectric.buildActivity(EditProfileActivity.class, nextStarted()).setup();
        SettingItemView nickname = profile.get().findViewById(R.id.nickNameItem);
        assertEquals("示例小铺", nickname.getRightTextView().getText().toString());

        nickname.performClick();
        EditNickNameAct edit = launch(EditNickNameAct.class, shadowOf(profile.get()).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.edit_nick_name_main_inputEt)).setText("新店名");
        edit.findViewById(R.id.edit_nick_name_main_commitBtn).performClick();
        TestServer.await(edit::isFinishing);
        profile.pause().resume();
        assertEquals("新店名", nickname.getRightTextView().getText().toString());
        assertEquals("新店名", server.store().sellerByMobile("13800000001").get("userName").getAsString());
    }

    @Test
    public void aNicknameAnotherSellerHasShowsTheServersPopUpAndIsNotSaved() {
        EditNickNameAct edit = launch(EditNickNameAct.class, new Intent(app, EditNickNameAct.class));
        ((EditText) edit.findViewById(R.id.edit_nick_name_main_inputEt)).setText("店员小王");
        edit.findViewById(R.id.edit_nick_name_main_commitBtn).performClick();
        TestServer.await(() -> edit.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm") != null);
        shadowOf(Looper.getMainLooper()).idle();
        androidx.fragment.app.DialogFragment pop = (androidx.fragment.app.DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog_order_confirm");
        assertEquals("昵称已被使用", ((TextView) pop.getDialog().findViewById(com.elravia.base.R.id.tv_title)).getText().toString());
        assertFalse(edit.isFinishing());
        assertEquals("示例小铺", server.store().sellerByMobile("13800000001").get("userName").getAsString());
    }

    @Test
    public void nicknameUnchangedOrTooLongSendsNothing() {
        EditNickNameAct edit = launch(EditNickNameAct.class, new Intent(app, EditNickNameAct.class));
        EditText input = edit.findViewById(R.id.edit_nick_name_main_inputEt);
        input.setText("示例小铺");
        edit.findViewById(R.id.edit_nick_name_main_commitBtn).performClick();
        assertEquals("亲，您未做修改~", ShadowToast.getTextOfLatestToast());
        input.setText("一二三四五六七八九十一");
        edit.findViewById(R.id.edit_nick_name_main_commitBtn).performClick();
        assertEquals("用户名长度应为1~10个字符", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(edit.isFinishing());
        assertEquals("示例小铺", server.store().sellerByMobile("13800000001").get("userName").getAsString());
    }

    @Test
    public void developerDialogWritesTheBaseUrlSetting() {
        MineSetAct settings = launch(MineSetAct.class, new Intent(app, MineSetAct.class));
        DeveloperTestDialog dialog = new DeveloperTestDialog(settings);
        dialog.show();
        EditText host = dialog.findViewById(R.id.et_host);
        assertEquals(server.baseUrl(), host.getText().toString());

        host.setText("http://127.0.0.1:1");
        dialog.onEditorAction(host, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("http://127.0.0.1:1", AppPrefs.INSTANCE.getBaseUrl());
        host.setText("ftp://elsewhere");
        dialog.onEditorAction(host, EditorInfo.IME_ACTION_DONE, null);
        assertEquals("http://127.0.0.1:1", AppPrefs.INSTANCE.getBaseUrl());
    }
}
