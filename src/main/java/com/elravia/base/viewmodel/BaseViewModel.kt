package com.elravia.base.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * View model of BaseVmActivity: a failure posted to errorLiveData reaches the activity's onError.
 */
open class BaseViewModel : ViewModel(), LifecycleObserver {
    val errorLiveData = MutableLiveData<Throwable?>()
}
