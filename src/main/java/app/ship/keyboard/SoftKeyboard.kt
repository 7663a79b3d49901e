/*
 * Shows a custom numeric keypad in a full-screen Dialog for one or more EditTexts and keeps the
 * system keyboard hidden. addEditText registers fields, and the first one registered becomes the
 * target; setEditText switches the target. setTopContent and setListener should come before show,
 * which builds a fresh view from them. Each key's integer tag chooses its action: character codes
 * insert digits at the cursor, -1 deletes, -2 sends all fields joined by commas to onConfirm, and
 * -3 closes. dismiss clears the fields, the target and the dialog, so fields must be registered
 * again before the next show.
 */
package app.ship.keyboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.elravia.base.ext.ternary
import com.elravia.sp.R
import com.mitevia.xsutil.DensityUtils
import java.lang.reflect.Method

class SoftKeyboard(mContext: Activity) : View.OnClickListener {

    private val activity: Activity = mContext
    private var editText: EditText? = null
    /**
     * Registered fields in registration order; joinValues reads them in this order.
     */
    private val editTexts = arrayListOf<EditText>()
    private var dialog: Dialog? = null
    private var topContentView: View? = null
    private var keyboardView: View? = null
    /**
     * Every key that bindKeys wires up; onClick matches the clicked view's id against this list
     * and then reads that view's tag.
     */
    private val buttonIds = intArrayOf(
        R.id.soft_keyboard_btn_0,
        R.id.soft_keyboard_btn_1,
        R.id.soft_keyboard_btn_2,
        R.id.soft_keyboard_btn_3,
        R.id.soft_keyboard_btn_4,
        R.id.soft_keyboard_btn_5,
        R.id.soft_keyboard_btn_6,
        R.id.soft_keyboard_btn_7,
        R.id.soft_keyboard_btn_8,
        R.id.soft_keyboard_btn_9,
        R.id.soft_keyboard_btn_delete,
        R.id.soft_keyboard_btn_hint,
        R.id.soft_keyboard_btn_confirm
    )
    private var listener: KeyboardListener? = null

    init {
        // At construction editText is still null, so in practice only the window's soft input mode
        // is set here; setEditText repeats the call once a field exists.
        setupInputMode()
    }

