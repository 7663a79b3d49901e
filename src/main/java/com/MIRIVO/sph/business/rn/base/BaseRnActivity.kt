/*
 * Shows one React Native component, named by getPageName, as the content view. It relays
 * lifecycle, back presses, results, new intents and window focus to the ReactInstanceManager
 * obtained from RnManager. onCreate starts the component with pageName and a pageId of this
 * instance's hash code as initial props, and each later resume sends an "onResume" event carrying
 * that same pageId through BaseRnModule. It registers with RnManager as current activity on
 * resume, and with ExitAppUtils from create until destroy.
 */
package com.MIRIVO.sph.business.rn.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.Arguments
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.gyf.immersionbar.ImmersionBar
import com.elravia.sp.R
import com.garrolia.basekit.reporterror.ExitAppUtils

abstract class BaseRnActivity : AppCompatActivity(), DefaultHardwareBackBtnHandler {

    private var reactRootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    private var firstResume = true

    abstract fun getPageName(): String?

    open fun getInitialBundle(): Bundle? = null

    /**
     * Each entry becomes a string extra, a null value giving "null"; the "resultCode" entry must
     * hold an Int and also sets the result code, so {resultCode=0, id=5} returns code 0 with
     * extras "0" and "5".
     */
    fun finishWithResult(map: HashMap<String, Any?>) {
        val intent = Intent()
        var resultCode = Activity.RESULT_OK
        map.forEach {
            if (it.key == "resultCode") {
                resultCode = it.value as Int
            }
            intent.putExtra(it.key, it.value.toString())
        }
        setResult(resultCode, intent)
        finish()
    }

    /**
     * React calls this when JavaScript leaves a back press unhandled, reaching the activity's own
     * back handling.
     */
    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data intent are not forwarded to React.
        data?.run {
            reactInstanceManager?.onActivityResult(this@BaseRnActivity, requestCode, resultCode, data)
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // With a manager, the back press goes to React first and returns through
        // invokeDefaultOnBackPressed; without one, it is handled natively.
        reactInstanceManager?.run {
            onBackPressed()
        } ?: super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebroadcasts the change as an "onConfigurationChanged" intent carrying the new
        // Configuration.
        val intent = Intent("onConfigurationChanged")
        intent.putExtra("newConfig", newConfig)
        sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ExitAppUtils.getInstance().addActivity(this)
        // Injection must precede initReactView so an @Autowired page name is set when it picks the
        // component and its props.
        ARouter.getInstance().inject(this)
        initReactView()
        setupStatusBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        reactInstanceManager?.onHostDestroy(this)
        reactRootView?.unmountReactApplication()
        ExitAppUtils.getInstance().delActivity(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        // super.onNewIntent runs only when there is no manager.
        reactInstanceManager?.run {
            onNewIntent(intent)
        } ?: super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Skips pausing when RnManager records another activity as current.
        if (RnManager.INSTANCE.getCurrentActivity() === this@BaseRnActivity) {
            reactInstanceManager?.run {
                onHostPause(this@BaseRnActivity)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        reactInstanceManager?.onHostResume(this, this)
        RnManager.INSTANCE.setCurrentActivity(this)
        val pageName = getPageName()
        if (pageName != null) {
            if (firstResume) { // 首次onResume事件不派发
                firstResume = false
            } else {
                // Same pageId as in the initial props, letting the JavaScript side match the event
                // to this page.
                val pageId = hashCode()
                val params = Arguments.createMap()
                params.putString("pageId", pageId.toString())
                BaseRnModule.sendEvent(pageName, "onResume", params)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        reactInstanceManager?.run {
            onWindowFocusChange(hasFocus)
        }
        super.onWindowFocusChanged(hasFocus)
    }


    fun setupStatusBar() {
        val colorId = if (getPageName() == "browserPage") R.color.c_111111 else R.color.c_f4f4f4
        ImmersionBar.with(this).run {
            statusBarColor(colorId)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            autoDarkModeEnable(true)
            init()
        }
    }

    private fun initReactView() {
        reactRootView = ReactRootView(this)
        reactInstanceManager = RnManager.INSTANCE.getInstanceManager(application, this)
        setContentView(reactRootView)
        val initialBundle = getInitialBundle() ?: Bundle()
        initialBundle.putString("pageName", getPageName())
        initialBundle.putString("pageId", hashCode().toString())
        reactRootView?.startReactApplication(reactInstanceManager, getPageName(), initialBundle)
    }
}
