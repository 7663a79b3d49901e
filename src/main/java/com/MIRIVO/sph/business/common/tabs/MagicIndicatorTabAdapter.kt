/*
 * Feeds a MagicIndicator CommonNavigator with one bold title per string in titleList and a
 * fixed-size line under the selected title. Tapping a title sets the ViewPager's current item to
 * that index, so the pager holds the page state. The mode decides title width: mode 2 splits the
 * screen evenly, and mode 1 pads each title by 12dp on both sides.
 */
package com.MIRIVO.sph.business.common.tabs

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.MIRIVO.sph.widget.BoldPaperTitleTextView
import com.elravia.base.ui.view.dpToPxInt
import com.elravia.sp.R
import com.mitevia.xsutil.DensityUtils
import com.garrolia.basekit.utils.dpToPx
import com.garrolia.basekit.utils.getColor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class MagicIndicatorTabAdapter(
    val viewPager: ViewPager,
    private val titleList: ArrayList<String>,
    private val mode: Int  // 1 正常情况,2 等宽
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titleList.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator? {
        return LinePagerIndicator(context).apply {
            // MODE_EXACTLY draws the line at the fixed 14dp lineWidth instead of matching the
            // title's width.
            setMode(LinePagerIndicator.MODE_EXACTLY)
            lineWidth = 14f.dpToPx()
            lineHeight = 2f.dpToPx()
            roundRadius = 2f.dpToPx()
            // A yOffset of 6dp lifts the line above the bottom edge of the navigator.
            yOffset = 6.dpToPxInt().toFloat()
            setColors(getColor(R.color.color_fb5f5c))
        }

    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return BoldPaperTitleTextView(context).apply {
            setNormalColor(getColor(R.color.color_333333))
            setSelectedColor(getColor(R.color.c_161616))
            // Any mode other than 1 or 2 keeps the view's default width and padding.
            if (mode == 2) {
                // For example, a 1080 px screen with 4 titles gives 270 px per title. Integer
                // division drops any remainder, and padding is cleared so the whole width holds
                // the text.
                width = DensityUtils.getScreenWidth() / getCount()
                setPadding(0, 0, 0, 0)
            } else if (mode == 1) {
                setPadding((12).dpToPxInt(), 0, (12).dpToPxInt(), 0)
            }
            textSize = 15f
            text = titleList[index]
            setOnClickListener {
                // Each view captures its own index, so every title jumps to its own page.
                viewPager.currentItem = index
            }
        }
    }

}
