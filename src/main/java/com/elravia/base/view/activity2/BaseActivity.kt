/*
 * Provides a generic Activity base that builds a fixed screen: a shared frame with a title bar,
 * the subclass's ViewBinding inflated below it, and a StateLayout wrapping that content for
 * loading, empty and error states. The binding class and the ViewModel class are both resolved
 * from the subclass's type arguments at runtime. onCreate runs a fixed sequence of inflation,
 * system bars, ViewModel and observers, state layout, title bar and intent extras, then the
 * subclass hooks initView, observeData and loadData, so each step can rely on the ones before it.
 * ViewModel events arrive through the ViewModelView defaults and end in StateLayout and skeleton
 * calls.
 */
package com.elravia.base.view.activity2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.R
import com.elravia.base.databinding.ActivityVbBaseBinding
import com.elravia.base.ext.getGeneric
import com.elravia.base.net.LoadingInfo
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.view.notchAdapter
import com.elravia.base.ui.view.defaultLayoutParams
import com.elravia.base.ui.view.Fill
import com.elravia.base.ui.view.below
import com.elravia.base.ui.view.hideNavigationBar
import com.elravia.base.ui.view.visibility
import com.elravia.base.ui.widget.SkeletonScreen
import com.elravia.base.ui.widget.SkeletonScreenFactory
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.ui.widget.state.StateLayout
import com.elravia.base.util.ContentViewHelper
import com.elravia.base.view.ViewModelView
import com.elravia.base.view.ViewModelView.ViewModelViewDefaults
import com.elravia.base.viewmodel.BaseViewModel2

