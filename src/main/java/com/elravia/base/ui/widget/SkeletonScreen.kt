/*
 * Keeps a placeholder view over a host ViewGroup. The factory's Builder inflates the placeholder
 * layout, optionally tints it, and returns a SkeletonScreen that is already shown. hide removes
 * the view, and show adds it back.
 */
package com.elravia.base.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

/**
 * A placeholder layout laid over a page until its data arrives.
 */
class SkeletonScreen(private val host: ViewGroup, val mSkeletonLoadingView: View) {
    fun show() {
        // The parent check stops a second show from adding the view twice, which addView would
        // reject.
        if (mSkeletonLoadingView.parent == null) {
            host.addView(mSkeletonLoadingView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun hide() {
        // Removing a view that is not a child does nothing, so hide on a hidden screen has no
        // effect.
        host.removeView(mSkeletonLoadingView)
    }
}

object SkeletonScreenFactory {
    @JvmStatic
    fun create(host: View): Builder = Builder(host as ViewGroup)

    class Builder(private val host: ViewGroup) {
        private var layoutRes = 0
        private var duration = 1000
        private var shimmer = true
        private var color = 0
        private var radius = 0

        fun layoutRes(@LayoutRes res: Int) = apply { layoutRes = res }
        fun duration(millis: Int) = apply { duration = millis }
        fun shimmer(enabled: Boolean) = apply { shimmer = enabled }
        fun color(@ColorRes res: Int) = apply { color = res }
        fun radius(px: Int) = apply { radius = px }

        fun build(): SkeletonScreen {
            // The view is inflated unattached so show can add it with MATCH_PARENT params.
            // layoutRes must be set first, since it starts at 0.
            val view = LayoutInflater.from(host.context).inflate(layoutRes, host, false)
            // A non-zero color resource paints a solid ColorDrawable over the placeholder as its
            // foreground.
            if (color != 0) view.foreground = android.graphics.drawable.ColorDrawable(ContextCompat.getColor(host.context, color))
            return SkeletonScreen(host, view).apply { show() }
        }
    }
}
