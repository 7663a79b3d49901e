package com.elravia.base.ext

import android.app.Activity
import android.view.ViewGroup
import androidx.core.e.b0
import com.elravia.base.util.ContentViewHelper

class ActivityBindingLambda(val activity: Activity) : () -> e.g.a {
    /**
     * The lookup runs on each invoke, not at construction, so the lambda can be created before the
     * view exists.
     */
    override fun invoke(): e.g.a {
        val contentView =
            b0.a(activity.findViewById<ViewGroup>(android.R.id.content), 0)
        return ContentViewHelper.bind(contentView)
    }
}
