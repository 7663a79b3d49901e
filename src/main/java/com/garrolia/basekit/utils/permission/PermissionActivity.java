/*
 * Short-lived activity that performs one permission-related request and reports its outcome
 * through a PermissionResultCallback held in a static field. Each static start method stores the
 * callback and launches this activity with an operation code; onCreate reads that code and either
 * asks for runtime permissions, opens a permission settings screen, or opens the
 * install-unknown-apps settings. The answer arrives in onRequestPermissionsResult or
 * onActivityResult, which invoke the stored callback and finish the activity. Because the callback
 * slot is shared, starting a second request before the first returns replaces the first caller's
 * callback.
 */
package com.garrolia.basekit.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.M)
public class PermissionActivity extends AppCompatActivity {

    static final String KEY_INPUT_PERMISSIONS = "KEY_INPUT_PERMISSIONS";
    static final String KEY_INPUT_OPERATION = "KEY_INPUT_OPERATION";

    /**
     * These codes both select the operation in onCreate and serve as request codes, so
     * onActivityResult can tell which screen returned.
     */
    private static final int REQUEST_PERMISSION = 1;
    private static final int REQUEST_PERMISSION_SETTING = 2;
    private static final int REQUEST_UNKNOWN_SOURCES = 3;

    private static PermissionResultCallback callback;

    public static void startRequestPermissions(Activity activity, PermissionResultCallback callback, String... permissions) {
        PermissionActivity.callback = callback;
        final Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(KEY_INPUT_OPERATION, REQUEST_PERMISSION);
        intent.putExtra(KEY_INPUT_PERMISSIONS, permissions);
        activity.startActivity(intent);
    }

    /**
     * Unlike the other starters, this accepts any Context and carries no permission list.
     */
    public static void startPermissionEditor(Context context, PermissionResultCallback callback) {
        PermissionActivity.callback = callback;
        final Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_INPUT_OPERATION, REQUEST_PERMISSION_SETTING);
        context.startActivity(intent);
    }

    public static void startUnknownSourcesRequest(Activity activity, PermissionResultCallback callback) {
        PermissionActivity.callback = callback;
        final Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(KEY_INPUT_OPERATION, REQUEST_UNKNOWN_SOURCES);
        activity.startActivity(intent);
    }

    private void openAppDetailsSettings() {
        startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", getPackageName(), null)), REQUEST_PERMISSION_SETTING);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void openUnknownSourcesSettings() {
        Uri packageUri = Uri.parse("package:" + getPackageName());
        startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri), REQUEST_UNKNOWN_SOURCES);
    }

    private Intent buildPermissionEditorIntent() {
        String packageName = getPackageName();
        // Manufacturer names are matched exactly. One brand gets an explicit component only below
        // Android N and null otherwise, another gets a vendor action, and every other device gets
        // null and falls back to the standard app details screen.
        switch(Build.MANUFACTURER) {
            case "Meizu":
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.N ?
                        new Intent("com.meizu.safe.security.SHOW_APPSEC")
                                .putExtra("packageName", packageName)
                                .setComponent(new ComponentName("com.meizu.safe",
                                        "com.meizu.safe.security.AppSecActivity")) : null;
            case "Xiaomi":
                return new Intent("miui.intent.action.APP_PERM_EDITOR")
                        .putExtra("extra_pkgname", packageName);
        }
        return null;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.O)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionResultCallback callback = PermissionActivity.callback;
        if (callback != null) {
            // The settings screen returns no useful result code, so the install permission is read
            // fresh from PackageManager.
            if (requestCode == REQUEST_UNKNOWN_SOURCES) {
                boolean result = getPackageManager().canRequestPackageInstalls();
                callback.onResult(result, null);
                finish();
            } else {
                // Returning from a permission settings screen always reports false here; callers
                // recheck the permission state themselves.
                callback.onResult(false, null);
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // An absent operation extra defaults to 0, which matches no case, so nothing is requested.
        switch (intent.getIntExtra(KEY_INPUT_OPERATION, 0)) {
            case REQUEST_PERMISSION:
                final String[] permissions = intent.getStringArrayExtra(KEY_INPUT_PERMISSIONS);
                // A missing permission array finishes at once without invoking the callback.
                if (permissions != null) {
                    requestPermissions(permissions, REQUEST_PERMISSION);
                } else {
                    finish();
                }
                break;
            case REQUEST_PERMISSION_SETTING:
                Intent appIntent = buildPermissionEditorIntent();
                if (appIntent != null) {
                    // Starting a vendor intent that no activity handles throws, so the generic app
                    // details screen is opened instead.
                    try {
                        startActivityForResult(appIntent, REQUEST_PERMISSION_SETTING);
                    } catch (Exception e) {
                        openAppDetailsSettings();
                    }
                } else {
                    openAppDetailsSettings();
                }
                break;
            case REQUEST_UNKNOWN_SOURCES:
                openUnknownSourcesSettings();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The activity finishes even without a callback, so it does not stay open over the caller.
        if (callback != null) {
            boolean granted = true;
            List<String> deniedPermissions = null;
            // grantResults is indexed in parallel with permissions. The denied list stays null
            // when nothing is denied, e.g. two grants give (true, null), while one denial gives
            // (false, [that permission]).
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (deniedPermissions == null) {
                        deniedPermissions = new ArrayList<>();
                    }
                    deniedPermissions.add(permissions[i]);
                    granted = false;
                }
            }
            callback.onResult(granted, deniedPermissions);
        }
        finish();
    }
}
