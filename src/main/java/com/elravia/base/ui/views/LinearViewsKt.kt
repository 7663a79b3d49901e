/*
 * Builds LinearLayouts with generated ids and sets their orientation when they are created.
 */
package com.elravia.base.ui.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.elravia.base.ui.view.horizontal
import com.elravia.base.ui.view.genId
import com.elravia.base.ui.view.vertical

/** 创建一个横排的 LinearLayout */
fun Context.createLinearHorizontal(): LinearLayout = LinearLayout(this).genId().horizontal()

/**
 * Delegates to the Context version with this view's context, so the new layout is not added to
 * this view.
 */
fun View.createLinearHorizontal(): LinearLayout = context.createLinearHorizontal()

/** 创建一个纵排的 LinearLayout */
fun Context.createLinearVertical(): LinearLayout = LinearLayout(this).genId().vertical()
