/*
 * Covers PermissionUtils and PermissionActivity. A missing permission starts the helper activity,
 * which asks for the permission, reports the denial and finishes. A held permission answers at
 * once with no activity started. The permission editor falls back to the app details settings
 * page, and a cancelled return from that page answers not granted. Each callback call is stored as
 * a pair of granted flag and denied list.
 */
package com.garrolia.basekit.utils.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.elravia.base.XsBaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = XsBaseApplication.class)
public class PermissionUtilsTest {

    private final List<Object[]> results = new ArrayList<>();
    /**
     * Stores granted and denied together, so tests read them at index 0 and 1.
     */
    private final PermissionResultCallback callback = (granted, denied) -> results.add(new Object[]{granted, denied});

    @Test
    public void missingPermissionIsRequestedAndTheDenialReported() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionUtils.requestPermissions(host, callback, Manifest.permission.CAMERA);

        // Robolectric does not launch the helper by itself, so the test builds it from the
        // recorded intent to give it the same extras.
        Intent request = shadowOf(host).getNextStartedActivity();
        PermissionActivity helper = Robolectric.buildActivity(PermissionActivity.class, request).setup().get();
        // The helper's requested permission shows that the extras carried the permission name.
        assertEquals(Manifest.permission.CAMERA, shadowOf(helper).getLastRequestedPermission().requestedPermissions[0]);

        // Delivers the result with request code 1 and a denial, as the system would.
        helper.onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse((Boolean) results.get(0)[0]);
        // The denied list holds exactly the refused permission.
        assertEquals(List.of(Manifest.permission.CAMERA), results.get(0)[1]);
        assertTrue(helper.isFinishing());
    }

    @Test
    public void heldPermissionAnswersAtOnce() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Granting the permission on the application makes the check pass, so the callback runs
        // synchronously with a null denied list.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionUtils.requestPermissions(host, callback, Manifest.permission.CAMERA);

        assertTrue((Boolean) results.get(0)[0]);
        assertNull(results.get(0)[1]);
        // A null intent means the helper was never started.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void missingVendorEditorOpensTheAppDetailsPageAndItsReturnAnswers() {
        // A vendor manufacturer is set so that the editor code takes its vendor branch; no vendor
        // editor activity is registered, so it has to fall back.
        ShadowBuild.setManufacturer("Xiaomi");
        Application app = RuntimeEnvironment.getApplication();
        Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", app.getPackageName(), null));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.AppDetails";
        // Only the app details intent resolves, and with checkActivities on, starting an intent
        // that cannot be resolved fails, so the fallback must pick this one.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(details, settings);
        shadowOf(app).checkActivities(true);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionActivity.startPermissionEditor(host, callback);
        PermissionActivity helper = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The helper starts the settings page for a result.
        Intent opened = shadowOf(helper).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.getAction());

        // A cancelled return is sent back, after which the callback must report not granted and
        // the helper must finish.
        shadowOf(helper).receiveResult(opened, Activity.RESULT_CANCELED, null);
        assertFalse((Boolean) results.get(0)[0]);
        assertTrue(helper.isFinishing());
    }
}
