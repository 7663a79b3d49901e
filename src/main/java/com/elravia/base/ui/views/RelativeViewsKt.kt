/*
 * Builds a RelativeLayout with a generated id.
 */
package com.elravia.base.ui.views

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.elravia.base.ui.view.genId

/** 创建一个 RelativeLayout */
fun Context.createRelative(): RelativeLayout = RelativeLayout(this).genId()

/**
 * Uses this view's context, and the new layout is not attached to this view.
 */
fun View.createRelative(): RelativeLayout = context.createRelative()
