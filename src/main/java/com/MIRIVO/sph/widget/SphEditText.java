/*
 * EditText with a clear icon as its right compound drawable, shown only while the field has focus
 * and holds text. The instance listens to its own focus and text changes to toggle the icon.
 * onTouchEvent empties the field when a finger lifts inside the icon.
 */
package com.MIRIVO.sph.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

/**
 * 尾部带清除按钮的EditText
 */

public class SphEditText extends EditText implements View.OnFocusChangeListener, TextWatcher {

    // 尾部的icon
    private Drawable clearIcon;
    // 是否获取了焦点
    private boolean focused;

    public SphEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SphEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    private void initClearIcon() {
        // 获得EditText右侧的图片
        clearIcon = getCompoundDrawables()[2];
        // 如果没有设置图片，则默认
        if (clearIcon == null) {
            // 取默认的出来
            clearIcon = getResources().getDrawable(R.drawable.icon_dialog_net_exit);
        }

        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // uses the drawable's existing bounds.
        int iconSize = StringUtils2.dp2px(getContext(), 14f);
        clearIcon.setBounds(0, 0, iconSize, iconSize);

        // 默认隐藏
        setClearIconVisible(false);
        // 设置焦点改变的监听
        setOnFocusChangeListener(this);
        // 设置文字改变的监听
        addTextChangedListener(this);

        // Replaces any padding from XML with 10px on the right only.
        setPadding(0, 0, 10, 0);
    }

    @Override

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // This is null whenever the icon is hidden, so taps then pass through unchanged.
                Drawable drawable = getCompoundDrawables()[2];
                // 如果右边没有图片，不再处理
                if (drawable == null) {
                    break;
                }
                // 获取点击的位置
                int x = (int) event.getX();
                int y = (int) event.getY();

                int drawHeight = getCompoundDrawables()[2].getBounds().height();
                int top = (getHeight() - drawHeight) / 2;

                // 点击位置是否落在清除图标范围内
                boolean isInnerWidth = x > (getWidth() - getTotalPaddingRight()) && x < (getWidth() -
                        getPaddingRight());
                boolean isInnerHeight = y > top && y < (top + drawHeight);

                if (isInnerWidth && isInnerHeight) {
                    // Clearing the text fires onTextChanged, which hides the icon while the field
                    // is focused.
                    this.setText("");
                }
                break;
            default:
                break;
        }

        // Always passed on, so cursor placement and focus still work.
        return super.onTouchEvent(event);
    }

    /**
     * 当焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     *
     * @param visible 是否显示
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Ignores text changes while unfocused, so setText from code cannot show the icon.
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }


    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    public void afterTextChanged(Editable s) {


    }

}
