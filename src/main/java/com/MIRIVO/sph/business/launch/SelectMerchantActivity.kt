/*
 * Hosts the React Native page named selectMerchantPage in the fragmentRoot container of its
 * layout, styles the system bars, and exits the app on back.
 */
package com.MIRIVO.sph.business.launch

import com.MIRIVO.sph.ui.DoubleBackExitActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.elravia.sp.R
import com.garrolia.basekit.reporterror.ExitAppUtils

/**
 * 选择商家页面
 */
@Route(path = "/startApp/splashSelectMerchant")
class SelectMerchantActivity : DoubleBackExitActivity() {

    override fun initView() {
        setContentView(R.layout.select_merchant_activity)
    }

    override fun loadData() {
        // Skips adding when a fragment already occupies the container, such as one restored after
        // recreation, so the page is never stacked twice.
        if (supportFragmentManager.findFragmentById(R.id.fragmentRoot) != null) return
        val fragment = RnPageFragment.newInstance("selectMerchantPage")
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentRoot, fragment).commit()
    }

    /**
     * Back exits the whole app instead of returning to a previous screen.
     */
    override fun onBackPressed() {
        ExitAppUtils.getInstance().exit()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.c_f4f4f4)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .init()
    }
}
