/*
 * Gives a fragment view lookup and its host activity. findViewById returns null whenever the
 * fragment has no view, before onCreateView or after the view is destroyed.
 */
package com.elravia.base.fragment.binding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Fragment base of com.garrolia.basekit.base.BaseFragment: views looked up in the fragment's view
 * and the activity that hosts it.
 */
abstract class BindingFragment : Fragment() {

    fun findViewById(id: Int): View? = view?.findViewById(id)

    /**
     * requireActivity throws IllegalStateException while the fragment is not attached.
     */
    fun getHostActivity(): FragmentActivity = requireActivity()
}
