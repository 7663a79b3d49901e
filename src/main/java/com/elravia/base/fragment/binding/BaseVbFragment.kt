/*
 * Base fragment that places a subclass's ViewBinding layout inside a shared frame that holds a
 * title bar. It wraps that layout in a StateLayout for loading, empty and error screens, and wires
 * a ViewModel taken from the host activity's store. The binding and ViewModel classes are both
 * resolved from the subclass's generic arguments. The lifecycle runs in this order: onAttach keeps
 * the activity, onCreate injects routed fields, onCreateView builds the views, onViewCreated runs
 * the title bar setup, handleArguments, initViews and onViewModelReady, and onResume loads data
 * once per view.
 */
package com.elravia.base.fragment.binding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.R
import com.elravia.base.databinding.FragmentVbBaseBinding
import com.elravia.base.ext.getGeneric
import com.elravia.base.helper.ClassRegistry
import com.elravia.base.net.LoadingInfo
import com.elravia.base.ui.CommonTitleBar
import com.elravia.base.ui.view.below
import com.elravia.base.ui.view.defaultLayoutParams
import com.elravia.base.ui.view.Fill
import com.elravia.base.ui.view.visibility
import com.elravia.base.ui.widget.action.MenuAction
import com.elravia.base.ui.widget.state.StateLayout
import com.elravia.base.util.ContentViewHelper
import com.elravia.base.view.ViewModelView
import com.elravia.base.viewmodel.BaseViewModel2

