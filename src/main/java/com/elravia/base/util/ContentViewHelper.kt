/*
 * Creates view bindings without naming their class at compile time. inflate finds the public
 * static inflate(LayoutInflater, ViewGroup, boolean) that generated bindings such as
 * FragmentVbBaseBinding declare, and calls it with no receiver. ViewBindingInflater only forwards
 * to it.
 */
package com.elravia.base.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Builds a ViewBinding from its class through the class's static inflate/bind methods.
 */
object ContentViewHelper {

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean, clazz: Class<VB>): VB {
        // getMethod throws NoSuchMethodException when the class lacks that overload. Errors raised
        // inside the call, such as a missing view, come back wrapped in InvocationTargetException.
        val method = clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        return method.invoke(null, inflater, parent, attach) as VB
    }

    /** A binding of [view] itself: no generated binding class is known here. */
    @JvmStatic
    fun bind(view: View): ViewBinding = object : ViewBinding {
        override fun getRoot(): View = view
    }

    object ViewBindingInflater {
        @JvmStatic
        fun <VB : ViewBinding> inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean, clazz: Class<VB>): VB =
            ContentViewHelper.inflate(inflater, parent, attach, clazz)
    }
}
