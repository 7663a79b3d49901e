/*
 * Models one menu entry identified by its tag, carrying display properties, a click block, a
 * hidden flag, child entries and a callback set by a host. The with* methods change the same
 * instance and return it, so calls can be chained. Equality and hashing use only the tag, so two
 * entries with the same tag count as equal in lists and sets, whatever their label or state.
 */
package com.elravia.base.ui.widget.action

import android.graphics.drawable.Drawable
import com.elravia.base.color.ColorPalette
import com.elravia.base.color.ThemeColors
import com.elravia.base.config.theme.TextSizes
import com.elravia.base.ui.drawable.DrawableFactory

/**
 * Menu Action
 */
class MenuAction(val tag: String) {

    val children: MutableList<MenuAction> = ArrayList()

    var label = ""
    var textColor = ThemeColors.instance.onBack
    var textSize = TextSizes.normal()
    var icon: Drawable? = null
    /**
     * The default block does nothing with the action.
     */
    var onClick: (MenuAction) -> Unit = SilentActionBlock::accept

    // 由宿主设置的回调，用于向宿主添加 Action
    private var onAddAction: (MenuAction) -> Unit = {}
    var hidden = false
    var priority = 0

    var viewType: Int = 2

    var isChecked = false

    init {
        // 读取调色板的 blue 值（结果未使用）
        ColorPalette.blue
    }

    /**
     * 匹配标签
     */
    fun matchesTag(tag: String): Boolean {
        return this.tag == tag
    }

    fun withHidden(hidden: Boolean): MenuAction {
        this.hidden = hidden
        return this
    }

    fun withIcon(resId: Int): MenuAction {
        icon = DrawableFactory.resolveDrawable(resId)
        return this
    }

    fun withLabel(label: String): MenuAction {
        this.label = label
        return this
    }

    fun withOnClick(block: (MenuAction) -> Unit): MenuAction {
        this.onClick = block
        return this
    }

    /**
     * Called by ActionHost.addAction; it sets onAddAction, not onClick.
     */
    internal fun setOnClickBlock(block: (MenuAction) -> Unit) {
        this.onAddAction = block
    }

    override fun equals(other: Any?): Boolean {
        return if (other is MenuAction) {
            this.tag == other.tag
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return tag.hashCode()
    }

    /**
     * Runs after the property initializers, so label is still empty here and takes the tag;
     * withLabel can replace it later.
     */
    init {
        if (this.label.isEmpty()) {
            this.label = tag
        }
    }

    /**
     * 不处理事件的 block
     */
    private object SilentActionBlock {
        fun accept(action: MenuAction) {
            action
        }
    }
}
