/*
 * Hosts several fragments in one container and switches which one is visible. loadFragments adds
 * them all in one transaction, keeping only the initial one shown and resumed. showHideFragment
 * then shows one fragment and hides the rest. Hidden fragments are capped at STARTED and the
 * visible one at RESUMED, so only the visible fragment gets onResume. This lets code rely on
 * resume as a visibility signal. Call loadFragments before showHideFragment, because the switch
 * acts on whatever fragments the manager holds.
 */
@file:JvmName("FragmentKt")

package com.elravia.base.ui.view

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

fun FragmentActivity.loadFragments(
    @IdRes resId: Int,
    initPosition: Int,
    vararg fragments: Fragment
) {
    addFragments(resId, initPosition, supportFragmentManager, *fragments)
}


fun FragmentActivity.showHideFragment(showFragment: Fragment) {
    showHideInternal(supportFragmentManager, showFragment)
}

private fun showHideInternal(fragmentManager: FragmentManager, showFragment: Fragment) {
    fragmentManager.beginTransaction().apply {
        show(showFragment)
        // RESUMED is the cap for the shown fragment, and hidden ones drop to STARTED below, so
        // only one fragment is resumed at a time.
        setMaxLifecycle(showFragment, Lifecycle.State.RESUMED)
        //需手动hide除展示外的fragment
        fragmentManager.fragments.forEach {
            if (it != showFragment) {
                hide(it)
                setMaxLifecycle(it, Lifecycle.State.STARTED)
            }
        }
        // commit() is asynchronous, and calling it after the activity's state is saved throws
        // IllegalStateException.
        commit()
    }
}


/**
 * 将fragments加入到fragmentManager， 仅initPosition处的fragment前台生效，其余均hide
 */
private fun addFragments(
    @IdRes resId: Int,
    initPosition: Int,
    fragmentManager: FragmentManager,
    vararg fragments: Fragment
) {
    // An empty vararg is rejected before any transaction starts.
    if (fragments.isEmpty()) throw IllegalStateException("fragments must not empty")
    fragmentManager.beginTransaction().apply {
        fragments.forEachIndexed { index, fragment ->
            add(resId, fragment, fragment.javaClass.name)
            // If initPosition is out of range, every fragment is hidden and capped at STARTED.
            if (initPosition == index) {
                setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            } else {
                hide(fragment)
                setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            }
        }
        commit()
    }
}
