/*
 * Keeps one process-wide ReactInstanceManager, built lazily on the first call that passes an
 * Application. It loads its JS bundle from the path CodePush reports, with developer support off
 * and the lifecycle starting at RESUMED. Later calls return the same instance whatever they pass,
 * and a call with a null app before the first build returns null. A current Activity is also kept
 * in a static field for other code to read back.
 */
package com.MIRIVO.sph.business.rn.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;

import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.microsoft.codepush.react.CodePush;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.swmansion.rnscreens.RNScreensPackage;
import com.syanpicker.RNSyanImagePickerPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;

import org.reactnative.camera.RNCameraPackage;
import org.reactnative.maskedview.RNCMaskedViewPackage;
import org.wonday.orientation.OrientationPackage;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The lint warning is suppressed for the static Activity field, which keeps that activity
 * reachable until setCurrentActivity replaces it.
 */
@SuppressLint("StaticFieldLeak")
public final class RnManager {

    public static final RnManager INSTANCE = new RnManager();
    private static Activity currentActivity;
    /**
     * Built at most once and never cleared here, so it lives as long as the process.
     */
    private static ReactInstanceManager instanceManager;

    private RnManager() {
    }

    /**
     * Both arguments matter only on the first build; after that they are ignored.
     */
    public final ReactInstanceManager getInstanceManager(Application app, Activity activity) {
        if (instanceManager == null && app != null) {
            List<ReactPackage> packageList = CollectionsKt.listOf(
                    new MainReactPackage(),
                    new RnPackage(),
                    new AsyncStoragePackage(),
                    new FastImageViewPackage(),
                    new NetInfoPackage(),
                    new RNScreensPackage(),
                    new SafeAreaContextPackage(),
                    new ReanimatedPackage(),
                    new RNGestureHandlerPackage(),
                    new RNCMaskedViewPackage(),
                    new RNCViewPagerPackage(),
                    new CodePush("YOUR_CODEPUSH_DEPLOYMENT_KEY", app, false),
                    new RNCameraPackage(),
                    new CameraRollPackage(),
                    new RNSyanImagePickerPackage(),
                    new ARTPackage(),
                    new RNCWebViewPackage(),
                    new OrientationPackage()
            );

            ReactInstanceManagerBuilder builder = ReactInstanceManager.builder();
            builder.setApplication(app);
            builder.setCurrentActivity(activity);
            builder.setBundleAssetName("index.android.bundle");
            builder.setJSMainModulePath("index");
            builder.addPackages(packageList);
            // The bundle path comes from CodePush, so a downloaded update, if present, is what the
            // instance loads.
            builder.setJSBundleFile(CodePush.getJSBundleFile());
            builder.setUseDeveloperSupport(false);
            // The instance starts as already RESUMED instead of waiting for a host resume call.
            builder.setInitialLifecycleState(LifecycleState.RESUMED);
            instanceManager = builder.build();
        }
        return instanceManager;
    }

    /**
     * Bit 1 of i replaces the application with null and bit 2 the activity. So i = 3 passes two
     * nulls, which returns null if nothing has been built yet.
     */
    public static /* synthetic */ ReactInstanceManager getInstanceManager$default(RnManager rnManager, Application application, Activity activity, int i, Object obj) {
        if ((i & 1) != 0) {
            application = null;
        }
        if ((i & 2) != 0) {
            activity = null;
        }
        return rnManager.getInstanceManager(application, activity);
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Lets callers test for an instance without triggering a build.
     */
    public final boolean hasInstanceManager() {
        return instanceManager != null;
    }

    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
