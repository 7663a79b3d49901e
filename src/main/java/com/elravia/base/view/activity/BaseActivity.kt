/*
 * Base activity that wraps every screen's layout in a shared frame with an optional title bar,
 * applies status bar, cutout and immersion styling, and ties coroutines to the activity. onCreate
 * fixes the order: route injection, the pre-create hook, the optional transparent status bar,
 * setContentView (which builds the frame and title bar), registration with ExitAppUtils, title bar
 * wiring, the subclass's initView and initData, and finally immersion styling. A cached view
 * lookup backs the loading indicator toggled by showLoading and hideLoading. onDestroy cancels
 * coroutines and unregisters the activity.
 */
package com.elravia.base.view.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.R
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.widget.LoadingView
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.util.ReflectUtils
import com.mitevia.xsutil.device.MiUI
import com.mitevia.xsutil.device.RomUtil
import com.mitevia.xsutil.device.HuaweiNotch
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class BaseActivity : AppCompatActivity(), CoroutineScope {

    /**
     * 父布局
     */
    private lateinit var mBaseRoot: LinearLayout

    /**
     * 根布局
     */
    private lateinit var mRootView: FrameLayout

    /**
     * 标题
     */
    lateinit var mCommonTitleBar: CommonTitleBar

    /**
     * Mirrors the last showLoading or hideLoading call; isLoading exposes it read-only.
     */
    private var loading = false

    val isLoading: Boolean get() = loading

    /**
     * Main-thread scope whose context the activity exposes as its own, so every coroutine launched
     * on the activity is cancelled together by cancel() in onDestroy.
     */
    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext


    /**
     * 设置透明状态栏
     */
    private fun setTransparentStatusBar() {
        // Clearing the translucent flags and setting LAYOUT_FULLSCREEN with LAYOUT_STABLE lets
        // content draw under the status bar; FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
        // transparent statusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window?.let {
                it.clearFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                                or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                )
                it.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    it.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    private fun setupTitleBar() {
        // mCommonTitleBar exists only when hasTitleBar() is true, because setContentView creates
        // it under the same check; onCreate calls this after setContentView for that reason.
        if (hasTitleBar()) {
            mCommonTitleBar.onActionNav = { bar, action -> onTitleBarAction(bar, action) }
            onTitleBarReady(mCommonTitleBar)
        }
    }

    /**
     * 设置窗口延伸到刘海区域
     */
    private fun setupDisplayCutout() {
        // From API 28 the platform short-edges cutout mode is used; older EMUI or MIUI devices
        // with a notch fall back to the vendor helpers, and other devices are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        } else if (RomUtil.isEmui() && HuaweiNotch.hasNotchInScreen(this)) {
            // 低版本系统按机型单独适配刘海
            HuaweiNotch.setFullScreenWindowLayoutInDisplayCutout(window)
        } else if (RomUtil.isMiui() && MiUI.hasNotchInScreen(this)) {
            MiUI.setFullScreenWindowLayoutInDisplayCutout(window)
        }
    }

    protected fun onTitleBarAction(bar: CommonTitleBar, action: MenuAction) {
        // On a back action, the activity is removed from ExitAppUtils through a reflective
        // getInstance().delActivity(this) call before onBackPressed runs.
        if (bar.isBackAction(action)) {
                ReflectUtils.reflect("com.garrolia.basekit.reporterror.ExitAppUtils")
                        .method("getInstance")
                        .method("delActivity",this)
                        .get<Any>()
            onBackPressed()
        }
    }

    /**
     * 提供布局资源id
     */
    abstract fun getLayoutResId(): Int

    /**
     * Requires the layout to contain R.id.loading_view as a LoadingView; if the lookup returns
     * null, the cast throws. showLoading has the same requirement.
     */
    fun hideLoading() {
        (getCachedView(R.id.loading_view) as LoadingView).hide()
        loading = false
    }

    abstract fun initView()
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 设置状态栏
     */
    open fun setupImmersionBar() {
        // Applies white status and navigation bars with dark icons and hands mCommonTitleBar to
        // titleBar() to offset it from the status bar; because it reads mCommonTitleBar, onCreate
        // calls it only when hasTitleBar() is true.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            titleBar(mCommonTitleBar)
        }.init()
    }

    abstract fun onTitleBarReady(titleBar: CommonTitleBar)

    fun showLoading() {
        (getCachedView(R.id.loading_view) as LoadingView).show()
        loading = true
    }

    /**
     * 返回false时设置透明状态栏
     */
    open fun useTransparentStatusBar(): Boolean = true

    open fun hasTitleBar(): Boolean = true

    open fun onPreCreate() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so routed fields are set before any later creation
        // step reads them.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        onPreCreate()
        // The transparent bar is applied only when useTransparentStatusBar() returns false; with
        // the default true this step is skipped.
        if (!useTransparentStatusBar()) setTransparentStatusBar()
        setContentView(getLayoutResId())
        // Registers the activity by reflectively calling getInstance().addActivity(this) on
        // ExitAppUtils; onDestroy makes the matching delActivity call.
        ReflectUtils.reflect("com.garrolia.basekit.reporterror.ExitAppUtils")
                .method("getInstance")
                .method("addActivity", this)
                .get<Any>()
        setupTitleBar()
        // initView and initData run after the frame and title bar exist, so subclasses can find
        // views and use mCommonTitleBar there.
        initView()
        initData(savedInstanceState)
        if (hasTitleBar()) setupImmersionBar()
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel() is the CoroutineScope extension and stops every coroutine started in this
        // activity's scope.
        cancel()
        ReflectUtils.reflect("com.garrolia.basekit.reporterror.ExitAppUtils")
                .method("getInstance")
                .method("delActivity", this)
                .get<Any>()
    }

    /**
     * 设置状态栏颜色并使用浅色状态栏样式
     */
    open fun changeNavBarLight(id: Int = R.color.white) {
        // Any exception, such as a missing color resource, is printed and swallowed. On API 23 and
        // above, systemUiVisibility is replaced by LIGHT_STATUS_BAR alone, which drops flags set
        // earlier such as LAYOUT_FULLSCREEN.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window = window
                // 允许绘制系统栏背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // 设置状态栏颜色
                window.statusBarColor = resources.getColor(id)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    window.decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setContentView(layoutResID: Int) {
        // A zero resource id is rejected before anything is inflated.
        if (0 == layoutResID) throw RuntimeException("layoutResId == -1 have u create your layout?")
        setupDisplayCutout()
        //填充到根布局
        mRootView = LayoutInflater.from(this).inflate(R.layout.activity_base, null, false) as FrameLayout
        super.setContentView(mRootView)
        mBaseRoot = mRootView.findViewById<LinearLayout>(R.id.ll_base_root)
        val container = mRootView.findViewById<FrameLayout>(R.id.fl_container)
        LayoutInflater.from(this).inflate(layoutResID, container, true)
        if (hasTitleBar()) {
            mCommonTitleBar = CommonTitleBar(this)
            // Index 0 makes the title bar the first child of ll_base_root, ahead of the content.
            mBaseRoot.addView(mCommonTitleBar, 0)
        }
    }

    //view缓存
    private var viewCache: HashMap<Int, View?>? = HashMap<Int, View?>()
    /**
     * Returns the cached view when present, otherwise calls findViewById and stores the result.
     * For example, the first call for loading_view misses and stores the found view, and later
     * calls return it without searching. A null result is stored, but it still counts as a miss,
     * so the next call looks it up again.
     */
    open fun getCachedView(viewId: Int): View? {
        val view: View? = viewCache!![viewId]
        return view ?: findViewById<View>(viewId).also {
            viewCache!![viewId] = it
        }
    }

}
