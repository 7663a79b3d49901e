/*
 * Routes onCreateView to createContentView, so a subclass supplies only its view and
 * DialogFragment places that view in the dialog.
 */
package com.elravia.base.ui.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content view the subclass builds in createContentView.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /**
     * The result must not be null, since onCreateView declares a non-null return.
     */
    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return createContentView(inflater, container, savedInstanceState)
    }
}
