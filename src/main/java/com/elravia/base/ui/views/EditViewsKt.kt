package com.elravia.base.ui.views

import android.content.Context
import android.view.View
import android.widget.EditText
import com.elravia.base.ext.toColorInt
import com.elravia.base.ui.drawable.DrawableFactory
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.gravityLeftCenter
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.genId
import com.elravia.base.ui.view.singleLine
import com.elravia.base.ui.view.textSizeNormal

/** 创建一个文本输入框 */
fun Context.createEdit(): EditText = EditText(this).genId()
        .singleLine()
        .apply { setHintTextColor(0x808080.toColorInt()) }
        .textSizeNormal()
        .gravityLeftCenter()
        .backDrawable(DrawableFactory.pressedBackground())
        .padding(8, 2, 8, 2)

/**借助View创建文本输入框*/
fun View.createEdit(): EditText = context.createEdit()
