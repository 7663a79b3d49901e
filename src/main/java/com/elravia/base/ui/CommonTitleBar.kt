/*
 * Builds a fixed-height title bar: an optional navigation button on the left, a title in the
 * center or after the nav button, a right-hand row of action buttons with count badges, and an
 * optional bottom divider. Callers set the public properties or use the chaining `with*` helpers,
 * then call rebuild(), which throws away every child view and recreates them. Each action button
 * stores its MenuAction in the view tag, and one shared click listener reads it back. That
 * listener either opens a popup of child actions or runs the action and then onAction or
 * onActionNav.
 */
package com.elravia.base.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.elravia.base.R
import com.elravia.base.color.ColorPalette
import com.elravia.base.ext.getColorValue
import com.elravia.base.ui.drawable.DrawableFactory
import com.elravia.base.ui.drawable.sized
import com.elravia.base.ui.view.addViewParam
import com.elravia.base.ui.view.parentBottom
import com.elravia.base.ui.view.parentLeft
import com.elravia.base.ui.view.parentRight
import com.elravia.base.ui.view.parentTop
import com.elravia.base.ui.view.alignRight
import com.elravia.base.ui.view.backColor
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.backDrawable
import com.elravia.base.ui.view.setBold
import com.elravia.base.ui.view.centerInParent
import com.elravia.base.ui.view.centerVertical
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.base.ui.view.ellipsizeMarquee
import com.elravia.base.ui.view.fitToBounds
import com.elravia.base.ui.view.gone
import com.elravia.base.ui.view.gravityCenter
import com.elravia.base.ui.view.gravityCenterVertical
import com.elravia.base.ui.view.gravityLeftCenter
import com.elravia.base.ui.view.height
import com.elravia.base.ui.view.heightFill
import com.elravia.base.ui.view.heightPx
import com.elravia.base.ui.view.margins
import com.elravia.base.ui.view.margins
import com.elravia.base.ui.view.miniWidthDp
import com.elravia.base.ui.view.newWrapParams
import com.elravia.base.ui.view.onClick
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.padding
import com.elravia.base.ui.view.layoutParams
import com.elravia.base.ui.view.size
import com.elravia.base.ui.view.text
import com.elravia.base.ui.view.textColor
import com.elravia.base.ui.view.textColorWhite
import com.elravia.base.ui.view.textSizeSp
import com.elravia.base.ui.view.textSizeTitle
import com.elravia.base.ui.view.toLeftOf
import com.elravia.base.ui.view.toRightOf
import com.elravia.base.ui.view.visible
import com.elravia.base.ui.view.widthFill
import com.elravia.base.ui.view.widthWrap
import com.elravia.base.ui.views.createTextViewBig
import com.elravia.base.ui.views.createImageView
import com.elravia.base.ui.views.createLinearHorizontal
import com.elravia.base.ui.views.createRelative
import com.elravia.base.ui.views.createTextView
import com.elravia.base.ui.widget.action.ActionGroup
import com.elravia.base.ui.widget.action.ActionPopupMenu
import com.elravia.base.ui.widget.action.MenuAction

