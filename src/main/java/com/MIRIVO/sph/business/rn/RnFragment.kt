/*
 * Hosts a React Native page in a fragment, named by the pageName argument that newInstance sets.
 * It reapplies a transparent status bar and a white navigation bar on every resume. It sizes the
 * root view to the screen height less 50 dp.
 */
package com.MIRIVO.sph.business.rn

import android.os.Bundle
import android.view.View
import com.MIRIVO.sph.business.rn.base.BaseRnFragment
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.sp.R
import com.mitevia.xsutil.DensityUtils

class RnFragment : BaseRnFragment() {

    override fun onResume() {
        super.onResume()
        setupImmersionBar()
    }

    private fun setupImmersionBar() {
        ImmersionBar.with(this).run {
            statusBarColor(R.color.transparent)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }
    }

    override fun getPageName(): String? {
        return arguments?.getString("pageName")
    }

    /**
     * Example: a 2000 px screen at density 3 gives 2000 - 150 = 1850 px, and 1850 - 75 = 1775 when
     * the screen height includes a 75 px status bar; nothing changes while the root view has no
     * layout params or no activity.
     */
    override fun adjustLayoutHeight() {
        this.getReactRootView()?.apply {
            val layoutParams = layoutParams
            layoutParams?.apply {
                val activity = activity
                if (activity != null) {
                    height = DensityUtils.getScreenHeight(activity) - dpToPxInt(50)
                    if (DensityUtils.isBarHeightIncluded(activity)) {
                        height = height - ImmersionBar.getStatusBarHeight(activity)

                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(pageName: String): RnFragment {
            val rnFragment = RnFragment()
            val arguments = Bundle()
            arguments.putString("pageName", pageName)
            rnFragment.arguments = arguments
            return rnFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustLayoutHeight()
    }
}