abstract class BaseVbFragment<VB : ViewBinding, VM : BaseViewModel2> : BaseFragment(),
    ViewModelView {
    init {
        ClassRegistry.register(javaClass)
    }

    /**
     * Inflated in onCreateView from the subclass's VB type argument; reading it before then throws
     * because it is lateinit.
     */
    lateinit var mBinding: VB
    /**
     * Assigned only inside initViewModel, so it stays uninitialized until the viewModel property
     * is read.
     */
    lateinit var mViewModel: VM

    /**
     * Set in onAttach by casting the context, so the host must be an AppCompatActivity or the cast
     * fails.
     */
    lateinit var mActivity: AppCompatActivity
    private lateinit var mBaseViewBind: FragmentVbBaseBinding
    /**
     * Wraps mBinding.root; every show and dismiss state method below goes through it, so they need
     * onCreateView to have run first.
     */
    lateinit var mStateLayout: StateLayout

    private var titleBarEnabled = false // Whether contains TitleBar.
    private var immersionEnabled = false // Whether support ImmersionBar.

    // Whether data already loaded.
    private var lazyLoaded = false

    /**
     * 获取 ViewBinding
     *
     * @return ViewBinding
     */
    fun getBinding(): VB = mBinding

    /**
     * 初始化沉浸式状态栏，可通过此变更状态栏颜色
     *
     * 需 immersionEnabled 为 true
     */
    @Suppress("MemberVisibilityCanBePrivate")
    open fun initImmersionBar() {
        // Returns before touching ImmersionBar unless immersionEnabled is set; when it is enabled,
        // the status bar gets a white background with dark icons, and ImmersionBar offsets the
        // title bar if one is shown.
        if (!immersionEnabled) {
            return
        }
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
            if (titleBarEnabled) {
                titleBar(mBaseViewBind.vTitleBar)
            }
            init()
        }
    }

    /**
     * 初始化 ViewBinding
     */
    @Suppress("UNCHECKED_CAST")
    private fun initBinding() {
        // getGeneric resolves the subclass's ViewBinding type argument; a subclass without one
        // fails here with a RuntimeException.
        val vbClass = javaClass.getGeneric(ViewBinding::class.java) as? Class<VB>
            ?: throw RuntimeException("Please Create ViewBinding！")
        // Inflates the layout attached to the base frame root, which must be a RelativeLayout for
        // the below rule set next to take effect.
        mBinding = ContentViewHelper.ViewBindingInflater.inflate(
            layoutInflater,
            mBaseViewBind.root as RelativeLayout,
            true,
            vbClass
        )
        // Fill plus below stretches the content over the frame beneath the title bar; without
        // these rules the content would sit on top of the bar.
        val params = defaultLayoutParams.apply {
            Fill()
            below(mBaseViewBind.vTitleBar)
        }
        mBinding.root.layoutParams = params
    }

    /**
     * 懒加载
     */
    private fun lazyLoad() {
        // Runs loadData at most once per view, because the flag is cleared only in onDestroyView;
        // a rebuilt view loads again, and a hidden fragment waits for a later onResume in which it
        // is visible.
        if (!lazyLoaded && !isHidden) {
            loadData()
            lazyLoaded = true
        }
    }

    /**
     * 获取 ViewModel Class
     *
     * @return ViewModel Class
     */
    @Suppress("UNCHECKED_CAST")
    private fun getViewModelClass(): Class<VM>? =
        javaClass.getGeneric(BaseViewModel2::class.java) as Class<VM>?

    /**
     * 获取当前 ViewModel
     *
     * @return ViewModel
     */
    override val viewModel: VM
        get() = initViewModel()

    /**
     * 初始化 ViewModel
     */
    private fun initViewModel(): VM {
        // Each read re-queries the activity's store, which returns the same instance for the same
        // class, so fragments of one activity with the same VM type share state. If no VM type
        // argument is found, mViewModel is left unchanged, and reading it before any assignment
        // throws.
        getViewModelClass()?.let {
            // ViewModel use Activity ViewModelStoreOwner.
            mViewModel =
                ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(it)
        }
        return mViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills routed fields of this fragment before any view code runs, so handleArguments and
        // initViews can read them.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base frame must exist before initBinding, because initBinding inflates into its
        // root.
        mBaseViewBind = FragmentVbBaseBinding.inflate(layoutInflater)
        initBinding()
        mBaseViewBind.vTitleBar.visibility(titleBarEnabled)
        // Add view to StateLayout
        mStateLayout = StateLayout(mActivity).apply {
            config {
                // retry load data
                onRetry()
            }
            wrap(mBinding.root)
        }

        // Runs after the title bar's visibility is set, and initImmersionBar reads titleBarEnabled
        // to decide whether to offset the bar.
        initImmersionBar()
        initView()
        return mBaseViewBind.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitleBar()
        // 处理 Arguments
        arguments?.let { handleArguments(it) }
        // 控件赋值
        initViews()
        // Keeps onViewModelReady from firing for subclasses that never read viewModel during view
        // setup.
        if (::mViewModel.isInitialized) {
            onViewModelReady()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Called in onViewCreated when [mViewModel] is initialized.
     */
    abstract fun onViewModelReady()

    private fun initTitleBar() {
        // Only back actions are forwarded to onTitleBarAction; this handler passes no other menu
        // action on.
        if (!titleBarEnabled) return
        // Click back
        mBaseViewBind.vTitleBar.onActionNav = { bar, action ->
            if (bar.isBackAction(action)) onTitleBarAction(bar, action)
        }
        setupTitleBar(mBaseViewBind.vTitleBar)
    }

    open fun onTitleBarAction(bar: CommonTitleBar, action: MenuAction) {
        mActivity.onBackPressed()
    }

    open fun setupTitleBar(commonTitleBar: CommonTitleBar) {
        // The default bar has an empty title and a back action; overrides replace this whole
        // setup.
        commonTitleBar.withTitle("")
        commonTitleBar.withBackAction()
        commonTitleBar.commit()
    }

    /**
     * Get arguments in here if need handle it.
     *
     * 动作可发生在[initViews]之前
     */
    abstract fun handleArguments(bundle: Bundle)

    /**
     * Initial views.
     */
    abstract fun initViews()

    /**
     * Load data.
     */
    abstract fun loadData()

    /**
     * Retry load data.
     */
    abstract fun onRetry()

    override fun showLoading(info: LoadingInfo) {
        // A LoadingInfo with isShow set to false hides the loading view instead of showing one.
        if (info.isShow) {
            mStateLayout.showLoading(info.message, info.icon, info.style)
        } else {
            dismissLoading()
        }
    }

    override fun showLoading(message: String?) {
        mStateLayout.showLoading(message)
    }

    override fun showEmpty(message: String?, @DrawableRes imageId: Int) {
        mStateLayout.showEmpty(message, imageId)
    }

    override fun showError() {
        mStateLayout.showError()
    }

    override fun dismissLoading() {
        mStateLayout.dismissLoading()
    }

    override fun finishView() {
        mActivity.finish()
    }

    override fun pop() {}

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun bindViewModel(viewModel: BaseViewModel2) {
        // Observation is handed to ViewModelView's shared defaults, with this fragment acting as
        // the view.
        ViewModelView.ViewModelViewDefaults.observeViewModel(this, viewModel)
    }

    override fun showToast(message: String?) {
        ViewModelView.ViewModelViewDefaults.showToastIfNotNull(this, message)
    }
}