/**
 * Changing title, navAction, flags or allActions has no visible effect until rebuild() runs again;
 * only themeBackDrawable applies at once.
 */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):RelativeLayout(context, attrs, defStyleAttr) ,ActionGroup{
    var title: String? = null
    var titleImage: Drawable? = null
    var titleImagePadTop : Int = 0
    var titleImagePadBottom : Int = 0
    var navAction: MenuAction? = null
    var titleStyleDropdown = false
    var bottomLine = false
    var navLargeIcon = false
    override var allActions = ArrayList<MenuAction>()
    var modeName = ""
    /**
     * Copied from the companion default when the instance is created, so changing the default
     * later only affects bars created afterwards.
     */
    var titleAlignCenter = defaultTitleAlignCenter
    var onAction: (CommonTitleBar, MenuAction) -> Unit = { bar, action -> }
    var onActionNav: (CommonTitleBar, MenuAction) -> Unit = { bar, action -> }
    /**
     * Receives the current title, or "" when title is null or the title is an image.
     */
    var onTitleClick: (String) -> Unit = { }

    /**
     * Starts from an empty layout each time, so calling it twice does not duplicate views. The nav
     * view is null when navAction is unset or hidden, and layoutBar then anchors the title to the
     * left edge instead.
     */
    override fun rebuild() {
        removeAllViews()
        val nav = navAction?.takeUnless { it.hidden }?.let { buildActionView(it) }

        val actions = visibleActions.map { buildActionView(it) }
        layoutBar(titleAlignCenter, nav, buildTitleView(), actions)
    }

    var themeBackDrawable = defaultBackground
        set(value) {
            field = value
            backDrawable(value)
        }

    init {
        // Children fill the full height and width of the bar, so all spacing comes from their own
        // margins.
        padding(0,0,0,0)
        backDrawable(themeBackDrawable)
        val flp = newWrapParams()
        flp.widthFill()
        flp.height(44)
        layoutParams = flp
    }

    companion object {
        var defaultTitleAlignCenter = true
        /**
         * Read on every rebuild, so changing it restyles existing bars the next time they rebuild.
         */
        var defaultTitleColor = ColorPalette.textPrimary
        var defaultBackground = R.drawable.comm_titlebar_bg

        init {
            ColorPalette.teal
        }
    }

    /**
     * Each action becomes a RelativeLayout holding the button plus a badge pinned to its top-right
     * corner. Icon actions become image views and actions without icons become text views.
     */
    private fun buildActionView(action: MenuAction): View {
        val actionView: View
        if (action.icon != null) {
            // This resizes the MenuAction's own drawable, so every other view showing the same icon
            // also gets the new size.
            action.icon!!.sized(35)
            val iconView = createImageView().apply {
                padding(4, 4, 4, 4)
            }
            actionView = iconView
            iconView.fitToBounds()
            if (navLargeIcon && isNavAction(action)) {
                iconView.padding(4)
            }
            iconView.setImageDrawable(action.icon)
        } else {
            val textView = createTextView().apply {
                textSizeSp(action.textSize)
                textColor(action.textColor)
                miniWidthDp(44)
                gravityCenter()
                text(action.label)
                padding(5, 0, 5, 0)
            }
            actionView = textView

        }
        // A checked text action is drawn as a small filled pill with white 13sp text, overriding
        // the size and color set above. Checked icon actions keep their normal look.
        val textAction = action.isChecked && actionView is TextView
        actionView.backColor(ColorPalette.transparent)
        if (textAction) {
            val tv = actionView as TextView
            tv.textSizeSp(13)
            tv.textColorWhite()
            tv.backDrawable(R.drawable.round_fb5f5c_corner_3dp)

            tv.padding(17, 4, 17, 4)
        }
        val badgeView = createTextView().apply {
            textSizeSp(11)
            gravityCenter()
            setBold(true)
            padding(1)
            gone()
        }
        // viewType 1 gives a white badge with amber text, and any other value gives a
        // gray-bordered badge with white text.
        if (action.viewType == 1) {
            badgeView.backDrawable(DrawableFactory.whiteRoundDrawable())
            badgeView.textColor( ColorPalette.amber)
        } else {
            badgeView.backDrawable(DrawableFactory.grayBorderDrawable())
            badgeView.textColorWhite()
        }
        // above 99 the badge shows an ellipsis, below zero an empty badge
        if (action.priority > 0) {
            // For example, priority 150 shows "···", priority 7 shows "7", and priority -1 shows a
            // visible badge with no text.
            if (action.priority > 99) {
                badgeView.visible()
                badgeView.text("···")
            } else {
                badgeView.visible()
                badgeView.text(action.priority.toString())
            }
        } else if (action.priority == 0) {
            badgeView.gone()
        } else {
            badgeView.visible()
            badgeView.text("")
        }

        return createRelative().apply {
            addView(actionView, layoutParams {
                // The back action is pinned to the left edge of its wrapper. Other actions are
                // centered, and non-back icons get a fixed 44 square.
                if (action.tag == "title.back") {
                    parentLeft()
                    margins(4)
                } else {
                    margins(4,4,4+dpToPxInt(1),4 )
                }
                if (actionView is ImageView && action.tag != "title.back") {
                    size(44)
                }
                centerInParent()
                this
            })
            addView(badgeView, layoutParams {
                alignRight(actionView)
                parentTop()
                // The negative right margin makes the 17-sized badge overhang the button's right
                // edge by 5.
                margins(0, 5, -5, 0)
                size(17)
                this
            })
            actionView.setOnClickListener(actionClickListener)
            // The click listener reads this tag back as an MenuAction, so it must stay the MenuAction and
            // not be replaced.
            actionView.tag = action
        }


    }

    /**
     * Assigned while the bar is constructed, before any rebuild() can build buttons that reference
     * it.
     */
    private val actionClickListener = View.OnClickListener { v ->
        val action = v.tag as MenuAction
        // Actions with children open a popup listing only the non-hidden children. A chosen child
        // runs its own onClick and then onAction, never onActionNav, even when the parent is the
        // nav action.
        if (action.children.size > 0) {
            val menu = ActionPopupMenu(context).apply {
                onItemClick = {
                    it.onClick(it)
                    onAction(this@CommonTitleBar, it)
                }
            }
            menu.addItems(action.children.filter { !it.hidden })
            menu.show(v, 0, 1)
        } else {
            action.onClick(action)
            // Decided by comparing the clicked action with navAction, so the nav button reports
            // through onActionNav and every other button through onAction.
            if (isNavAction(action)) {
                onActionNav(this, action)
            } else {
                onAction(this, action)
            }
        }
    }

    private fun buildTitleView(): View {
        // A title image takes priority over the text title; when titleImage is set, the title
        // string is not shown.
        return if (titleImage != null) {
            createImageView().apply {
                setImageDrawable(titleImage)
                setCropToPadding(true)
                fitToBounds()
                onClick {
                    onTitleClick("")
                }
            }
        } else {
            context.createTextViewBig().apply {
                textSizeTitle()
                textColor(defaultTitleColor)
                miniWidthDp(35)
                gravityLeftCenter()
                ellipsizeMarquee()
                setBold(true)
                text(title)
                setMaxLines(2)
                onClick {
                    onTitleClick(title ?: "")
                }
                // The dropdown arrow is drawn at a size of 15 to the right of the text.
                if (titleStyleDropdown) {
                    val drawable = DrawableFactory.sizedDrawable( R.drawable.ic_dropdown, 15)
                    setCompoundDrawables(null, null, drawable, null)
                    compoundDrawablePadding = dpToPxInt(5)
                }

            }
        }
    }


    /**
     * v0 is the nav view. Views are added in this order: action panel, nav, title, bottom line.
     * Without the bringToFront calls at the end, a later view drawn over an earlier one could
     * cover it and take its clicks.
     */
    private fun layoutBar(titleAlignCenter: Boolean, v0: View?, vTitle: View, actionViews: List<View>) {
        var actionPanel: LinearLayout? = null

        // With no visible actions there is no panel, and the title's right edge falls back to the
        // parent.
        if (actionViews.isNotEmpty()) {
            actionPanel = createLinearHorizontal().also {
                addView(it, layoutParams {
                    widthWrap()
                    heightFill()
                    parentRight()
                    centerVertical()
                    this
                })

            }
            actionViews.forEach {
                actionPanel.addViewParam(it) {
                    widthWrap()
                    heightFill()
                    gravityCenterVertical()
                    this
                }
            }
        }

        if (v0 != null) {
            addView(v0, layoutParams {
                widthWrap()
                heightFill()
                parentLeft()
                centerVertical()
                this
            })
        }

        // The centered title has equal 44 side padding, so its text stays centered while clearing
        // the nav and action buttons. The top and bottom padding of the title image is applied
        // only in this mode.
        if (titleAlignCenter) {
            vTitle.padding(44, titleImagePadTop,  44, titleImagePadBottom)
            addView(vTitle, layoutParams {
                widthWrap()
                heightFill()
                centerInParent()
                this
            })
        } else {
            // In dropdown mode the title wraps its content and is not bounded by the action panel,
            // so the arrow sits right after the text.
            if (titleStyleDropdown) {
                addView(vTitle, layoutParams {
                    if (v0 != null) {
                        toRightOf(v0)
                        margins(5, 2, 5, 2)
                    } else {
                        parentLeft()
                        margins(20, 2, 5, 2)
                    }

                    widthWrap()
                    heightFill()
                    centerVertical()
                    this
                })
            } else {
                addView(vTitle, layoutParams {
                    // The title starts after the nav view, or 20 from the left edge when there is
                    // none.
                    if (v0 != null) {
                        toRightOf(v0)
                        margins(5, 2, 5, 2)
                    } else {
                        parentLeft()
                        margins(20, 2, 5, 2)
                    }
                    // The title is stretched between its left anchor and the action panel or right
                    // edge, so long text ellipsizes instead of running under the actions.
                    if (actionPanel != null) {
                        toLeftOf(actionPanel)
                    } else {
                        parentRight()

                    }
                    heightFill()
                    centerVertical()
                    this
                })
            }
        }
        if (bottomLine) {
            val lineView = View(context)
            lineView.setBackgroundColor(R.color.c_d6d6d6.getColorValue())
            addView(lineView, layoutParams {
                widthFill()
                heightPx(1)
                parentBottom()
                this
            })
        }
        // The nav view and action panel are raised above the title, which is added after them and
        // can overlap them when centered.
        if (v0 != null) {
            v0.bringToFront()
        }
        if (actionPanel != null) {
            actionPanel.bringToFront()
        }

    }






    fun isBackAction(action: MenuAction): Boolean {
        // The same tag that withBackAction assigns and that buildActionView uses to left-align the
        // back button.
        return action.matchesTag("title.back")
    }

    fun isNavAction(action: MenuAction): Boolean {
        // Uses equality with navAction, so it is false for every action while navAction is null.
        return navAction == action
    }

    /**
     * Creates a new back action on each call and replaces any existing navAction; call rebuild()
     * afterwards to show it.
     */
    fun withBackAction(): CommonTitleBar {
        val backAction = MenuAction("title.back")
        backAction.withIcon(R.drawable.ic_nav_back)
        withNavAction(backAction)

        return this
    }

    fun withNavAction(action: MenuAction): CommonTitleBar {
        navAction = action
        return this
    }

    fun withTitle(newTitle: String?): CommonTitleBar {
        title = newTitle
        return this
    }


    /**
     * Sets the background directly without updating themeBackDrawable, so that property keeps its
     * previous value.
     */
    fun applyStyle() {
        padding(0,0,0,0)
        backDrawable(R.drawable.bg_titlebar_f4f4f4)
    }

    /**
     * The bar itself serves as the panel view for ActionGroup.
     */
    override val actionPanelView: View
        get() = this

}
