/*
 * Settings screen that labels its SettingItemView rows and routes each tap to another page, a
 * dialog or a background task. onNormalCreate must bind the views before loadData, which labels
 * them, wires listeners, builds the title bar and then the status bar, and starts a background
 * cache-size scan that may trigger an automatic clear. Both cache tasks hold the activity only
 * weakly and skip UI work once it is finishing or destroyed. A single clickCount field is shared
 * by the title, back, channel-view and row taps as a hidden tap counter.
 */
package com.MIRIVO.sph.business.user.setting;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.MIRIVO.sph.business.user.login2.DeviceInfoRouter;
import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.MIRIVO.sph.business.user.mine.widget.SettingItemView;
import com.MIRIVO.sph.business.user.setting.devtools.DeveloperTestDialog;
import com.MIRIVO.sph.ui.SlidingMenuActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.base.ext.ToastExtKt;
import com.elravia.base.net.ApiConfig;
import com.elravia.base.annotation.PageName;
import com.elravia.base.ui.CommonTitleBar;
import com.elravia.base.ui.widget.OrderConfirmDialogLauncher;
import com.elravia.base.util.AppInfo;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.utils.FileUtils;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.ToastUtils;
import com.garrolia.basekit.utils.UserSessionUtils;
import com.garrolia.basekit.utils.ViewUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 【设置】页面
 */
@PageName("设置页")
@Route(path = "/startApp/mineSettingPage")
public class MineSetAct extends SlidingMenuActivity implements View.OnClickListener {
    private SettingItemView userAgreementItem;
    private SettingItemView aboutItem;
    private SettingItemView cleanCacheItem;
    private SettingItemView unregisterItem;
    private SettingItemView versionInfoItem;
    private SettingItemView editItem;
    private SettingItemView changeBaseUrlItem;
    private SettingItemView deviceInfoItem;
    private CommonTitleBar titleBar;
    private TextView logoutBtn;
    /**
     * Title taps increment the counter while the debug row is not shown, and channel-view taps
     * increment it up to 6. Any row click resets it to 0.
     */
    private int clickCount = 0;

    private void initStatusBar2() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor(R.color.c_f4f4f4);
        immersionBar.statusBarDarkFont(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.navigationBarColor(R.color.white);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.titleBar(titleBar);
        immersionBar.init();
    }

