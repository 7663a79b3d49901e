/*
 * Abstract base screen that fixes the startup order for subclasses. onCreate registers the
 * activity with ExitAppUtils, styles the system bars and injects ARouter fields. It then runs
 * initData and initView, and either onRestrictedCreate or onNormalCreate plus loadData, chosen by
 * deferredInit. onDestroy cancels HttpClient requests tagged with this activity and undoes the
 * registration. showNoPermissionPage swaps the whole content view for a no-permission notice whose
 * title bar appears only when title is set.
 */
package com.garrolia.basekit.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.base.ui.CommonTitleBar;
import com.elravia.base.util.AppPrefs;
import com.garrolia.basekit.R;
import com.garrolia.basekit.net.okhttp.HttpClient;
import com.garrolia.basekit.reporterror.ExitAppUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 限制进入页面
     */
    public boolean deferredInit = false;

    /**
     * Shown in the no-permission page's title bar; left empty, the bar is hidden.
     */
    public String title="";
    
    public String extraTitle;

    /**
     * Reports only the login flag stored in AppPrefs; subclasses pair it with
     * showNoPermissionPage.
     */
    public boolean hasPermission() {
        return AppPrefs.instance.isLoggedIn();
    }

    /**
     * Replaces whatever content view was set with a full-size container holding the notice layout,
     * so calling it after initView discards that layout.
     */
    public void showNoPermissionPage() {
        FrameLayout container = new FrameLayout(this);
        container.setLayoutParams(new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        
        View root = LayoutInflater.from(this).inflate(R.layout.no_sp_permission_layou, null);

        CommonTitleBar barTitle = root.findViewById(R.id.vTitleBar);
        // With a title, the bar gets a back button wired to onBackPressed, and the system bars are
        // styled with the bar as their title bar; without one, the bar is hidden.
        if (!TextUtils.isEmpty(title)) {
            barTitle.withTitle(title);
            barTitle.withBackAction();
            barTitle.setOnActionNav((bar, action) -> {
                // 自定义重写返回方法
                onBackPressed();
                return null;
            });
            barTitle.setVisibility(View.VISIBLE);
            barTitle.setBackgroundColor(getResources().getColor(R.color.c_ffffff));
            barTitle.commit();
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .titleBar(barTitle)
                .init();
        } else {
            barTitle.setVisibility(View.GONE);
        }
        
        TextView descTxt = root.findViewById(R.id.no_permission_desc);
        setPermissionDescription(descTxt);

        container.addView(root);
        setContentView(container);
    }

    private void setPermissionDescription(TextView textView) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(
                "可能原因：\n" +
                        "1、当前商户未开通此权限\n" +
                        "2、当前账号的商户角色未开通此权限，请联系当前商户超级管理员，通过【我的-设置-商户信息-角色权限管理】进行角色权限设置");
        //参数值参照上方字符串长度。
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#999999"));
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#666666"));
        // The offsets are fixed character positions in the literal above: grey up to 52, darker
        // grey from 52 to 79, bold from 51 to 79. Changing the text means recounting them, and an
        // end past the text length makes setSpan throw.
        spannable.setSpan(colorSpan0, 0, 52, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpan1, 52, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 51, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    protected void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    public void openActivityForResult(Class<?> pClass, int requestCode) {
        startActivityForResult(new Intent(this, pClass), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dropping the saved fragment state before super.onCreate stops FragmentActivity from
        // recreating the old fragments on restore; done after super, it would be too late.
        if (savedInstanceState != null) {
            // FragmentActivity keeps its fragments under this key inside the SavedStateRegistry's
            // bundle, so that is where the stale fragments are dropped.
            Bundle registryState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
            if (registryState != null) {
                registryState.remove("android:support:fragments");
            }
        }
        ExitAppUtils.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
        initImmersionBar();
        ARouter.getInstance().inject(this);
        initData();
        initView();
        // deferredInit is read only after initData and initView, so a subclass can still set it
        // there; when true, loadData is skipped and onRestrictedCreate runs instead.
        if (deferredInit) {
            this.onRestrictedCreate();
        } else {
            this.onNormalCreate();
            loadData();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the HttpClient requests tagged with this activity and removes it from the
        // ExitAppUtils list that onCreate added it to.
        HttpClient.getInstance().cancelAll(this);
        ExitAppUtils.getInstance().delActivity(this);
    }

    protected void initData() {
    }

    protected abstract void initView();

    protected abstract void loadData();

    protected void onRestrictedCreate() {
    }

    protected void onNormalCreate() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.currentTimeMillis();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent is ignored silently; otherwise the custom enter and exit animations are
        // applied right after starting.
        if (intent != null) {
            super.startActivityForResult(intent, requestCode);
            overridePendingTransition(R.anim.activity_start_int_anim, R.anim.activity_start_out_anim);
        }
    }

    public void initImmersionBar() {
        // Same bar styling as the no-permission page, but with no title bar to pad.
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .titleBar(null)
            .init();
    }


}
