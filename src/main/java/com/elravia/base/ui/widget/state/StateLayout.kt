/*
 * A frame that puts a content view under two overlays: stateView for empty and error messages, and
 * loadingView for progress. wrap must run first, because it moves the content inside and adds the
 * overlays. The show methods then switch which layer is visible, each hiding the loading first. A
 * tap on stateView calls the retry block set by config.
 */
package com.elravia.base.ui.widget.state

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.elravia.base.R
import com.elravia.base.ui.widget.LoadingView

/**
 * Wraps a content view and lays a loading, empty or error state over it. A tap on the error or
 * empty state runs the retry block given to config/configure.
 */
class StateLayout(context: Context) : FrameLayout(context) {

    /**
     * Starts as a no-op, so a tap before config does nothing.
     */
    private var onRetry: () -> Unit = {}
    private var content: View? = null

    val loadingView = LoadingView(context).apply { visibility = GONE }

    val stateText = TextView(context).apply { gravity = Gravity.CENTER }

    val stateView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = GONE
        // Clickable so that taps on an error or empty message reach the retry listener and do not
        // pass to the content below.
        isClickable = true
        addView(stateText)
        setOnClickListener { onRetry() }
    }

    fun config(retry: () -> Unit) {
        onRetry = retry
    }

    fun configure(retry: () -> Unit) = config(retry)

    /** Puts this layout where [view] stood in its parent and moves [view] inside it. */
    fun wrap(view: View) {
        content = view
        (view.parent as? ViewGroup)?.let { parent ->
            val index = parent.indexOfChild(view)
            val params = view.layoutParams
            parent.removeView(view)
            // Reusing the old index and layout params keeps this layout in the same place among
            // its siblings.
            parent.addView(this, index, params)
        }
        // wrap is for a single call, because after the first call the overlays already belong to
        // this layout.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(stateView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added last, the loading overlay is drawn above both the content and stateView.
        addView(loadingView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun attachContent(view: View) = wrap(view)

    fun showLoading(message: String?) {
        loadingView.show(message)
    }

    fun showLoading(message: String?, @DrawableRes icon: Int, style: Int) {
        showLoading(message)
    }

    fun showLoading(message: String?, cancelable: Boolean, dimBackground: Boolean) = showLoading(message)

    fun showLoadingState(message: String?) = showLoading(message)

    /**
     * Null parts drop out: title "A", message null and subtitle "B" give "A\nB".
     */
    fun showLoadingState(message: String?, title: String?, subtitle: String?) =
        showLoading(listOfNotNull(title, message, subtitle).joinToString("\n"))

    fun dismissLoading() {
        loadingView.hide()
    }

    fun hideLoading() = dismissLoading()

    fun showEmpty(message: String?, @DrawableRes imageRes: Int) {
        // A null message shows empty text.
        showState(message ?: "", imageRes)
    }

    fun showError() {
        showState("网络错误，点击重试", R.drawable.ic_network_error)
    }

    fun showContent() {
        dismissLoading()
        stateView.visibility = GONE
        // content is null until wrap runs, in which case only the overlays change.
        content?.visibility = VISIBLE
    }

    private fun showState(text: String, @DrawableRes imageRes: Int) {
        dismissLoading()
        stateText.text = text
        // The image is drawn above the text; a resource of 0 leaves that side empty.
        stateText.setCompoundDrawablesWithIntrinsicBounds(0, imageRes, 0, 0)
        stateView.visibility = VISIBLE
        // bringToFront puts the state over the content; a later showLoading raises the loading
        // view above it in turn.
        stateView.bringToFront()
    }
}
