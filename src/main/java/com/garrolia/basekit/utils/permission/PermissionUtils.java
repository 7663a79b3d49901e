/*
 * Helpers that check runtime permissions and, when needed, route requests through
 * PermissionActivity, adapting its PermissionResultCallback into simpler flows. Checks use the
 * platform permission APIs, while requests for runtime permissions, install permission and the
 * settings editor each start PermissionActivity with a wrapping callback. The phone-state flow
 * invokes GrantCallback.onGranted whichever way the user answers, and the editor flow rechecks
 * phone state on return and requests it again if still missing. A flag kept in CacheHolder makes
 * the first isPermissionPermanentlyDenied call return false.
 */
package com.garrolia.basekit.utils.permission;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.cache.store.CacheHolder;

import java.util.List;

public class PermissionUtils {

    private static final String[] phoneStatePermissions = {Manifest.permission.READ_PHONE_STATE};

    public interface GrantCallback {
        void onGranted();
    }

    /**
     * 申请权限，结束后回调 callback
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static void requestWithCallback(Activity activity, GrantCallback callback, String... permissions) {
        // Every outcome ends in onGranted: both denied branches, whether only READ_PHONE_STATE was
        // refused or something else, call it just like the granted branch.
        PermissionActivity.startRequestPermissions(activity, new PermissionResultCallback() {
            @Override
            public void onResult(boolean granted, List<String> deniedPermissions) {
                if (!granted) {
                    if (deniedPermissions != null && deniedPermissions.size() == 1 && deniedPermissions.get(0).equals(Manifest.permission.READ_PHONE_STATE)) {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    } else {
                        callback.onGranted();
                    }

                } else {
                    if (callback != null) {
                        callback.onGranted();
                    }
                }
            }
        }, permissions);
    }

    /**
     * 打开权限编辑页面，返回后检查电话状态权限
     * @param context 非 Activity 时返回后不做任何处理
     */
    public static void requestPermissionEditor(Context context, GrantCallback callback) {
        // The granted flag from PermissionActivity is ignored; phone-state permission is checked
        // directly after the settings screen closes.
        PermissionActivity.startPermissionEditor(context, new PermissionResultCallback() {
            @Override
            public void onResult(boolean granted, List<String> deniedPermissions) {
                // With a non-Activity context nothing happens on return and the callback never
                // runs.
                if (context instanceof Activity) {
                    if (hasPhoneStatePermission((Activity) context)) {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    } else {
                        requestPhoneStatePermission((Activity) context, callback);
                    }
                }
            }
        });
    }

    /**
     * 权限是否被永久拒绝
     * - 注意返回true之前，需要调用 ActivityCompat.requestPermissions 进行过至少一次权限申请。这是由于
     * ActivityCompat.shouldShowRequestPermissionRationale 只有在权限被至少申请过一次的情况下，才会有判断意义
     * @return true 拒绝且不再询问（未授权）
     *         false
     *         其他可申请状况
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static boolean isPermissionPermanentlyDenied(Activity activity, String permission) {
        //是否第一次初始化权限
        boolean firstInitPermission = (CacheHolder.instance.readBoolean("isFirstInitPermission") != null ? CacheHolder.instance.readBoolean("isFirstInitPermission") : false);
        //首次调用时清除标记并返回 false
        if(firstInitPermission) {
            // Clearing the flag means only the first call after it is set returns false; later
            // calls check the real permission state.
            CacheHolder.instance.writeBoolean("isFirstInitPermission", false);
            return false;
        } else {
            // Denied with no rationale expected counts as permanently denied, as after the user
            // chose not to be asked again.
            return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }

    /**
     * 是否已拥有全部权限
     */
    public static boolean hasPermissions(Activity activity, String... permissions) {
        // Below Android M, or with a null array, permissions count as granted; an empty array also
        // yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean hasPhoneStatePermission(Activity activity) {
        return hasPermissions(activity, phoneStatePermissions);
    }

    /**
     * 已拥有权限时直接回调，否则发起申请
     */
    public static void requestPermissions(FragmentActivity fragmentActivity,
                                          PermissionResultCallback callback, String... permissions) {
        // When everything is already granted the callback runs synchronously with (true, null) and
        // no activity starts.
        if (hasPermissions(fragmentActivity, permissions)) {
            if (callback != null) {
                callback.onResult(true, null);
            }
        } else {
            PermissionActivity.startRequestPermissions(fragmentActivity, callback,
                    permissions);
        }
    }

    public static void requestInstallPermission(FragmentActivity fragmentActivity,
                                                final PermissionResultCallback callback) {
        // Below Android O installs need no per-app grant, so true is reported immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (fragmentActivity.getPackageManager().canRequestPackageInstalls()) {
                callback.onResult(true, null);
            } else {
                PermissionActivity.startUnknownSourcesRequest(fragmentActivity,
                        new PermissionResultCallback() {
                            @Override
                            public void onResult(boolean granted, List<String> deniedPermissions) {
                                // The wrapper passes on only the granted flag, always with a null
                                // denied list.
                                callback.onResult(granted, null);
                            }
                        });
            }
        } else {
            callback.onResult(true, null);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPhoneStatePermission(final Activity activity, GrantCallback callback) {
        requestWithCallback(activity, callback, phoneStatePermissions);
    }
}
