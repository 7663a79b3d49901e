package com.MIRIVO.sph.business.launch

import android.os.Bundle
import android.view.View
import com.MIRIVO.sph.business.rn.base.BaseRnFragment
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.ui.view.dpToPxInt
import com.mitevia.xsutil.DensityUtils

class RnPageFragment : BaseRnFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustLayoutHeight()
    }

    override fun getPageName(): String? {
        return arguments?.getString("pageName")
    }

    /**
     * Height is the screen height minus 50dp, and also minus ImmersionBar.getStatusBarHeight(activity) when
     * DensityUtils reports that bar height as included. For example, a 2000px screen at density 3
     * gives 2000 - 150 = 1850px. Nothing changes while the root view or the activity is null.
     */
    override fun adjustLayoutHeight() {
        //设置动态高度
        getReactRootView()?.layoutParams?.let { layoutParams ->
            activity?.let { activity ->
                layoutParams.height = DensityUtils.getScreenHeight(activity) - 50.dpToPxInt()
                if (DensityUtils.isBarHeightIncluded(activity)) {
                    layoutParams.height -= ImmersionBar.getStatusBarHeight(activity)
                }
            }
        }
    }

    companion object {
        /**
         * The page name is kept in the arguments, so a recreated fragment still has it.
         */
        fun newInstance(pageName: String): RnPageFragment {
            return RnPageFragment().apply {
                arguments = Bundle().apply {
                    putString("pageName", pageName)
                }
            }
        }
    }
}
