// Bridge for the start area's SplashActivity (src/main/java/com/MIRIVO/sph/business/launch/splash/
// SplashActivity.java), still on build/excluded-sources.txt: ui.BaseActivity opens SplashActivity.class
// when its last page closes. Delete this file when the real one comes off the excluded list.
package com.MIRIVO.sph.business.launch.splash;

import com.MIRIVO.sph.ui.BaseActivity;

public class SplashActivity extends BaseActivity {
    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}
