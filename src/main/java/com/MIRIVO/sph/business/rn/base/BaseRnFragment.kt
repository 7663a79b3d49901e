/*
 * Shows a React Native component inside a fragment. onCreateView creates an empty ReactRootView,
 * and the component starts only on the first resume at which the fragment is not hidden. The
 * initialized flag keeps the component from starting twice and is cleared on destroy. Lifecycle
 * forwarding and the resume event follow BaseRnActivity, with the host activity in place of the
 * activity itself.
 */
package com.MIRIVO.sph.business.rn.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler

abstract class BaseRnFragment : Fragment(), DefaultHardwareBackBtnHandler {

    abstract fun getPageName(): String?

    abstract fun adjustLayoutHeight()

    open fun getInitialBundle(): Bundle? = null

    private var reactRootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    private var firstResume = true
    private var initialized = false

    /**
     * Back presses that React leaves unhandled go to the host activity.
     */
    override fun invokeDefaultOnBackPressed() {
        activity?.onBackPressed()
    }

    fun getReactRootView(): ReactRootView? = reactRootView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ARouter.getInstance().inject(this)
        reactRootView = ReactRootView(context)
        // Runs on a fresh root view whose layout params stay null until a parent sets them.
        adjustLayoutHeight()
        return reactRootView as View
    }

    override fun onDestroy() {
        super.onDestroy()
        reactInstanceManager?.onHostDestroy(activity)
        reactRootView?.unmountReactApplication()
        initialized = false
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the manager only when the host activity is the one RnManager records as current.
        if (RnManager.INSTANCE.getCurrentActivity() === activity) {
            reactInstanceManager?.run {
                onHostPause(activity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.run {
            onHostResume(activity, this@BaseRnFragment)
        }
        RnManager.INSTANCE.setCurrentActivity(activity)
        val pageName = getPageName()
        if (pageName != null) {
            if (firstResume) { // 首次onResume事件不派发
                firstResume = false
            } else {
                val pageId = hashCode()
                val params = Arguments.createMap()
                params.putString("pageId", pageId.toString())
                BaseRnModule.sendEvent(pageName, "onResume", params)
            }
        }
        initReactViewIfVisible()
    }

    private fun initReactView() {
        reactInstanceManager = RnManager.INSTANCE.getInstanceManager(activity?.application, activity)
        val initialBundle = getInitialBundle() ?: Bundle()
        val pageName = getPageName()
        initialBundle.putString("pageName", pageName)
        initialBundle.putString("pageId", hashCode().toString())
        reactRootView?.startReactApplication(reactInstanceManager, pageName, initialBundle)
        // Resumes the host with this fragment as back handler, since onResume found no manager
        // before this first start.
        reactInstanceManager?.onHostResume(activity, this)
    }

    private fun initReactViewIfVisible() {
        // A fragment hidden at resume is not started until a later resume finds it visible.
        if (!initialized && !isHidden) {
            initReactView()
            initialized = true
        }
    }
}
