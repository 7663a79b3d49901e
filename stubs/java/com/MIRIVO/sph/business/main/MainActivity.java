// Bridge for the start area's MainActivity (src/main/java/com/MIRIVO/sph/business/main/MainActivity.java),
// which is still on build/excluded-sources.txt. ui.BaseActivity names MainActivity.class and the start
// files extend ui.BaseActivity, so neither side compiled alone. Delete this file when the real one
// comes off the excluded list.
package com.MIRIVO.sph.business.main;

import com.MIRIVO.sph.ui.DoubleBackExitActivity;

public class MainActivity extends DoubleBackExitActivity {
    @Override
    protected void initView() {
    }

    @Override
    protected void loadData() {
    }
}
