/*
 * A vertical panel that turns added child views into clickable items and reports clicks by child
 * index. addItem or addItemView styles each view, gives it one shared click listener and adds it
 * with margins. That listener calls the two lambda callbacks first and then the optional listener
 * object. A height set through setItemHeight applies only to items added afterwards.
 */
package com.elravia.base.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.elravia.base.color.ColorPalette
import com.elravia.base.ui.view.addViewParam
import com.elravia.base.ui.view.backGradient
import com.elravia.base.ui.view.backColorPage
import com.elravia.base.ui.view.gravityLeftCenter
import com.elravia.base.ui.view.heightDp
import com.elravia.base.ui.view.makeClickable
import com.elravia.base.ui.view.margins
import com.elravia.base.ui.view.vertical
import com.elravia.base.ui.view.widthFill

/**
 * 可装载列表条目的纵排视图
 */
open class LinearPanel @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var listener: OnItemClickListener? = null
    private var itemWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var itemMargin = ColorPalette.lightGray
    private var itemHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Top margin for every item except the first when items are added through addItem.
     */
    private var insertPosition = 1

    /** 条目点击事件的回调函数 */
    var onItemClick: (v: View, position: Int) -> Unit = { _, _ -> }

    /** 条目点击事件的回调函数，将返回点击的条目位置 */
    var onItemClickPos: (position: Int) -> Unit = {}

    /** 条目被点击后的操作 */
    internal var onItemViewClickListener = OnClickListener { view ->
        indexOfChild(view).takeIf { it >= 0 }?.let {
            // The position is the view's current child index, so it shifts when earlier children
            // are removed. A view that is no longer in the panel (index -1) triggers nothing.
            onItemClick(view, it)
            onItemClickPos(it)
            listener?.onItemClick(view, it)
        }
    }

    /** 条目点击回调 */
    interface OnItemClickListener {
        /** 条目被点击时回调 */
        fun onItemClick(view: View, position: Int) {}
    }

    init {
        // Orientation and page background are set once, at construction.
        vertical()
        backColorPage()
    }

    /**
     * 添加条目，首个条目无上边距
     * @param view 即将加入面板的条目
     */
    fun addItem(view: View) {
        // In an empty panel the first item gets a top margin of 0, and later items get
        // insertPosition, which is 1 by default.
        addItemView(view, if (0 == childCount) 0 else insertPosition)
    }


    /**
     * 配置条目的点击效果与布局参数，并加入面板
     */
    fun addItemView(view: View, topMargin: Int, bottomMargin: Int = 0) {
        view.makeClickable()
        view.backGradient(itemWidth, itemMargin)
        view.setOnClickListener(onItemViewClickListener)   // 设置条目点击回调
        // Height and margins are applied only when the view has no layout params; otherwise the
        // view's own params are kept and topMargin and bottomMargin are ignored.
        if (view.layoutParams == null) {
            addViewParam(view) {
                widthFill().heightDp(itemHeight)
                        .margins(0, topMargin, 0, bottomMargin)
                        .gravityLeftCenter()
            }
        } else {
            addView(view)
        }
    }

    /**
     * 设置面板点击条目的回调函数
     */
    fun setItemClickListener(listener: OnItemClickListener) {
        // Only one listener object is kept, so a later call replaces the previous one.
        this.listener = listener
    }

    /**
     * @param dp 条目高度
     */
    fun setItemHeight(dp: Int) {
        // This value is read only in addItemView, so items that are already added keep their
        // height.
        itemHeight = dp
    }
}
