/*
 * On each call, takes the first child under the activity's android.R.id.content and binds it via
 * ContentViewHelper, so the content view must already be set.
 */
package com.elravia.base.ext

import android.app.Activity
import android.view.ViewGroup
import com.elravia.base.util.ContentViewHelper

class ActivityBindingLambda(val activity: Activity) : () -> androidx.viewbinding.ViewBinding {
    override fun invoke(): androidx.viewbinding.ViewBinding {
        val contentView =
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        return ContentViewHelper.bind(contentView)
    }
}
