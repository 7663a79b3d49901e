/*
 * Extends BaseActivity with a ViewModel whose class is read from the subclass's generic argument.
 * The ViewModel is created before the base onCreate so initView and initData can use it, and it is
 * registered as a lifecycle observer. After creation, non-null errors from its errorLiveData are
 * forwarded to onError, and the observer is removed on destroy.
 */
package com.elravia.base.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.elravia.base.viewmodel.BaseViewModel
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Suppress("UNCHECKED_CAST")
abstract class BaseVmActivity<VM:BaseViewModel>:BaseActivity(),LifecycleObserver {
        protected lateinit var mViewModel:VM
    protected val viewModel: VM get() = mViewModel

    /**
     * 解析VM的类型
     */
    private fun resolveViewModelClass(): Class<VM>? {
        // Reads the type argument of the direct superclass. For example, class A :
        // BaseVmActivity<MyVm>() yields MyVm, while a class extending A sees A's non-parameterized
        // superclass and gets null, leaving mViewModel unset.
        val type: Type? = javaClass.genericSuperclass
        return if (type is ParameterizedType) {
            type.actualTypeArguments[0] as Class<VM>
        } else {
            null
        }
    }


    private fun initViewModel() {
        val classType = resolveViewModelClass()
        if (classType != null) {
            // NewInstanceFactory builds the ViewModel through its no-argument constructor, and the
            // provider returns the existing instance when the activity is recreated.
            val provider = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())

            mViewModel = provider.get(classType)
            lifecycle.addObserver(mViewModel)
        }
    }

    /**
     * 全局异常监听
     */
    open fun observeErrors() {
        // Observing with this activity as owner stops delivery once it is destroyed.
        mViewModel.errorLiveData.observe(this, Observer {
            if (it != null) {
                onError(it)
            }
        })
    }
    /**
     * 全局错误
     */
    open fun onError(e: Throwable) {
    }


     override fun onCreate(savedInstanceState: Bundle?) {
        // Must precede super.onCreate, which runs initView and initData that may read mViewModel.
        initViewModel()
        super.onCreate(savedInstanceState)
        observeErrors()
    }

    override fun onDestroy() {
        lifecycle.removeObserver(mViewModel)
        super.onDestroy()
    }

    //view缓存
    private val viewModelCache: HashMap<Int, View?> by lazy {
        HashMap<Int, View?>()
    }
    /**
     * Keeps its own map but otherwise performs the same lookup and caching as the base method.
     */
    override fun getCachedView(viewId: Int): View? {
        val view: View? = viewModelCache[viewId]
        return view ?: findViewById<View>(viewId).also {
            viewModelCache[viewId] = it
        }
    }
}
