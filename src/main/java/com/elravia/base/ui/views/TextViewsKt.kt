package com.elravia.base.ui.views

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elravia.base.ui.view.gravityLeftCenter
import com.elravia.base.ui.view.genId
import com.elravia.base.ui.view.textColorMajor
import com.elravia.base.ui.view.textSizeBig
import com.elravia.base.ui.view.textSizeNormal

/**
 * Create a text view
 */
fun Context.createTextView(): TextView = TextView(this).genId()
        .gravityLeftCenter()
        .textSizeNormal()
        .textColorMajor()

fun View.createTextView(): TextView = context.createTextView()

/**
 * Throws NullPointerException when the fragment is not attached to an activity.
 */
fun Fragment.createTextView(): TextView = activity!!.createTextView()

/**
 * The big size is applied last, so it overrides the normal size set by createTextView.
 */
fun Context.createTextViewBig(): TextView = createTextView().textSizeBig()

/** Create a text view, add it to this group with [param], then apply [block] to it */
fun ViewGroup.textView(param: android.view.ViewGroup.LayoutParams, block: TextView.() -> Unit): TextView = createTextView()
        .also { addView(it, param) }
        .also(block)
