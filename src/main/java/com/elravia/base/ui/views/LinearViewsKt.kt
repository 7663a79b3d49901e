package com.elravia.base.ui.views

import android.content.Context
import android.widget.LinearLayout
import com.elravia.base.ui.view.horizontal
import com.elravia.base.ui.view.setGeneratedId
import com.elravia.base.ui.view.vertical

/** 创建一个横排的 LinearLayout */
fun Context.createLinearHorizontal(): LinearLayout = LinearLayout(this).setGeneratedId().horizontal()

/** 创建一个纵排的 LinearLayout */
fun Context.createLinearVertical(): LinearLayout = LinearLayout(this).setGeneratedId().vertical()
