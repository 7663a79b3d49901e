/*
 * Launch screen that gets the user's consent, warms up a React Native instance and then sends the
 * user on. loadData shows the authorization dialog until consent is stored, and otherwise calls
 * routeWhenReactReady. preloadReactPage starts "preLaunchPage" in an off-screen ReactRootView and
 * calls routeWhenReactReady again once the React context is initialized. Routing happens only when
 * RnManager reports an instance manager; it then opens login, shop selection or MainActivity.
 * Accepting the dialog stores consent, initializes the SDKs and then preloads, so in that case
 * routing waits for the React context callback.
 */
package com.MIRIVO.sph.business.launch.splash;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.MIRIVO.sph.business.common.router.RouterNavigator;
import com.MIRIVO.sph.business.common.router.seller.SellerNavigator;
import com.MIRIVO.sph.business.launch.authorize.AuthorizeDialog;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.business.rn.base.RnManager;
import com.MIRIVO.sph.business.user.login.LoginManager;
import com.MIRIVO.sph.ui.BaseActivity;
import com.MIRIVO.sph.ui.SphApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.elravia.base.XsBaseApplication;
import com.elravia.base.ui.widget.OrderConfirmDialog;
import com.elravia.base.util.AppPrefs;
import com.elravia.base.util.MiteVia;
import com.elravia.sp.R;

import app.cache.store.CacheHolder;

public class SplashActivity extends BaseActivity {
    /**
     * Checked in order: a logged-out user goes to login. A logged-in user whose cached
     * "isSelectedShop" is not "1", including when it is missing, goes to shop selection. Everyone
     * else goes to MainActivity with the splash transition.
     */
    private void routeAfterLaunch() {
        if (!AppPrefs.instance.isLoggedIn()) { // 登录注册
            LoginManager.INSTANCE.login(this);
        } else if (!"1".equals(CacheHolder.instance.readString("isSelectedShop"))) { //选店（没有选过店）
            SellerNavigator.instance.openSplashSelectMerchant();
        } else { //首页
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.activity_splash_enter, R.anim.activity_splash_exit);
        }
    }

    /**
     * fetchGlobalConfig runs on every call, including calls that return without routing because no
     * instance manager exists yet.
     */
    private void routeWhenReactReady() {
        SplashConfigManager.INSTANCE.fetchGlobalConfig();
        if (RnManager.INSTANCE.hasInstanceManager()) {
            routeAfterLaunch();
        }
    }

    private void preloadReactPage() {
        // Returns before consent, since onSubmit calls this again after storing it.
        if (!AppPrefs.instance.isSplashAuthorized()) return;
        // Posting to the decor view runs this after the current main-thread work, so
        // setContentView in initView finishes first; the check inside skips creating a second
        // instance manager.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (RnManager.INSTANCE.hasInstanceManager()) return;
                ReactInstanceManager reactInstanceManager = RnManager.INSTANCE.getInstanceManager(MiteVia.AppInfo.getApplication(), SplashActivity.this);
                ReactRootView rootView = new ReactRootView(SplashActivity.this);
                rootView.startReactApplication(reactInstanceManager, "preLaunchPage");
                reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext reactContext) {
                        // The listener removes itself, so one context initialization triggers only
                        // one routing attempt.
                        reactInstanceManager.removeReactInstanceEventListener(this);
                        routeWhenReactReady();
                    }
                });
            }
        });
    }


    private void showAuthorizeDialog() {
        AuthorizeDialog dialog = AuthorizeDialog.newInstance();
        dialog.setListener(new AuthorizeDialog.AuthorizeListener() {
            @Override
            public void onSubmit() {
                // Consent is stored before preloadReactPage, which returns early unless
                // isSplashAuthorized holds.
                AppPrefs.instance.setSplashAuthorizeReaded("1");
                XsBaseApplication.getInstance().initSdk();
                SphApplication.getInstance().initThirdParty();
                preloadReactPage();
            }

            @Override
            public void onCancel() {
                OrderConfirmDialog orderConfirmDialog = OrderConfirmDialog.newInstance();
                orderConfirmDialog.setTitle("您需要同意《注册协议》和《隐私政策》才能使用我们的服务");
                orderConfirmDialog.setLeftText("仍不同意");
                // The lambdas return null because the dialog's listeners take a Kotlin function
                // returning Unit; "仍不同意" closes the splash, while "去同意" only dismisses this
                // confirm dialog.
                orderConfirmDialog.setLeftClickListener(() -> {
                    finish();
                    return null;
                });
                orderConfirmDialog.setRightText("去同意");
                orderConfirmDialog.setRightClickListener(() -> {
                    orderConfirmDialog.dismiss();
                    return null;
                });
                orderConfirmDialog.show(getSupportFragmentManager(), "dialog_order_confirm");

            }

            @Override
            public void onKeyBack() {
                finish();
            }

            @Override
            public void onAgreementClick(String url, String type) {
                String title = "";
                // type must not be null because equals is called on it; values other than "1" and
                // "2" open the page with an empty title.
                if (type.equals("1")) {
                    title = "星辰用户注册协议";
                } else if (type.equals("2")) {
                    title = "星辰用户隐私条款";
                }
                RouterNavigator.instance.openWebView(url, title);
            }
        });
        // Back and outside touches don't dismiss the dialog; its onKeyBack handler finishes the
        // activity instead.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "SplashAuthorizeDialog");
    }


    @Override
    protected void initView() {
        //预加载某个页面
        preloadReactPage();
        // The root is a full-screen RelativeLayout with the splash bitmap as its background, built
        // in code without a layout file.
        RelativeLayout rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundResource(R.drawable.main_bitmap_splash_bg);
        setContentView(rootLayout);
    }

    @Override
    protected void onNormalCreate() {
    }

    @Override
    protected void loadData() {
        if (!AppPrefs.instance.isSplashAuthorized()) {
            showAuthorizeDialog();
        } else {
            routeWhenReactReady();
        }
    }

    /**
     * Left empty so back presses are ignored on the splash screen.
     */
    @Override
    public void onBackPressed() {
    }
}
