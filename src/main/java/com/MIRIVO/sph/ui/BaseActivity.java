/*
 * Common base for app pages. Back presses go through exitPage, which opens SplashActivity before
 * finishing when this page is the only entry in the ExitAppUtils list and MainActivity is not in
 * it; otherwise it just finishes with the exit animation. onDestroy cancels HTTP calls tagged with
 * this page and then drops the page from that list. attachPresenter starts one CountdownTicker per
 * page and gives it a CancelListener.
 */
package com.MIRIVO.sph.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.MIRIVO.sph.business.launch.splash.SplashActivity;
import com.MIRIVO.sph.business.main.MainActivity;
import com.MIRIVO.sph.callback.CancelListener;
import com.MIRIVO.sph.timer.CountdownTicker;
import com.elravia.sp.R;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.StringUtils2;

import androidx.fragment.app.FragmentManager;

public abstract class BaseActivity extends com.garrolia.basekit.base.BaseActivity {

    /**
     * close page
     */
    protected void exitPage() {
        // Example: the list holds only this page (size 1) and no MainActivity, so the splash
        // screen is started. If MainActivity is present, or there are two or more entries, the
        // page just finishes.
        if (!ExitAppUtils.getInstance().containsActivity(MainActivity.class) &&
                ExitAppUtils.getInstance().getList().size() < 2) {
            ExitAppUtils.getInstance().delActivity(this);
            startActivity(new Intent(this, SplashActivity.class));
            overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
            finish();
        } else {
            finish();
            overridePendingTransition(R.anim.activity_exit_in_anim, R.anim.activity_exit_out_anim);
        }
    }

    /** The fragment manager that shows this page's dialogs. */
    protected FragmentManager getDialogHost() {
        return getSupportFragmentManager();
    }

    @Deprecated
    public void initStatusBar() {
        setStatusBarColor(R.color.white);
    }

    @Deprecated
    public void setStatusBarColor(int colorResId) {// 设置状态栏背景色
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(colorResId));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissDialog(Dialog dialog) {
        if (dialog != null) dialog.dismiss();
    }

    private CountdownTicker presenter;

    /**
     * Only the first call does anything, because later calls find the field already non-null. The
     * ticker starts before the listener is set.
     */
    protected void attachPresenter(CancelListener listener) {
        if (presenter == null) {
            presenter = new CountdownTicker();
            presenter.startTicking();
            presenter.setListener(listener);
        }
    }

    protected void detachPresenter() {
        if (presenter != null) presenter.clearListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected void onDestroy() {
        // Requests tagged with this page are cancelled before super.onDestroy. The page leaves the
        // ExitAppUtils list only after teardown.
        HttpClient.getInstance().cancelAll(this);
        super.onDestroy();
        ExitAppUtils.getInstance().delActivity(this);
    }

    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity's onTouchEvent only receives touches that no view consumed, so tapping
        // empty space hides the soft keyboard.
        StringUtils2.hideKeyboard(this);
        return super.onTouchEvent(event);
    }
}
