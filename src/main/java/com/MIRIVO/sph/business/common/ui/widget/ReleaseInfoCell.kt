/*
 * Builds a white, vertical form cell in code: a title row holding a bold title and a hidden
 * optional-tag label, followed by an edit field whose text getValue returns. Views are created and
 * added in init in display order, and every lateinit field is assigned there, so the public
 * methods work once construction ends.
 */
package com.MIRIVO.sph.business.common.ui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.view.backColorWhite
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.base.ui.view.ellipsizeMarquee
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.gravityCenterVertical
import com.elravia.base.ui.view.horizontal
import com.elravia.base.ui.view.padLeft
import com.elravia.base.ui.view.padRight
import com.elravia.base.ui.view.padTop
import com.elravia.base.ui.view.genId
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textColorMajor
import com.elravia.base.ui.view.textColorMinor
import com.elravia.base.ui.view.textColorTip
import com.elravia.base.ui.view.textSizeNormal
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.textSizeTiny
import com.elravia.base.ui.view.vertical
import com.elravia.base.ui.view.visibility
import com.elravia.base.ui.views.createEdit

class ReleaseInfoCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    lateinit var mTvTitle: TextView
    lateinit var mTvTitleSub: TextView
    lateinit var mEtDesc: EditText

    init {
        with(this) {
            backColorWhite()
            vertical()
            padRight(15)
            padTop(20)
            // Making the cell focusable in touch mode lets it hold focus itself.
            isFocusable = true
            isFocusableInTouchMode = true
        }
        // Left padding sits on the title row, while the cell's own right padding covers both rows.
        val titleLayout = LinearLayout(context).apply {
            genId()
            horizontal()
            padLeft(15)
            mTvTitle =
                TextView(context).apply {
                    genId()
                    ellipsizeMarquee()
                    textSizeNormal()
                    textColorMajor()
                    includeFontPadding = false
                    // Runs after textSizeNormal, so 16sp is the size that sticks.
                    textSizeSp(16)
                }.apply { typeface = Typeface.DEFAULT_BOLD }
            addView(mTvTitle)
            mTvTitleSub =
                TextView(context).apply {
                    genId()
                    ellipsizeMarquee()
                    textSizeTiny()
                    textColorMinor()
                    // Set after textColorMinor, so this colour replaces it.
                    textColor(ColorPalette.instance.getPurple())
                    padLeft(3)
                    // Starts hidden, and setSubTitleVisible is the only shown way to show it.
                    gone()
                    text("(选填)")
                }
            addView(mTvTitleSub)
        }
        addView(titleLayout)
        mEtDesc = createEdit().apply {
            setHintTextColor(ColorPalette.instance.getPink())
            textColorTip()
            padLeft(15)
            gravityCenterVertical()
            backColorWhite()
            textSizeNormal()
            // 55dp is converted to pixels first, since setHeight takes pixels.
            setHeight(dpToPxInt(55))
        }
        addView(mEtDesc)
    }


    fun setSubTitleVisible(visible: Boolean) {
        // Passes the flag to the visibility helper imported from the base view package.
        mTvTitleSub.visibility(visible)
    }


    fun getValue(): String {
        // Falls back to an empty string when the field has no editable text.
        return mEtDesc.editableText?.toString() ?: ""
    }

}
