/*
 * Hosts the app's main screen, where four checkable tab icons switch among four RnFragment pages
 * loaded into one container, and currentTab tracks which one is showing. On start it asks a server
 * endpoint whether to prompt for an upgrade. It also follows any protocol URL, launch target or
 * pending advert from the intent, and selects the tab named by the "tabName" extra. onNewIntent
 * repeats the URL and tab handling. A receiver registered in initView and unregistered in
 * onDestroy handles the login-task, logout and go-login actions: it toggles the red point,
 * forwards logout events and opens login.
 */
package com.MIRIVO.sph.business.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.jpush.android.api.JPushInterface;

import com.MIRIVO.sph.bean.UpdateVersionBean;
import com.MIRIVO.sph.business.rn.RnFragment;
import com.MIRIVO.sph.business.rn.base.BaseRnModule;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.MIRIVO.sph.timer.CountdownTicker;
import com.MIRIVO.sph.ui.DoubleBackExitActivity;
import com.MIRIVO.sph.widget.CheckImageView;
import com.MIRIVO.sph.widget.UpdateDialog;
import com.alibaba.sdk.android.tbrest.utils.StringUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.elravia.base.log.Logger;
import com.elravia.base.ui.view.FragmentKt;
import com.elravia.base.util.AppPrefs;
import com.mitevia.xsutil.DensityUtils;
import com.elravia.sp.R;
import com.garrolia.basekit.bean.AdvBean;
import com.garrolia.basekit.listener.ItemClickListener;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.router.NavigationBuilder;
import com.garrolia.basekit.router.Router;
import com.elravia.base.repository.bean.BaseResponse;
import com.garrolia.basekit.net.okhttp.BaseRequest;
import com.garrolia.basekit.net.okhttp.GetRequest;
import com.garrolia.basekit.net.okhttp.JsonCallback;
import com.garrolia.basekit.utils.StringUtils2;
import com.garrolia.basekit.utils.UriRouter;


import java.util.ArrayList;

/**
 * 主界面
 */
public class MainActivity extends DoubleBackExitActivity implements View.OnClickListener, ItemClickListener {

