/*
 * Quits the app on a second back press within two seconds of the first. The first press shows a
 * toast and records the time. The second press removes all WebView cookies, deletes the webcache
 * folder under the cache directory and calls ExitAppUtils.exit().
 */
package com.MIRIVO.sph.ui;

import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.MIRIVO.sph.util.ImageUtils;
import com.garrolia.basekit.reporterror.ExitAppUtils;
import com.garrolia.basekit.utils.ToastUtils;

import java.io.File;

public abstract class DoubleBackExitActivity extends BaseActivity {
    //第一次点击back时记录的时间
    private long lastBackTime = 0;

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms exit. A second press at 12500 ms instead shows
        // the toast again and restarts the window.
        if ((System.currentTimeMillis() - lastBackTime) < 2 * 1000) {
            CookieSyncManager.createInstance(getApplicationContext());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();

            File file = new File(getCacheDir().getAbsolutePath() + "/webcache");
            if (file.exists()) ImageUtils.deleteRecursively(file);

            ExitAppUtils.getInstance().exit();
        } else {
            ToastUtils.show("再按一次返回键退出程序", this);
            lastBackTime = System.currentTimeMillis();
        }
    }
}
