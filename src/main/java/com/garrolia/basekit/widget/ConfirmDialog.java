/*
 * Builds its whole layout in code in the constructor, so every view exists and can be configured
 * before show. The listeners passed in are attached to the two buttons, and setOnConfirmListener
 * can replace the right one later. setStyle and setImageRes both recompute the picture's
 * visibility from the current style and drawable, so calling them in either order ends in the same
 * state.
 */
package com.garrolia.basekit.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrolia.basekit.R;
import com.garrolia.basekit.utils.StringUtils2;

/**
 * A message with an optional picture above it and two buttons: the left one
 * (id dialog_sph_btn_left, cancel) and the right one (id dialog_sph_btn_right, confirm).
 * Button mode 1 shows the right button alone.
 */
public class ConfirmDialog extends Dialog {

    protected final TextView messageView;
    protected final ImageView imageView;
    protected final Button leftButton;
    protected final Button rightButton;
    /**
     * Starts at 1, so a picture stays hidden until setStyle(2) is called.
     */
    private int style = 1;

    public ConfirmDialog(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        super(context);
        // 16dp of padding, used for the box edges and above and below the message.
        int pad = StringUtils2.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(pad, pad, pad, pad);
        imageView = new ImageView(context);
        // GONE takes no space until style 2 and a drawable are both present.
        imageView.setVisibility(View.GONE);
        root.addView(imageView);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(0xFF222222);
        messageView.setPadding(0, pad, 0, pad);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = newButton(context, R.id.dialog_sph_btn_left, "取消", leftListener);
        rightButton = newButton(context, R.id.dialog_sph_btn_right, "确定", rightListener);
        // Weight 1 with zero width splits the row evenly; when the left button is GONE, the right
        // one fills the row.
        buttons.addView(leftButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(rightButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private static Button newButton(Context context, int id, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(int resId) {
        messageView.setText(resId);
    }

    /** 1: the confirm button alone; 2: cancel and confirm. */
    public void setButtonMode(int mode) {
        // Any mode other than 1 shows the left button; the right button is never hidden here.
        leftButton.setVisibility(mode == 1 ? View.GONE : View.VISIBLE);
    }

    /** 2 shows the picture set by setImageRes above the message. */
    public void setStyle(int style) {
        this.style = style;
        // Needs both style 2 and a drawable; any other style hides the picture.
        imageView.setVisibility(style == 2 && imageView.getDrawable() != null ? View.VISIBLE : View.GONE);
    }

    public void setImageRes(int resId) {
        imageView.setImageResource(resId);
        // Reapplies the current style, so a picture set after setStyle(2) appears.
        setStyle(style);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }

    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    /**
     * setNegativeText and setCancelText set the left button's text; setPositiveText and
     * setConfirmText set the right button's text.
     */
    public void setNegativeText(String text) {
        setLeftText(text);
    }

    public void setPositiveText(String text) {
        setRightText(text);
    }

    public void setCancelText(String text) {
        setLeftText(text);
    }

    public void setConfirmText(String text) {
        setRightText(text);
    }
}