/**
 * inflateBinding throws when no ViewBinding type argument can be resolved from the concrete
 * subclass.
 */
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel2> : AppCompatActivity(), ViewModelView {

    /**
     * Inflated first in onCreate; titleBar, setTitle and inflateBinding all read it, so none of
     * them may run before onCreate.
     */
    lateinit var baseBinding: ActivityVbBaseBinding

    /**
     * 缓存Bundle避免重复创建
     */
    private val intentExtrasLazy by lazy {
        // Reads intent.extras once on first access and keeps that Bundle, so a later setIntent
        // does not change what intentExtras returns.
        intent.extras
    }

    /**
     * 导航栏是否可见，为false时隐藏导航栏
     */
    private var navigationBarVisible: Boolean = true

    /**
     * 缓存TitleBar
     */
    private val titleBarLazy by lazy {
        baseBinding.vTitleBar
    }

    /**
     * Assigned in inflateBinding; StateLayout attaches binding.root, so it must be set before the
     * state layout is built.
     */
    open lateinit var binding: VB

    /**
     * ViewModel实例，由requireViewModel()创建
     */
    lateinit var mViewModel: VM

    /**
     * 状态管理
     */
    lateinit var stateLayout: StateLayout

    /**
     * ViewModel管理
     */
    fun requireViewModel(): VM {
        // ViewModelProvider keeps one instance per class in this activity's store, so repeated
        // calls, including every read of viewModel, return the same object; if no class resolves
        // and mViewModel was never set, the return throws UninitializedPropertyAccessException.
        getViewModelClass()?.let {
            mViewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(it)
        }
        return mViewModel
    }

    private fun getViewModelClass(): Class<VM>? =
            javaClass.getGeneric(BaseViewModel2::class.java) as Class<VM>?

    /**
     * Bundle处理
     */
    private val intentExtras: Bundle?
        get() = intentExtrasLazy

    /**
     * TitleBar使用
     */
    val titleBar: CommonTitleBar get() = titleBarLazy

    open fun onBundleReceived(bundle: Bundle) {
        // Uses mViewModel, which is why onCreate delivers the bundle only after createViewModel.
        mViewModel.initBundle(bundle)
    }

    open fun setupImmersionBar() {
        ImmersionBar.with(this).apply {
            // With isImmersive true, the default here, the status bar takes c_f4f4f4; otherwise it
            // is white.
            statusBarColor(if (isImmersive()) R.color.c_f4f4f4 else R.color.white)
            statusBarDarkFont(true)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
            // The title bar is handed to ImmersionBar only when it is shown.
            if (isTitleBarEnabled) {
                titleBar(baseBinding.vTitleBar)
            }
            init()
        }
    }

    /**
     * 配置TitleBar
     */
    open fun initTitleBar(commonTitleBar: CommonTitleBar) {
        commonTitleBar.withTitle("")
        commonTitleBar.withBackAction()
        // 沉浸式适配
        if (isImmersive()) commonTitleBar.applyStyle()
        // commit applies the title and back action set above; setTitle ends with commit in the
        // same way.
        commonTitleBar.commit()
    }

    /**
     * 创建并绑定ViewModel
     */
    open fun createViewModel() {
        // Reading viewModel here goes through requireViewModel, so this call is what creates
        // mViewModel before the observers are registered.
        ViewModelViewDefaults.bindDefaultViewModel(this)
    }

    /**
     * 在此处初始化View
     * 在@see[createViewModel]  之后被调用
     */
    abstract fun initView()

    /**
     * 加载数据. 该方法在@see[observeData] 之后被调用
     */
    abstract fun loadData()

    /**
     * 在此处观察ViewModel数据.
     * 仅在ViewModel已创建时被调用
     */
    abstract fun observeData()

    /**
     * 处理TitleBar点击事件
     */
    open fun onTitleBarAction(bar: CommonTitleBar, action: MenuAction) {
        // Only back actions reach here through setupTitleBar, so by default the bar's back button
        // acts like the system back.
        onBackPressed()
    }

    /**
     * Passed to StateLayout's configure block in onCreate; the default does nothing on retry.
     */
    open fun onEmptyRetry() {}

    /**
     * 骨架屏布局，返回null时不显示骨架屏
     */
    open fun getSkeletonLayoutRes(): Int? = null

    /**
     * 是否沉浸式状态
     */
    override fun isImmersive(): Boolean = true

    /**
     * 是否显示TitleBar
     */
    private var titleBarEnabled: Boolean = true
    val isTitleBarEnabled: Boolean get() = titleBarEnabled
    /**
     * Takes effect only if called before onCreate reaches setupImmersionBar, the visibility step
     * and setupTitleBar, which each read the flag once; later changes affect only setTitle.
     */
    fun setTitleBarEnabled(enabled: Boolean) {
        titleBarEnabled = enabled
    }

    /**
     * 设置TitleBar标题
     */
    fun setTitle(title: String?) {
        // With the bar disabled the title is ignored rather than set on a hidden view.
        if (!isTitleBarEnabled) {
            return
        }

        baseBinding.vTitleBar.title = title
        baseBinding.vTitleBar.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化BaseViewBinding
        baseBinding = ActivityVbBaseBinding.inflate(layoutInflater)

        // 是否隐藏导航栏
        if (!navigationBarVisible) this.hideNavigationBar()
        notchAdapter()

        // The frame becomes the content first because inflateBinding inflates the subclass layout
        // into baseBinding.root.
        setContentView(baseBinding.root)
        ARouter.getInstance().inject(this)
        inflateBinding()
        setupImmersionBar()
        // Must come before onBundleReceived, which needs mViewModel.
        createViewModel()
        baseBinding.vTitleBar.visibility(isTitleBarEnabled)
        // StateLayout wraps binding.root, so the binding must already exist; its retry action
        // calls onEmptyRetry.
        stateLayout = StateLayout(this).apply {
            configure {
                onEmptyRetry()
            }
            attachContent(binding.root)
        }
        setupTitleBar()

        val bundle = intentExtras
        // Without extras, onBundleReceived is not called at all.
        bundle?.apply {
            onBundleReceived(this)
        }

        initView()
        if (::mViewModel.isInitialized) {
            observeData()
        }
        // The skeleton is built after initView and observeData and before loadData, so it can
        // cover the screen during the first load; dismissLoading hides it.
        setupSkeleton()
        loadData()
    }

    /**
     * 自动绑定布局
     */
    private fun inflateBinding() {
        // The binding class comes from the subclass's type arguments; when none is found onCreate
        // fails with this RuntimeException.
        javaClass.getGeneric(ViewBinding::class.java)?.let {
            binding = ContentViewHelper.inflate(
                    LayoutInflater.from(this),
                    baseBinding.root,
                    true,
                    it as Class<VB>
            )
        } ?: throw RuntimeException("Please Create ViewBinding！")

        binding.root.apply {
            // The content fills the frame but sits below the title bar, so the two never overlap.
            layoutParams = defaultLayoutParams.apply {
                Fill()
                below(baseBinding.vTitleBar)
            }
        }
    }

    /**
     * 初始化TitleBar
     */
    private fun setupTitleBar() {
        if (isTitleBarEnabled) {
            // Only back navigation actions are forwarded; any other action on the bar is ignored.
            baseBinding.vTitleBar.onActionNav = { bar, action ->
                when {
                    bar.isBackAction(action) ->
                        onTitleBarAction(bar, action)
                }
            }
            initTitleBar(baseBinding.vTitleBar)
        }
    }

    /**
     * 骨架屏逻辑
     */
    private var skeletonScreen: SkeletonScreen? = null

    open fun initSkeletonUIClick(skeletonScreenView: View) {}

    /**
     * 初始化骨架屏
     */
    private fun setupSkeleton() {
        // With a null layout no skeleton is built and skeletonScreen stays null, so hideSkeleton2
        // does nothing.
        getSkeletonLayoutRes()?.let { layoutRes ->
            skeletonScreen = SkeletonScreenFactory.create(baseBinding.root).apply {
                layoutRes(layoutRes)
                duration(1000)
                shimmer(true)
                color(R.color.color_0beeeeee)
                radius(0)
            }.build()
            skeletonScreen?.let {
                initSkeletonUIClick(it.mSkeletonLoadingView)
            }
        }
    }

    /** 显示默认加载 */
    open fun showDefaultSkeleton2() {
        // This shows the StateLayout loading state with an empty message through the defaults
        // chain rather than a skeleton.
        ViewModelViewDefaults.showDefaultLoading(this)
    }

    /** 隐藏骨架 */
    fun hideSkeleton2() {
        skeletonScreen?.hide()
    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()
    }

    /**
     * ViewModelView实现
     */
    override fun showEmpty(message: String?, imageRes: Int) {
        stateLayout.showEmpty(message, imageRes)
    }

    override fun showError() {
        stateLayout.showError()
    }

    override fun showLoading(message: String?) {
        stateLayout.showLoadingState(message)
    }

    override fun showLoading(info: LoadingInfo) {
        // A LoadingInfo with isLoading false acts as a hide request, which also hides the
        // skeleton.
        if (info.isLoading) {
            stateLayout.showLoadingState(info.message, info.title, info.subtitle)
        } else {
            dismissLoading()
        }
    }

    override fun dismissLoading() {
        // Hides both the loading state and any skeleton, so one call clears every loading
        // indicator.
        stateLayout.hideLoading()
        hideSkeleton2()
    }

    override fun finishView() {
        finish()
    }

    override fun pop() {}

    /**
     * Each read goes through requireViewModel and returns the non-null VM, narrowing the
     * interface's nullable type.
     */
    override val viewModel: BaseViewModel2
        get() = requireViewModel()

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun bindViewModel(viewModel: BaseViewModel2) {
        // Binding registers the shared observers from ViewModelViewDefaults on this activity's
        // lifecycle.
        ViewModelViewDefaults.observeViewModel(this, viewModel)
    }

    override fun showToast(message: String?) {
        // Null messages are dropped there, so no toast appears for them.
        ViewModelViewDefaults.showToastIfNotNull(this, message)
    }
}
