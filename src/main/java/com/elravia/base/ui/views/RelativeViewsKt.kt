package com.elravia.base.ui.views

import android.content.Context
import android.widget.RelativeLayout
import com.elravia.base.ui.view.setGeneratedId

/** 创建一个 RelativeLayout */
fun Context.createRelative(): RelativeLayout = RelativeLayout(this).setGeneratedId()