    private void initTitleBar() {
        titleBar = findViewById(R.id.v_title_bar);
        titleBar.withTitle("设置");
        // Title taps count only while the debug base-URL row is not shown; the lambda returns null
        // to satisfy a value-returning callback.
        titleBar.setOnTitleClick(s -> {
            if (!changeBaseUrlItem.isShown()) {
                clickCount += 1;
            }
            return null;
        });
        titleBar.withBackAction();
        // When exactly 5 title taps have accumulated, back resets the counter and the page stays
        // open; any other count resets it and leaves. Example: four taps then back exits, while
        // five taps then back stays, and a second back exits because the count is then 0.
        titleBar.setOnActionNav((bar, s) -> {
            //点击5次
            if (clickCount == 5) {
                clickCount = 0;
            } else {
                clickCount = 0;
                exitPage();
            }
            return null;
        });
        titleBar.commit();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.act_mine_set);
    }

    @Override
    protected void exitPage() {
        // The page finishes first, then the custom exit animation pair replaces the default
        // transition.
        finish();
        overridePendingTransition(R.anim.activity_exit_in_anim,
                R.anim.activity_exit_out_anim);
    }

    @Override
    protected void loadData() {
        // The size scan starts first, but its result is delivered on the UI thread, so it can only
        // arrive after the rest of this method has run.
        new CacheSizeTask(this).execute();
        // The developer row starts hidden but keeps its click listener, which opens
        // DeveloperTestDialog if the row is ever shown.
        changeBaseUrlItem.setVisibility(View.GONE);
        changeBaseUrlItem.setOnClickListener(this);
        // initTitleBar must run before initStatusBar2 so titleBar is non-null when it is handed to
        // ImmersionBar.
        initTitleBar();
        initStatusBar2();
        aboutItem.setItemName("商户信息");//商户信息
        userAgreementItem.setItemName("用户协议");
        cleanCacheItem.setItemName("清除缓存");
        unregisterItem.setItemName("账号注销");
        editItem.setItemName("账号安全");
        deviceInfoItem.setItemName("信息检测");
        versionInfoItem.setItemName("版本信息 V" + StringUtils2.getVersionName());
        versionInfoItem.hideRightImage();
        aboutItem.setOnClickListener(this);
        userAgreementItem.setOnClickListener(this);
        cleanCacheItem.setOnClickListener(this);
        unregisterItem.setOnClickListener(this);
        aboutItem.setOnClickListener(this);
        findViewById(R.id.changeMerchant).setOnClickListener(this);
        logoutBtn.setOnClickListener(this);
        editItem.setOnClickListener(this);
        deviceInfoItem.setOnClickListener(this);

        // The update badge and logout button reflect AppPrefs values read once here; nothing on
        // this page refreshes them if those values change while it is open.
        if (AppPrefs.instance.isNeedToUpdate()) {
            versionInfoItem.setUpdateImgVisibility(View.VISIBLE);
        } else {
            versionInfoItem.setUpdateImgVisibility(View.GONE);
        }

        if (AppPrefs.instance.isLoggedIn()) {
            logoutBtn.setVisibility(View.VISIBLE);
        } else {
            logoutBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Any row tap clears the hidden tap counter.
        clickCount = 0;
        switch (view.getId()) {
            case R.id.act_mine_set_aboutItem:
                // 商户信息
                RouterNavigator.openRnPage("merchantInfoPage", new HashMap<>());
                break;

            case R.id.userAgreementItem: //用户协议
                RouterNavigator.openWebView("https://static.shop.example/activity/note/45.html", "用户协议");
                break;
            case R.id.act_mine_set_cleanCache_Item: //清除缓存
                // The loading indicator shown here is hidden by ClearCacheTask.onPostExecute,
                // provided the activity still exists then.
                ViewUtils.showLoading(this, false);
                new ClearCacheTask(this).execute();
                break;
            case R.id.act_mine_set_unregister_Item: //账号注销
                // Unregister opens a web page under the current API base URL when hasPermission
                // passes; otherwise the login flow starts instead.
                if (hasPermission()) {
                    RouterNavigator.openWebPage(ApiConfig.getBaseUrl() + "/SP/unregister.html");
                } else {
                    LoginManager.INSTANCE.login(this);
                }
                break;
            case R.id.act_mine_set_changeBaseUrlItem:
                //debug base url
                new DeveloperTestDialog(this).show();
                break;
            case R.id.changeMerchant:
                HashMap<String, String> params = new HashMap<>();
                params.put("fromPage", "Setting");
                RouterNavigator.openRnPage("selectMerchantPage", params);
                break;
            case R.id.act_mine_set_device_info_Item:
                DeviceInfoRouter.INSTANCE.openDeviceInfo();
                break;
            case R.id.act_mine_set_logoutBtn:
                // Logout happens only through the dialog's right button; the left button just
                // cancels. The callbacks return null for their value-returning interfaces.
                OrderConfirmDialogLauncher.show(getSupportFragmentManager(), builder -> {
                    builder.setTitle("是否确定退出登录");
                    builder.setLeftText("取消");
                    builder.setRightButton("确定退出", () -> {
                        UserSessionUtils.logout();
                        return null;
                    });
                    return null;
                });
                break;
            case R.id.act_mine_set_editItem:
                SellerNavigator.openEditProfile();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNormalCreate() {
        aboutItem = findViewById(R.id.act_mine_set_aboutItem);
        userAgreementItem = findViewById(R.id.userAgreementItem);
        cleanCacheItem = findViewById(R.id.act_mine_set_cleanCache_Item);
        unregisterItem = findViewById(R.id.act_mine_set_unregister_Item);
        versionInfoItem = findViewById(R.id.act_mine_set_versionInfoItem);
        editItem = findViewById(R.id.act_mine_set_editItem);
        changeBaseUrlItem = findViewById(R.id.act_mine_set_changeBaseUrlItem);
        logoutBtn = findViewById(R.id.act_mine_set_logoutBtn);
        deviceInfoItem = findViewById(R.id.act_mine_set_device_info_Item);
        // Each tap on the channel view adds to the shared counter; at 6 or more it shows the
        // UMENG_CHANNEL metadata value in a long toast and resets. Row taps in between reset the
        // count, and title taps also add to it.
        findViewById(R.id.check_channel).setOnClickListener(v -> {
            clickCount++;
            if (clickCount >= 6) {
                ToastExtKt.longToast(this, StringUtils2.getMetaData("UMENG_CHANNEL"));
                clickCount = 0;
            }
        });
    }

    /**
     * Sums the sizes of the internal cache, the external cache and two named external directories
     * off the UI thread. Either named directory is skipped when its path comes back empty.
     */
    private static class CacheSizeTask extends AsyncTask<Void, Void, Long> {

        /**
         * The weak reference keeps a running task from holding the activity in memory after the
         * activity closes.
         */
        private final WeakReference<MineSetAct> activityRef;

        private CacheSizeTask(MineSetAct activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Long doInBackground(Void... voids) {
            String externalCachePath = FileUtils.getExternalDirPath("tempdata");
            String externalCacheQTPath = FileUtils.getExternalDirPath("cache_data");
            long cacheSize = FileUtils.getFolderSize(new File(FileUtils.getInternalCachePath(null)));
            cacheSize += FileUtils.getFolderSize(new File(FileUtils.getExternalCachePath(null)));
            if (!TextUtils.isEmpty(externalCachePath)) {
                cacheSize += FileUtils.getFolderSize(new File(externalCachePath));
            }
            if (!TextUtils.isEmpty(externalCacheQTPath)) {
                cacheSize += FileUtils.getFolderSize(new File(externalCacheQTPath));
            }
            return cacheSize;
        }

        @Override
        protected void onPostExecute(Long cacheSize) {
            MineSetAct activity = activityRef.get();
            // Late results for an activity that is gone or closing are dropped.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            // Only the right-hand text's colour changes here; the size value itself is used just
            // for the threshold check.
            activity.cleanCacheItem.getRightTextView().setTextColor(StringUtils2.getColor(R.color.e));
            // 缓存大于500M，自动清除
            double clearCacheSize = 500.00;
            // Dividing bytes by 1,048,576 gives mebibytes. For example, 629,145,600 bytes is 600,
            // which exceeds 500, so the loading indicator shows and a clear starts automatically.
            // A 400 MiB result only updates the colour.
            if (cacheSize / 1.048576E06 > clearCacheSize) {
                ViewUtils.showLoading(activity, false);
                new ClearCacheTask(activity).execute();
            }
        }
    }

    /**
     * Deletes the same four locations CacheSizeTask measures, again skipping empty named paths.
     * Back on the UI thread, it then hides the loading indicator, clears the right-hand text and
     * shows a success toast.
     */
    private static class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        private final WeakReference<MineSetAct> activityRef;

        private ClearCacheTask(MineSetAct activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            FileUtils.deleteDir(new File(FileUtils.getInternalCachePath(null)));
            FileUtils.deleteDir(new File(FileUtils.getExternalCachePath(null)));
            String cacheDir = FileUtils.getExternalDirPath("tempdata");
            if (!TextUtils.isEmpty(cacheDir)) {
                FileUtils.deleteDir(new File(cacheDir));
            }
            String cacheDirQT = FileUtils.getExternalDirPath("cache_data");
            if (!TextUtils.isEmpty(cacheDirQT)) {
                FileUtils.deleteDir(new File(cacheDirQT));
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            MineSetAct activity = activityRef.get();
            // If the activity is gone by this point, this task never hides the loading indicator
            // and no toast appears.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            ViewUtils.hideLoading(activity);
            activity.cleanCacheItem.getRightTextView().setText(null);
            ToastUtils.showToast("清除成功");
        }
    }
}
