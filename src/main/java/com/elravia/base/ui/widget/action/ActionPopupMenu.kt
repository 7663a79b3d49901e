/*
 * Shows a list of actions as a drop-down popup. Callers add items, set onItemClick, then call
 * show, which builds a new PopupWindow from the current items each time. The popup is a
 * LinearPanel of icon-and-label text rows inside a teal container. Tapping a row dismisses the
 * popup and then hands the item at that row's position to onItemClick, so row order must match the
 * order of items.
 */
package com.elravia.base.ui.widget.action

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.drawable.DrawableFactory
import com.elravia.base.ui.drawable.sized
import com.elravia.base.ui.view.backColor
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.backColorTransFade
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.base.ui.view.gravityLeftCenter
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.singleLine
import com.elravia.base.ui.view.textColorWhite
import com.elravia.base.ui.view.wrap
import com.elravia.base.ui.view.wrapContentParams
import com.elravia.base.ui.views.createTextViewBig
import com.elravia.base.ui.views.createLinearVertical
import com.elravia.base.ui.widget.LinearPanel
import com.elravia.base.util.runOnMainThread

/**
 * 浮动PopupWindow 菜单
 */
class ActionPopupMenu(private val context: Context) {

    /**
     * Grows with each addItems call and is never cleared, so every show lists all items added so
     * far.
     */
    private val items = ArrayList<MenuAction>()
    /**
     * Holds the popup built by the latest show; the row listener dismisses whatever popup this
     * holds when a row is tapped.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Defaults to a no-op, so tapping a row before a handler is set only closes the popup.
     */
    var onItemClick: (MenuAction) -> Unit = NoOpItemBlock::accept

    fun addItems(items: List<MenuAction>) {
        this.items.addAll(items)
    }

    private fun buildPopup(context: Context): PopupWindow {

        val panel = LinearPanel(context).apply {

            backColor(ColorPalette.unset)
            // minWidth is in dp (150) and is converted to pixels here.
            minimumWidth = minWidth.dpToPxInt()

            setItemHeight(45)

            for (item in this@ActionPopupMenu.items) {
                val itemView = createItemView(context, item)
                addItem(itemView)
                itemView.backColorTransFade()
            }

            setItemClickListener(object : LinearPanel.OnItemClickListener {
                override fun onItemClick(view: View, position: Int) {
                    popupWindow!!.dismiss()
                    runOnMainThread {
                        // position indexes items directly because rows were added in the same
                        // order as items.
                        this@ActionPopupMenu.onItemClick.invoke(this@ActionPopupMenu.items[position])
                    }
                }
            })
        }

        return PopupWindow(context).apply {

            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            // A focusable, outside-touchable popup with a non-null transparent background closes
            // when the user touches outside it.
            isFocusable = true
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            contentView = context.createLinearVertical().apply {

                val sh = GradientDrawable()
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the bottom-left corner is rounded, by 4dp.
                sh.cornerRadii = floatArrayOf(
                    0F, 0F,
                    0F, 0F,
                    0F, 0F,
                    4.dpToPxInt().toFloat(), 4.dpToPxInt().toFloat()
                )
                sh.setColor(ColorPalette.teal)
                sh.setBounds(0, 0, 200, 300)
                backDrawable(sh)

                padding(5)

                val params = wrapContentParams()
                params.wrap()
                addView(panel, params)
            }
        }
    }

    private fun createItemView(context: Context, action: MenuAction): View {

        return context.createTextViewBig().apply {
            singleLine()
            gravityLeftCenter()
            padding(5, 5, 20, 5)

            text = action.label

            // Rows without an icon get a transparent drawable of the same size, which keeps their
            // labels aligned with rows that have an icon.
            val icon = (action.icon ?: DrawableFactory.colorDrawable(Color.TRANSPARENT)).apply {
                sized(35)
            }
            compoundDrawablePadding = 10.dpToPxInt()
            // setCompoundDrawables draws the icon at its current bounds, not at its intrinsic
            // size.
            setCompoundDrawables(icon, null, null, null)

            textColorWhite()
        }
    }

    fun show(anchor: View, xOffset: Int, yOffset: Int) {
        // Rebuilt on every call, so items added after an earlier show also appear.
        popupWindow = buildPopup(context)
        popupWindow!!.showAsDropDown(anchor, xOffset, yOffset)
    }

    private object NoOpItemBlock {
        fun accept(item: MenuAction) {
            item
        }
    }

    companion object {
        private var minWidth = 150
    }
}
