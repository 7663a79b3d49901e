/*
 * A finish or result panel with an icon, a title, a subtitle and two buttons. It is filled from
 * XML attributes in the constructor, and the setters can change each part later. A part whose
 * value is 0 or empty is set INVISIBLE, so it keeps its layout space. Both buttons forward clicks
 * to one listener held in customClickListener, and the listener tells them apart by their tags, 1
 * and 2. The listener is looked up when a click happens, so it may be registered before or after
 * the buttons are set up.
 */
package com.mitevia.xsview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class FinishView : FrameLayout {
    /**
     * A single listener for both buttons; it stays null until setOnClickCustomButtonListener is
     * called, and clicks made before then do nothing.
     */
    private var customClickListener: View.OnClickListener? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // The inflated layout becomes this view's child, so the findViewById calls below search
        // it.
        addView(View.inflate(context, R.layout.view_finish_view, null))
        // The typed array must stay open until every attribute is read, and it is recycled at the
        // end of the constructor.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.FinishView)
        // The icon is read as a resource id. 0 is also the default when the attribute is absent,
        // and it hides the icon.
        val iconResID = ta.getResourceId(R.styleable.FinishView_icon_id, 0)
        if (iconResID == 0) {
            (findViewById(R.id.iv_view_finish_view) as ImageView).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.iv_view_finish_view) as ImageView).setVisibility(View.VISIBLE)
            (findViewById(R.id.iv_view_finish_view) as ImageView).setBackgroundResource(iconResID)
        }
        // getString returns null for an absent attribute, and TextUtils.isEmpty treats null as
        // empty, so a missing title hides the title view.
        val text = ta.getString(R.styleable.FinishView_text)
        if (TextUtils.isEmpty(text)) {
            (findViewById(R.id.tv_view_finish_view_title) as TextView).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.tv_view_finish_view_title) as TextView).setText(text)
        }
        val extra = ta.getString(R.styleable.FinishView_extra)
        if (TextUtils.isEmpty(extra)) {
            (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setText(extra)
        }
        // A button with no text attribute is hidden and gets no click listener; setButton1 or
        // setButton2 can add one later.
        val btn1text = ta.getString(R.styleable.FinishView_btn1_text)
        if (TextUtils.isEmpty(btn1text)) {
            (findViewById(R.id.btn_view_finish_view_one) as Button).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.btn_view_finish_view_one) as Button).setText(btn1text)
            (findViewById(R.id.btn_view_finish_view_one) as Button).tag = 1
            (findViewById(R.id.btn_view_finish_view_one) as Button).setOnClickListener(object : View.OnClickListener {
                // The clicked Button is passed as v, so the listener can read its tag, 1 here, to
                // know which button fired.
                override fun onClick(v: View) {
                    if (null != customClickListener) {
                        customClickListener?.onClick(v)
                    }
                }
            })
        }
        // Same handling as the first button, but with tag 2.
        val btn2text = ta.getString(R.styleable.FinishView_btn2_text)
        if (TextUtils.isEmpty(btn2text)) {
            (findViewById(R.id.btn_view_finish_view_two) as Button).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.btn_view_finish_view_two) as Button).setText(btn2text)
            (findViewById(R.id.btn_view_finish_view_two) as Button).tag = 2
            (findViewById(R.id.btn_view_finish_view_two) as Button).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (null != customClickListener) {
                        customClickListener?.onClick(v)
                    }
                }
            })
        }
        ta.recycle()
    }

    /**
     * A non-zero id is applied as the background resource, not as the image source; 0 hides the
     * icon.
     */
    fun setIcon(icon: Int) {
        if (icon == 0) {
            (findViewById(R.id.iv_view_finish_view) as ImageView).setVisibility(View.INVISIBLE)
        } else {
            (findViewById(R.id.iv_view_finish_view) as ImageView).setVisibility(View.VISIBLE)
            (findViewById(R.id.iv_view_finish_view) as ImageView).setBackgroundResource(icon)
        }
    }

    /**
     * An Int goes to TextView.setText(int), so it must be a string resource id, and 0 hides the
     * title. A String is shown as it is, and an empty one hides the title. Any other type is
     * ignored. Unlike the constructor, this setter also sets the view VISIBLE again.
     */
    fun setText(text: Any) {
        if (text is Int) {
            if (text == 0) {
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setVisibility(View.VISIBLE)
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setText(text)
            }
        } else if (text is String) {
            if (TextUtils.isEmpty(text)) {
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setVisibility(View.VISIBLE)
                (findViewById(R.id.tv_view_finish_view_title) as TextView).setText(text)
            }
        }
    }

    /**
     * Same rules as setText, applied to the subtitle view.
     */
    fun setSubText(subText: Any) {
        if (subText is Int) {
            if (subText == 0) {
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setVisibility(View.VISIBLE)
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setText(subText)
            }
        } else if (subText is String) {
            if (TextUtils.isEmpty(subText)) {
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setVisibility(View.VISIBLE)
                (findViewById(R.id.tv_view_finish_view_subtitle) as TextView).setText(subText)
            }
        }
    }

    /**
     * Follows the same Int-or-String rules as setText. Each visible result sets tag 1 and installs
     * a fresh forwarding listener that replaces the previous one. This is how a button hidden in
     * the constructor becomes clickable.
     */
    fun setButton1(text: Any) {
        if (text is Int) {
            if (text == 0) {
                (findViewById(R.id.btn_view_finish_view_one) as Button).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.btn_view_finish_view_one) as Button).setVisibility(View.VISIBLE)
                (findViewById(R.id.btn_view_finish_view_one) as Button).setText(text)
                (findViewById(R.id.btn_view_finish_view_one) as Button).tag = 1
                (findViewById(R.id.btn_view_finish_view_one) as Button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (null != customClickListener) {
                            customClickListener?.onClick(v)
                        }
                    }
                })
            }
        } else if (text is String) {
            if (TextUtils.isEmpty(text)) {
                (findViewById(R.id.btn_view_finish_view_one) as Button).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.btn_view_finish_view_one) as Button).setVisibility(View.VISIBLE)
                (findViewById(R.id.btn_view_finish_view_one) as Button).setText(text)
                (findViewById(R.id.btn_view_finish_view_one) as Button).tag = 1
                (findViewById(R.id.btn_view_finish_view_one) as Button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (null != customClickListener) {
                            customClickListener?.onClick(v)
                        }
                    }
                })
            }
        }
    }

    /**
     * Same as setButton1 for the second button, with tag 2.
     */
    fun setButton2(text: Any) {
        if (text is Int) {
            if (text == 0) {
                (findViewById(R.id.btn_view_finish_view_two) as Button).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.btn_view_finish_view_two) as Button).setVisibility(View.VISIBLE)
                (findViewById(R.id.btn_view_finish_view_two) as Button).setText(text)
                (findViewById(R.id.btn_view_finish_view_two) as Button).tag = 2
                (findViewById(R.id.btn_view_finish_view_two) as Button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (null != customClickListener) {
                            customClickListener?.onClick(v)
                        }
                    }
                })
            }
        } else if (text is String) {
            if (TextUtils.isEmpty(text)) {
                (findViewById(R.id.btn_view_finish_view_two) as Button).setVisibility(View.INVISIBLE)
            } else {
                (findViewById(R.id.btn_view_finish_view_two) as Button).setVisibility(View.VISIBLE)
                (findViewById(R.id.btn_view_finish_view_two) as Button).setText(text)
                (findViewById(R.id.btn_view_finish_view_two) as Button).tag = 2
                (findViewById(R.id.btn_view_finish_view_two) as Button).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (null != customClickListener) {
                            customClickListener?.onClick(v)
                        }
                    }
                })
            }
        }
    }

    /**
     * Replaces any earlier listener. Buttons that are already wired use the new one, because the
     * listener is read at click time.
     */
    fun setOnClickCustomButtonListener(listener: View.OnClickListener) {
        this.customClickListener = listener
    }
}
