/*
 * A quantity stepper that keeps an integer count inside minCount..maxCount, shown in an EditText
 * between a reduce button and a plus button. Plus and reduce clicks run increase or decrease,
 * which call setText. setText stores count and replaces the field text, which fires the
 * TextWatcher. The watcher clamps and re-parses the text back into count, then calls
 * updateButtons. Each button gets a press or unpress drawable to show whether one more step is
 * allowed. The field `count` is the shared state, and getCount returns it as a string.
 */
package com.mitevia.xsview

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

class AddCountView : LinearLayout {
    private var plusView: ImageView? = null
    private var reduceView: ImageView? = null
    private var countEdit: EditText? = null
    /**
     * Mirrors the number in the EditText; it starts at 1, the same value reset restores.
     */
    private var count = 1
    /**
     * Upper clamp for typed and stepped values; setMaxCount can change it.
     */
    private var maxCount = 99999
    private var minCount = 1
    /**
     * Toast prefix; the toast appends a space and the limit.
     */
    private var maxHint = "库存输入上限为"
    private var minHint = "库存最小为"
    // set while the text is being replaced by the maximum, so the emptied text is not treated as user input
    private var updating = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Inflated without a parent and attached to this LinearLayout by addView at the end of the
        // constructor.
        val view = View.inflate(context, R.layout.view_add_count_view, null)
        plusView = view.findViewById(R.id.iv_view_add_count_view_plus) as ImageView
        // Initial drawables: plus looks active and reduce inactive, because count starts equal to
        // minCount.
        plusView?.setBackgroundResource(R.drawable.icon_plus_press)
        reduceView = view.findViewById(R.id.iv_view_add_count_view_reduce) as ImageView
        reduceView?.setBackgroundResource(R.drawable.icon_reduce_unpress)
        (view.findViewById(R.id.rl_view_add_count_view_plus) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                increase()
            }
        })
        (view.findViewById(R.id.rl_view_add_count_view_reduce) as RelativeLayout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                decrease()
            }
        })
        countEdit = view.findViewById(R.id.et_view_add_count_view_count) as EditText?
        countEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs for every change, including programmatic setText and the edits this method
            // makes to s, and each such edit re-enters the method.
            override fun afterTextChanged(s: Editable?) {
                if (null != s) {
                    // A lone "0" is removed. The re-entry with empty text then takes the empty
                    // branch, which inserts minCount: with minCount 1, typing "0" ends as "1".
                    if (TextUtils.equals("0", s.toString())) {
                        s.delete(0, 1)
                    } else {
                        var current = "0"
                        if (!TextUtils.isEmpty(s)) {
                            // Text that does not parse, for example a number too big for Int,
                            // becomes Int.MAX_VALUE and so falls into the over-maximum branch.
                            val input = s.toString().toIntOrNull() ?: Int.MAX_VALUE
                            if (input > maxCount) {
                                // With maxCount 99999, typing "123456" clears the field, shows a
                                // toast and appends "99999". The delete re-enters with empty text
                                // and reaches the branch that sets current to "1". The append
                                // re-enters with "99999" and sets count.
                                updating = true
                                s.delete(0, s.length)
                                Toast.makeText(context, maxHint + " " + maxCount, Toast.LENGTH_SHORT).show()
                                s.append(maxCount.toString())
                                updating = false
                                current = maxCount.toString()
                            } else if (input < minCount) {
                                // Reached for values below minCount that are not exactly "0", such
                                // as "00" with minCount 1.
                                s.delete(0, s.length)
                                Toast.makeText(context, minHint + " " + minCount, Toast.LENGTH_SHORT).show()
                                s.append(minCount.toString())
                                current = minCount.toString()
                            } else {
                                current = s.toString()
                            }
                        } else if (!updating) {
                            // When minCount is 0, the field is left empty, current stays "0" and
                            // count becomes 0, although the toast names 1.
                            if (minCount != 0) {
                                Toast.makeText(context, minHint + " " + minCount, Toast.LENGTH_SHORT).show()
                                s.delete(0, s.length)
                                s.append(minCount.toString())
                                current = minCount.toString()
                            } else {
                                Toast.makeText(context, minHint + " " + (minCount + 1), Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            // Reached only for the empty text between the delete and the append of
                            // the over-maximum branch.
                            current = "1"
                        }
                        count = if (!TextUtils.isEmpty(current)) Integer.parseInt(current) else 1
                    }
                    updateButtons()
                }
            }
        })
        addView(view)
    }

    /**
     * tmp is the next value, clamped to maxCount before setText. The reduce check runs after
     * setText, so it sees the new count. With maxCount 5 and count 4: tmp is 5, plus becomes
     * unpress, the text becomes "5" and reduce becomes press.
     */
    private fun increase() {
        val tmp = count + 1
        if (tmp > maxCount) {
            Toast.makeText(context, maxHint + " " + maxCount, Toast.LENGTH_SHORT).show()
        }
        if (tmp >= maxCount) {
            plusView?.setBackgroundResource(R.drawable.icon_plus_unpress)
        } else {
            plusView?.setBackgroundResource(R.drawable.icon_plus_press)
        }
        setText(if (tmp > maxCount) maxCount.toString() else tmp.toString())
        if (count > minCount) {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_press)
        } else {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_unpress)
        }
    }

    /**
     * Mirror of increase. With minCount 1 and count 2: tmp is 1, reduce becomes unpress, the text
     * becomes "1" and plus becomes press, because 1 is below maxCount.
     */
    private fun decrease() {
        val tmp = count - 1
        if (tmp < minCount) {
            Toast.makeText(context, minHint + " " + minCount, Toast.LENGTH_SHORT).show()
        }
        if (tmp <= minCount) {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_unpress)
        } else {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_press)
        }
        setText(if (tmp < minCount) minCount.toString() else tmp.toString())
        if (count < maxCount) {
            plusView?.setBackgroundResource(R.drawable.icon_plus_press)
        } else {
            plusView?.setBackgroundResource(R.drawable.icon_plus_unpress)
        }
    }

    fun getCount(): String {
        return count.toString()
    }

    /**
     * Only the drawables are refreshed. The current count and text stay as they are until the next
     * edit or step.
     */
    fun setMaxCount(max: Int) {
        maxCount = max
        updateButtons()
    }

    /**
     * Plus looks inactive at or above maxCount, and reduce at or below minCount.
     */
    fun updateButtons() {
        if (count >= maxCount) {
            plusView?.setBackgroundResource(R.drawable.icon_plus_unpress)
        } else {
            plusView?.setBackgroundResource(R.drawable.icon_plus_press)
        }
        if (count <= minCount) {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_unpress)
        } else {
            reduceView?.setBackgroundResource(R.drawable.icon_reduce_press)
        }
    }

    /**
     * setText("1") also fires the watcher, which parses "1" into count again.
     */
    fun reset() {
        count = 1
        countEdit?.setText("1")
        reduceView?.setBackgroundResource(R.drawable.icon_reduce_unpress)
        if (maxCount > 1) {
            plusView?.setBackgroundResource(R.drawable.icon_plus_press)
        } else {
            plusView?.setBackgroundResource(R.drawable.icon_plus_unpress)
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException for content that is not an integer. The cursor
     * is moved to the end of the new text, so typing continues after the digits.
     */
    fun setText(content: String) {
        if (null != countEdit) {
            count = Integer.parseInt(content)
            if (countEdit != null) {
                countEdit?.setText(content)
                countEdit?.setSelection(countEdit?.getText()?.toString()?.length!!)
            }
        }
    }
}