    /**
     * 创建界面
     */
    @SuppressLint("InflateParams")
    private fun createView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_soft_keyboard_view, null)
        val topContentLayout = view.findViewById<FrameLayout>(R.id.soft_keyboard_top_content_layout)
        val llTopContentLayout =
            view.findViewById<LinearLayout>(R.id.ll_soft_keyboard_top_content_layout)
        // Bottom padding equal to the navigation bar's height keeps the keys above that bar.
        if (ImmersionBar.hasNavigationBar(activity)) {
            llTopContentLayout.setPadding(0, 0, 0, DensityUtils.getNavigationBarHeight(activity))
        }
        // Only topContentView, if one is set, ends up in the top area.
        topContentLayout.removeAllViews()
        topContentView?.let { topContentLayout.addView(it) }
        bindKeys(view)
        return view
    }

    /**
     * Joins each field's text with commas and writes "0" for empty fields, so a comma comes before
     * every value after the first. For example, fields "12", "" and "5" give "12,0,5".
     */
    private fun joinValues(): String {
        val sb = StringBuilder()
        editTexts.forEach {
            if (!TextUtils.isEmpty(it.text)) {
                sb.apply {
                    append(ternary(sb.isNotBlank(), ",", ""))
                }
                sb.append(it.text)
            } else {
                sb.apply {
                    append(ternary(sb.isNotBlank(), ",", ""))
                }
                sb.append("0")
            }
        }
        return sb.toString()
    }

    @SuppressLint("ObsoleteSdkInt")
    private fun setupInputMode() {
        // On API 10 and lower the target's input type is set to TYPE_NULL. Later versions hide the
        // soft keyboard for the whole window and turn off show-on-focus through reflection, using
        // the method name for API below 17 or for 17 and up.
        if (Build.VERSION.SDK_INT <= 10) {
            editText?.inputType = InputType.TYPE_NULL
        } else {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            try {
                val setShowSoftInputOnFocus: Method = if (Build.VERSION.SDK_INT < 17) {
                    EditText::class.java.getMethod(
                        "setSoftInputShownOnFocus",
                        Boolean::class.javaPrimitiveType!!
                    )
                } else {
                    EditText::class.java.getMethod(
                        "setShowSoftInputOnFocus",
                        Boolean::class.javaPrimitiveType!!
                    )
                }
                setShowSoftInputOnFocus.isAccessible = false
                setShowSoftInputOnFocus.invoke(editText, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun bindKeys(view: View) {
        buttonIds.forEach {
            view.findViewById<View>(it).setOnClickListener(this)
            if (it == R.id.soft_keyboard_btn_delete) {
                // The delete key also gets a touch listener that does not consume events, so its
                // click still reaches onClick.
                view.findViewById<View>(it).setOnTouchListener(EmptyTouchListener)
            }
        }
    }

    /**
     * Removes the character before the cursor. A null or empty text, or a cursor at 0, leaves the
     * text unchanged; for example, "123" with the cursor at 2 becomes "13".
     */
    private fun deleteAt(editable: Editable?, currentIndex: Int) {
        if (editable == null || editable.isEmpty()) {
            return
        }
        if (currentIndex > 0) {
            editable.delete(currentIndex - 1, currentIndex)
        }
    }

    /**
     * Null is ignored. Each field is switched to numeric input, and only the first one added
     * becomes the target. Adding the same field twice lists it twice in joinValues.
     */
    fun addEditText(edit: EditText?) {
        if (edit != null) {
            edit.inputType = InputType.TYPE_CLASS_NUMBER
            editTexts.add(edit)
            if(editText == null){
                editText = edit
            }
        }
    }

    /**
     * Releases the ImmersionBar state tied to the dialog; with no dialog nothing happens.
     */
    fun restoreStatusBar() {
        dialog?.let {
            ImmersionBar.destroy(activity, it)
        }
    }

    fun dismiss() {
        // Runs first, while dialog still refers to the dialog whose bar state must be released.
        restoreStatusBar()
        editTexts.clear()
        dialog?.dismiss()
        dialog = null
        topContentView = null
        editText = null
        keyboardView = null
    }

    /**
     * 对话框的沉浸式状态栏设置
     */
    fun setupImmersionBar() {
        // Has an effect only once show has created the dialog; show calls it before the content
        // view is set.
        dialog?.let {
            with(ImmersionBar.with(activity, it)) {
                statusBarDarkFont(true)
                fitsSystemWindows(false)
                navigationBarColor(R.color.white)
                navigationBarDarkIcon(true)
                keyboardEnable(true)
                statusBarColor(R.color.white)
                init()
            }
        }
    }

    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    /**
     * Makes e the key-input target and reruns setupInputMode so show-on-focus is turned off for
     * it. e is not added to editTexts, so joinValues includes it only if addEditText was also
     * called.
     */
    fun setEditText(e: EditText) {
        editText = e
        editText?.apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            isFocusable = true
            isFocusableInTouchMode = true
        }
        setupInputMode()
    }

    fun setTopContent(view: View) {
        topContentView = view
    }

    fun setListener(keyboardListener: KeyboardListener?) {
        listener = keyboardListener
    }

    /**
     * Synchronized, and it returns early while the dialog is showing so repeated calls do not
     * stack dialogs.
     */
    @Synchronized
    fun show() {
        if (dialog != null && dialog!!.isShowing) {
            return
        }
        keyboardView = createView()
        // A touch above the top of the root's second child dismisses the keyboard. For example, if
        // that child's top is 800px, a touch at y=300 dismisses and one at y=900 does not. With
        // fewer than two children senseHeight stays 0 and no touch dismisses. Returning false
        // leaves the touch unconsumed.
        keyboardView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                val y = event?.y ?: 0f
                var senseHeight = 0
                keyboardView?.let {
                    if (it is ViewGroup) {
                        senseHeight = if (it.childCount > 1) {
                            val v = it.getChildAt(1)
                            v.top
                        } else {
                            0
                        }

                    }
                }
                if (y < senseHeight) {
                    dismiss()
                }
                return false
            }
        })
        dialog = Dialog(activity, R.style.dialog)
        setupImmersionBar()
        dialog?.apply {

            setContentView(keyboardView!!)
            setCanceledOnTouchOutside(true)
            // Reacts only when the cancelled dialog is still the current one, so cancelling an
            // older dialog cannot tear down a newer keyboard.
            setOnCancelListener { if (dialog === it) this@SoftKeyboard.dismiss() }
            val params = window?.attributes
            // A full-screen window with half dimming; FLAG_LAYOUT_IN_SCREEN lets it use the whole
            // screen area.
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            params?.dimAmount = 0.5f
            window?.attributes = params
            window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window?.setWindowAnimations(R.style.AnimBottom)
            show()
        }
    }

    override fun onClick(v: View) {
        buttonIds.forEach {
            if (v.id == it) {
                if (editText == null) return
                // Every key's tag must hold an integer, because parseInt throws on anything else.
                val n = Integer.parseInt("" + v.tag.toString())
                val mEditTextValue = editText!!.text
                val startSelection = editText!!.selectionStart
                // Values outside 48..57 are commands: -1 deletes, -2 confirms and -3 dismisses,
                // while any other value does nothing.
                if (48 > n || 57 < n) {
                    if (n == -1) {
                        deleteAt(mEditTextValue, startSelection)
                    } else if (n == -2) {
                        listener?.onConfirm(joinValues())
                    } else if (n == -3) {
                        dismiss()
                    }
                } else {
                    // Code 48 is '0', and it is dropped while the field is empty, so an empty
                    // field cannot begin with zero. For example, "5" followed by 0 gives "50", but
                    // 0 on an empty field leaves it empty.
                    if (n == 48) {
                        if (mEditTextValue.isEmpty()) return
                    }
                    // Codes 48..57 map to the characters '0'..'9', which are inserted at the
                    // selection start.
                    mEditTextValue.insert(startSelection, n.toChar().toString())
                }
                // onKeyPressed fires after digits, delete and unrecognized commands, but not after
                // confirm, dismiss or an ignored leading zero.
                if (n != -2 && n != -3) {
                    listener?.onKeyPressed()
                }
            }
        }
    }

    /**
     * Returns false for every action, so touches pass through to the key's click handling.
     */
    private object EmptyTouchListener : View.OnTouchListener {
        override fun onTouch(view: View?, event: MotionEvent?): Boolean {
            when (event!!.action) {

            }
            return false
        }
    }

    /**
     * onConfirm receives the comma-joined text that joinValues builds.
     */
    interface KeyboardListener {
        fun onKeyPressed()
        fun onConfirm(value: String)
    }
}
