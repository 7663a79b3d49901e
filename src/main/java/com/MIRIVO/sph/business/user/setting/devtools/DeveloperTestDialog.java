/*
 * Builds a developer dialog that switches the backend environment, edits the stored API base URL,
 * clears stored data and Glide's disk cache, lowers Glide's log level and opens system settings
 * screens. The constructor wires the views and pre-selects the radio that matches the stored base
 * URL. It then installs a listener that stores the API URL, H5 URL and environment name and
 * refreshes both network clients. Button clicks go through onClick and the host field's Done key
 * through onEditorAction, with results written into noticeText.
 */
package com.MIRIVO.sph.business.user.setting.devtools;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideContext;
import com.google.android.material.textfield.TextInputEditText;
import com.elravia.base.net.NetConfig;
import com.elravia.base.net.RetrofitClient;
import com.elravia.base.util.AppPrefs;
import com.elravia.sp.R;
import com.garrolia.basekit.api.ApiClient;
import com.garrolia.basekit.utils.FileUtils;
import com.garrolia.basekit.utils.LogUtils;
import app.cache.store.CacheHolder;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Developer test panel: switches the server environment, resets local data,
 * and adjusts Glide logging and disk cache.
 */
@SuppressLint("SetTextI18n")
public class DeveloperTestDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * Result area; environment changes, the reset button and both Glide actions replace its text
     * before adding their message.
     */
    private TextView noticeText;
    private RadioGroup envRadioGroup;

    public DeveloperTestDialog(Context context) {
        super(context, R.style.Theme_AppCompat_Light_Dialog);
        setContentView(R.layout.developer_for_test);
        noticeText = findViewById(R.id.tv_notice);
        envRadioGroup = findViewById(R.id.envRadioGroup);

        final Button adbBtn = findViewById(R.id.cb_adb);
        findViewById(R.id.btn_reset_pref).setOnClickListener(this);
        findViewById(R.id.btn_go_setting).setOnClickListener(this);
        findViewById(R.id.btn_glide_log).setOnClickListener(this);
        findViewById(R.id.btn_glide_cache).setOnClickListener(this);
        // Prefilled with the stored base URL, with the cursor placed after the last character.
        final EditText hostEdt = (TextInputEditText) findViewById(R.id.et_host);
        final TextView btnGetRegistrationId = findViewById(R.id.registrationIdTv);
        String baseUrl = AppPrefs.INSTANCE.getBaseUrl();
        hostEdt.setText(baseUrl);
        hostEdt.setSelection(baseUrl.length());
        hostEdt.setOnEditorActionListener(this);

        // ADB counts as enabled when the setting is above 0, and 0 is assumed if it is absent;
        // only the label depends on this.
        boolean enabled = (Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0);
        if (enabled) {
            adbBtn.setText("adb已开启，去开发者页面");
        }
        adbBtn.setOnClickListener(this);
        // Runs before the change listener is installed, so pre-checking a radio here stores
        // nothing and refreshes no client.
        checkEnvRadio(baseUrl);
        // Maps the checked radio to an API host, an H5 host and an environment name; an id
        // matching none of the four stores three empty strings.
        envRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String selectedEnv = "";
            String h5Url = "";
            String selectedBaseUrl = "";
            if (checkedId == R.id.devRb) {
                selectedEnv = "http://api-dev.rd.market.example";
                h5Url = "http://h5-dev.rd.market.example";
                selectedBaseUrl = "debug";
            } else if (checkedId == R.id.fatRb) {
                selectedEnv = "http://api-fat.rd.market.example";
                h5Url = "http://h5-fat.rd.market.example";
                selectedBaseUrl = "qa";
            } else if (checkedId == R.id.uatRb) {
                selectedEnv = "http://api-uat.rd.market.example";
                h5Url = "http://h5-uat.rd.market.example";
                selectedBaseUrl = "pre";
            } else if (checkedId == R.id.releaseRb) {
                selectedEnv = "http://api.market.example";
                h5Url = "http://h5.market.example";
                selectedBaseUrl = "http_release";
            }
            AppPrefs.INSTANCE.setBaseUrl(selectedEnv);
            AppPrefs.INSTANCE.setH5BaseUrl(h5Url);
            NetConfig.h5BaseUrl = h5Url;
            AppPrefs.INSTANCE.setEnv(selectedBaseUrl);

            // Posted to run after this callback returns, by which time the new URLs are already in
            // the preferences and in NetConfig.
            envRadioGroup.post(() -> {
                RetrofitClient.Companion.resetBaseUrl();
                ApiClient.refreshBaseUrl();
                final RadioButton radioButton = findViewById(checkedId);
                showEnvResult((radioButton.getText().toString()));
            });
        });
    }

    /**
     * Deletes only the cache subdirectory, e.g. the directory named cache inside getCacheDir(),
     * and reports either the path or the exception.
     */
    private void clearGlideCache(View v) {
        noticeText.setText("操作结果提示");
        final File cacheDir = v.getContext().getCacheDir();

        try {
            FileUtils.deleteRecursively(new File(cacheDir, "cache"));
            noticeText.append("\n  Glide已清除位于" + cacheDir.getPath() + "/cache 下的所有缓存文件");
        } catch (Exception e) {
            e.printStackTrace();
            noticeText.append("\n  清除Glide缓存文件失败" + e);
        }
    }

    /**
     * Matches by host suffix, so a stored URL with a trailing slash or path matches none and
     * leaves every radio unchecked. The release suffix cannot match the rd hosts, so the branch
     * order does not change the result.
     */
    private void checkEnvRadio(String baseUrl) {
        if (baseUrl.endsWith("api-dev.rd.market.example")) {
            final RadioButton radioButton = findViewById(R.id.devRb);
            radioButton.setChecked(true);
        } else if (baseUrl.endsWith("api-fat.rd.market.example")) {
            final RadioButton radioButton = findViewById(R.id.fatRb);
            radioButton.setChecked(true);
        } else if (baseUrl.endsWith("api-uat.rd.market.example")) {
            final RadioButton radioButton = findViewById(R.id.uatRb);
            radioButton.setChecked(true);
        } else if (baseUrl.endsWith("api.market.example")) {
            final RadioButton radioButton = findViewById(R.id.releaseRb);
            radioButton.setChecked(true);
        }
    }

    private void resetGlideLog(View v) {
        noticeText.setText("操作结果提示");
        try {
            // Reflectively clear the final flag of GlideContext.logLevel and set it to Log.ERROR
            Glide glide = Glide.get(v.getContext());
            // getGlideContext is looked up by name; if the Glide build lacks it, the lookup throws
            // and lands in the catch.
            Method getGlide = glide.getClass().getDeclaredMethod("getGlideContext");
            getGlide.setAccessible(true);
            GlideContext mEngine = (GlideContext) getGlide.invoke(glide);
            Class<?> glideContextClass = mEngine.getClass();

            Field logLevel = glideContextClass.getDeclaredField("logLevel");
            logLevel.setAccessible(true);
            // FINAL is cleared through Field's own accessFlags field: the current flags are
            // logged, then replaced with logLevel's modifiers minus the FINAL bit.
            Field f = Field.class.getDeclaredField("accessFlags");
            f.setAccessible(true);
            LogUtils.log("onEditorAction", "修饰符 value：" + ((Integer) f.get(logLevel)).intValue());
            f.setInt(logLevel, logLevel.getModifiers() & ~Modifier.FINAL);

            // Written into the live GlideContext instance, so the change lasts only for this
            // process.
            logLevel.set(mEngine, Log.ERROR);
            noticeText.append("\nGlide日志已重置为error级别即时生效，线上环境默认是error级别，无需设置。此设置在杀死应用或冷启动时会失效");
        } catch (Exception e) {
            e.printStackTrace();
            noticeText.append("\n 重置失败" + e);
        }

    }

    private void showEnvResult(String env) {
        noticeText.setText("操作提示");
        noticeText.append("\n当前环境为：" + env + "，即时生效");
    }

    /**
     * Tries the standard action, then an explicit Settings component, then a string action; each
     * failure is printed before the next attempt, and nothing is shown if all three fail.
     */
    private void openDeveloperSettings(@NonNull Context context) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                final ComponentName cn = new ComponentName("com.android.settings",
                        "com.android.settings.DevelopmentSettings");
                final Intent intent = new Intent();
                intent.setComponent(cn);
                intent.setAction("android.intent.action.View");
                context.startActivity(intent);
            } catch (Exception e2) {
                e2.printStackTrace();
                try {
                    Intent intent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                    context.startActivity(intent);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset_pref) {
            CacheHolder.clear();

            noticeText.setText("操作结果提示:\n UserData已经clear");
            noticeText.append("\n AppData已clear");
        } else if (v.getId() == R.id.btn_glide_log) {
            resetGlideLog(v);
        } else if (v.getId() == R.id.btn_glide_cache) {
            clearGlideCache(v);
        } else if (v.getId() == R.id.btn_go_setting) {
            final Intent intent = new Intent();
            // NEW_TASK lets the start succeed when the context is not an Activity; the package URI
            // opens this app's details page.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", v.getContext().getPackageName(), null);
            intent.setData(uri);
            v.getContext().startActivity(intent);
        } else {
            openDeveloperSettings(v.getContext());
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            final String host = v.getText().toString();
            if (host.startsWith("http://")) {
                AppPrefs.INSTANCE.setBaseUrl(host);
            }
            return true;
        }
        return false;
    }
}