    /**
     * Handles actions from the filter built in registerActionReceiver; only three actions have a
     * branch here, and any other action leaves the screen unchanged.
     */
    class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if ("com.new.sph.action_login_task_finish".equals(intent.getAction())) {
                    // The red point shows only when the sender set "key_is_show" to true; an
                    // intent without the extra hides it.
                    boolean isShow = intent.getBooleanExtra("key_is_show", false);
                    mRedPointView.setVisibility(isShow ? View.VISIBLE : View.GONE);
                } else if ("com.MIRIVO.sph.action_logout".equals(intent.getAction())) {
                    // With the "logout" tag onItemClick2 matches no branch, so the red point is
                    // cleared directly on the next line.
                    onItemClick2(null, "logout", 0);
                    mRedPointView.setVisibility(View.GONE);
                    // After logout, sends the unread-message action to its listeners and passes a
                    // "logout" event to the React Native side through BaseRnModule.
                    sendBroadcast(new Intent("com.MIRIVO.sph.action_yx_unread_msg"));
                    BaseRnModule.Companion.sendEvent("logout");
                } else if ("com.MIRIVO.sph.go_login".equals(intent.getAction())) {
                    // Posting to the decor view runs login later on the main thread's queue, after
                    // onReceive has returned.
                    getWindow().getDecorView().post(new Runnable() {
                        @Override
                        public void run() {
                            LoginManager.INSTANCE.login(MainActivity.this);
                        }
                    });
                }
            }
        }
    }


    /**
     * Indexed 0 to 3 in the same order as fragments and the iv_main_tab01 to iv_main_tab04 views;
     * filled in onNormalCreate.
     */
    private CheckImageView[] tabViews;
    private ImageView mRedPointView;

    /**
     * Stays null until initFragments runs, and showFragment and the keyboard listener index into
     * it, so both depend on that call having happened.
     */
    private Fragment[] fragments = null;

    /**
     * Index of the visible tab, 0 to 3; onClick compares against it so tapping the selected tab
     * does nothing.
     */
    private int currentTab = 0;

    private ActionReceiver actionReceiver;
    /**
     * Holds the last upgrade answer from checkUpdate; while it is null, showUpdatePrompt treats
     * the answer as no update.
     */
    private UpdateVersionBean updateVersion;

    private ArrayList<View.OnTouchListener> onTouchListeners = new ArrayList<>();

    @Override
    protected void initView() {
        registerActionReceiver();
        // Tags crash reports with the stored user id before the layout is inflated.
        CrashReport.setUserId(AppPrefs.instance.getUserId());
        setContentView(R.layout.activity_main);

    }

    /**
     * Only the "hidePoint" tag has an effect, and that effect is hiding the red point.
     */
    @Override
    public void onItemClick2(View v, String tag, int position) {
        if (StringUtils2.isEqual(tag, "hidePoint")) {
            mRedPointView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadData() {
        checkUpdate();
        handleProtocolUrl();
        // "next" is an activity class name started directly; it wins over the pending advert, so
        // an intent carrying both opens only "next".
        String next = getIntent().getStringExtra("next");
        AdvBean advBean = (AdvBean) getIntent().getSerializableExtra("INTENT_PENDDING_ACTION");
        if (!TextUtils.isEmpty(next)) {
            Intent intent = new Intent();
            intent.setClassName(this, next);
            startActivity(intent);
        } else if (advBean != null) {
            // If buildAdvertJump returns null, the advert is dropped without any navigation.
            NavigationBuilder navigationBuilder = UriRouter.buildAdvertJump(this, advBean);
            if (navigationBuilder != null) {
                navigationBuilder.putString("title", advBean.getTitle());
                Router.getInstance().navigate(navigationBuilder);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Each case checks the new tab, unchecks the old one and then switches. For example, with
        // currentTab at 2, tapping tab01 checks tabViews[0], unchecks tabViews[2] and shows
        // fragments[0].
        switch (view.getId()) {
            case R.id.iv_main_tab01:
                if (currentTab != 0) {
                    tabViews[0].setChecked(true);
                    tabViews[currentTab].setChecked(false);
                    showFragment(currentTab, 0);
                }
                break;
            case R.id.iv_main_tab02:
                if (currentTab != 1) {
                    tabViews[1].setChecked(true);
                    tabViews[currentTab].setChecked(false);
                    showFragment(currentTab, 1);
                }
                break;
            case R.id.iv_main_tab03:
                if (currentTab != 2) {
                    tabViews[2].setChecked(true);
                    tabViews[currentTab].setChecked(false);
                    showFragment(currentTab, 2);
                }
                break;
            case R.id.iv_main_tab04:
                if (currentTab != 3) {
                    tabViews[3].setChecked(true);
                    tabViews[currentTab].setChecked(false);
                    showFragment(currentTab, 3);
                }
                break;
            default:
                break;
        }

    }

    private void showFragment(int currentIndex, int nextIndex) {
        // Once the activity is finishing no fragment transaction is made, and currentTab keeps its
        // old value.
        if (isFinishing()) {
            return;
        }
        FragmentKt.showHideFragment(this, fragments[nextIndex]);
        currentTab = nextIndex;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops all CountdownTicker timers and drops the broadcast receiver when the screen is
        // destroyed.
        CountdownTicker.cancelAll();
        unregisterActionReceiver();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleProtocolUrl and handleTabIntent read getIntent(), so without setIntent they would
        // keep seeing the first launch intent.
        setIntent(intent);
        // 跳转到tab页
        handleProtocolUrl();
        handleTabIntent();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the push registration id each time the screen resumes.
        Logger.logInfo("JPush RegistrationID:" + JPushInterface.getRegistrationID(this));
    }

    private void checkUpdate() {
        BaseRequest request = ApiClient.postRequest("/shop/app/upgrade/prompt");
        // The request is tied to this activity; a successful answer replaces updateVersion and the
        // prompt is evaluated again.
        request.setContext(this);
        ((GetRequest) request).execute(new JsonCallback<BaseResponse<UpdateVersionBean>>() {
            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(int code, BaseResponse<UpdateVersionBean> response) {
                // If getData is null, showUpdatePrompt falls into its else branch and clears the
                // need-to-update flag.
                updateVersion = response.getData();
                showUpdatePrompt();
            }
        });
    }


    /**
     * 窗口获得焦点时监听键盘变化并调整各页面布局高度
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 监听键盘高度
        DensityUtils.Companion.observeKeyboard(this, new DensityUtils.OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isOpen, int keyBoardHeight) {
                for (int i = 0; i < 4; i++) {
                    ((RnFragment) fragments[i]).adjustLayoutHeight();
                }

            }
        });
    }


    @Override
    protected void onNormalCreate() {
        // Tab views must exist before initFragments and handleTabIntent, since both pass tabViews
        // entries to onClick.
        tabViews = new CheckImageView[4];
        tabViews[0] = (CheckImageView) findViewById(R.id.iv_main_tab01);
        tabViews[1] = (CheckImageView) findViewById(R.id.iv_main_tab02);
        tabViews[2] = (CheckImageView) findViewById(R.id.iv_main_tab03);
        tabViews[3] = (CheckImageView) findViewById(R.id.iv_main_tab04);
        for (CheckImageView msgTab : tabViews) {
            msgTab.setOnClickListener(this);
        }
        mRedPointView = (ImageView) findViewById(R.id.activity_main_redPointIv);
        initFragments();
        // 根据intent选中tab
        handleTabIntent();
    }


    private void initFragments() {
        fragments = new Fragment[4];
        // Each page name matches a "tabName" value accepted by handleTabIntent.
        fragments[0] = RnFragment.Companion.newInstance("consolePage");
        fragments[1] = RnFragment.Companion.newInstance("marketPage");
        fragments[2] = RnFragment.Companion.newInstance("sellHomePage");
        fragments[3] = RnFragment.Companion.newInstance("minePage");
        // Hands all four fragments to the R.id.fragment container at once.
        FragmentKt.loadFragments(this, R.id.fragment, 0, fragments);
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout, with currentTab starting at 0. The first click switches to
                // sellHomePage and the second returns to consolePage, so each of those two pages
                // has been shown once.
                onClick(tabViews[2]);
                onClick(tabViews[0]);
            }
        });
    }

    private boolean showUpdatePrompt() {
        boolean isPrompt = false;
        // Prompts only when the answer's appId equals this app's id and prompt is 1; any other
        // answer, including null, clears the stored need-to-update flag.
        if (updateVersion != null && StringUtils2.getAppId().equals(updateVersion.appId) && 1 == updateVersion.prompt) {
            AppPrefs.instance.setNeedToUpdate(true);
            // The need-to-update flag stays set even when desc or url is empty, but showing the
            // dialog and returning true need both fields.
            if (!TextUtils.isEmpty(updateVersion.desc) && !TextUtils.isEmpty(updateVersion.url)) {
                isPrompt = true;
                Dialog dialog = new UpdateDialog(MainActivity.this, updateVersion);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
            }
        } else {
            AppPrefs.instance.setNeedToUpdate(false);
        }
        return isPrompt;
    }

    private void handleTabIntent() {
        String next = getIntent().getStringExtra("tabName");
        // A missing or empty "tabName" leaves the current tab unchanged.
        if (StringUtils.isEmpty(next)) {
            return;
        }
        switch (next) {
            case "consolePage":
                onClick(tabViews[0]);
                break;
            case "marketPage":
                onClick(tabViews[1]);
                break;
            case "sellHomePage":
                onClick(tabViews[2]);
                break;
            case "minePage":
                onClick(tabViews[3]);
                break;
            // Any name outside the four pages selects the first tab.
            default:
                onClick(tabViews[0]);
        }
    }

    /**
     * 处理协议页面跳转
     */
    private void handleProtocolUrl() {
        String url = getIntent().getStringExtra("protocolUrl");
        if (!TextUtils.isEmpty(url)) {
            // If buildUrlJump returns null, the URL is ignored.
            NavigationBuilder navigationBuilder = UriRouter.buildUrlJump(this, url);
            if (navigationBuilder != null) {
                // CLEAR_TOP removes activities above an existing instance of the target, and
                // NEW_TASK lets the router start it in its own task.
                navigationBuilder.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Router.getInstance().navigate(navigationBuilder);
            }
        }
    }


    private void registerActionReceiver() {
        try {
            // The null check keeps repeated calls from registering a second receiver.
            if (actionReceiver == null) {
                actionReceiver = new ActionReceiver();
                IntentFilter filter = new IntentFilter("com.MIRIVO.sph.action_login");
                filter.addAction("com.new.sph.action_login_task_finish");
                filter.addAction("com.MIRIVO.sph.action_logout");
                filter.addAction("com.MIRIVO.sph.go_login");
                filter.addAction("com.MIRIVO.sph.action_like");
                registerReceiver(actionReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterActionReceiver() {
        try {
            if (actionReceiver != null) {
                // Exceptions here are printed and swallowed, so onDestroy carries on after a
                // failed unregister.
                unregisterReceiver(actionReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
