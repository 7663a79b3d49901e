/*
 * Builds image views with a generated id that keep the drawable's aspect ratio.
 */
package com.elravia.base.ui.views

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.elravia.base.ui.view.genId

/** 创建一个图像 View */
fun Context.createImageView(): ImageView = ImageView(this).genId()
        .apply {
            adjustViewBounds = true
            // CENTER_INSIDE shrinks large images to fit but never enlarges small ones.
            scaleType = ImageView.ScaleType.CENTER_INSIDE
        }

fun View.createImageView(): ImageView = context.createImageView()
