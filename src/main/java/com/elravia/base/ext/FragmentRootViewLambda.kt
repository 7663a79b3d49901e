/*
 * Yields the fragment's root view on each call; requireView throws when no view exists.
 */
package com.elravia.base.ext

import android.view.View
import androidx.fragment.app.Fragment

class FragmentRootViewLambda(private val fragment: Fragment) : () -> View {
    override fun invoke(): View {
        return fragment.requireView()
    }
}
