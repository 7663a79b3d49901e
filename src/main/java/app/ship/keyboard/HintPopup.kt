/*
 * Builds a plain text view in code and shows it in a new PopupWindow. Each call makes a new popup,
 * full width and as tall as its text, pinned to the bottom of the activity's window.
 */
package app.ship.keyboard

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.elravia.sp.R

/** The photo hint: a popup over the page with the picture requirement; a tap outside closes it. */
class HintPopup(private val activity: Activity) {

    fun show() {
        val text = TextView(activity).apply {
            setText(R.string.consign_pic_hint)
            setBackgroundColor(0xFFFFFFFF.toInt())
            setTextColor(0xFF333333.toInt())
            setPadding(40, 40, 40, 40)
        }
        // The last argument makes the popup focusable, so it takes touches and closes on a tap
        // outside or on back.
        PopupWindow(text, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        }
    }
}
