/*
 * Reusable alert dialog with an optional title, message, up to two buttons, a close icon and a
 * picture, all driven by one Params holder. Each setter and the Builder write into Params and then
 * call bindParams, which redraws every view from the whole Params. Setters can therefore be called
 * in any order after construction, and the latest values win. A part whose text is empty is
 * hidden. A button click runs its listener or, if none was given, dismisses. The window spans the
 * full width and ignores the back key and outside touches, so one of the dialog's own controls or
 * the calling code must close it.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elravia.sp.R;
import com.garrolia.basekit.utils.StringUtils2;

public class CommonDialog extends Dialog implements View.OnClickListener {

    /**
     * The instance made in the constructor, unless setParams replaces it with a Builder's Params.
     */
    private Params params;

    private TextView titleTextView, messageTextView;
    private Button leftButton;
    private Button rightButton;
    private ImageButton closeButton;
    private ImageView authImage;

    /**
     * Holds the values that bindParams shows. Untouched fields are null, 0 or false, which hides
     * the title, message, both buttons, the close icon and the picture.
     */
    private static class Params {
        private int iconRes;
        private String title;
        private String message;
        private View.OnClickListener leftListener;
        private CharSequence leftText;
        private View.OnClickListener rightListener;
        private CharSequence rightText;
        private boolean showClose;
        private Context context;

        Params(Context context) {
            this.context = context;
        }
    }

    /**
     * Keeps the Builder's own Params object, not a copy. Later Builder calls change this dialog's
     * data, but they only show on the next bindParams.
     */
    public void setParams(Builder builder) {
        this.params = builder.params;
        bindParams();
    }

    // 绑定模型参数
    private void bindParams() {
        // 设置标题
        if (!StringUtils2.isEmpty(params.title)) {
            // Each block redraws its view on every call, so setting a field back to null or empty
            // hides that view again.
            titleTextView.setText(params.title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        // 设置提示内容
        if (!StringUtils2.isEmpty(params.message)) {
            messageTextView.setText(params.message);
            messageTextView.setVisibility(View.VISIBLE);
        } else {
            messageTextView.setVisibility(View.GONE);
        }
        // 设置左键
        if (!StringUtils2.isTextEmpty(params.leftText)) {
            leftButton.setText(params.leftText);
            leftButton.setVisibility(View.VISIBLE);
            // The button's click goes to this dialog rather than straight to the caller's
            // listener, so onClick can fall back to dismiss when no listener was set.
            leftButton.setOnClickListener(this);
        } else {
            leftButton.setVisibility(View.GONE);
        }
        // 设置右键
        if (!StringUtils2.isTextEmpty(params.rightText)) {
            rightButton.setText(params.rightText);
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(this);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        // 关闭按钮
        if (params.showClose) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
        // 认证图片
        if (params.iconRes != 0) {
            authImage.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = authImage.getLayoutParams();
            // The picture is as wide as the screen less 120dp, with a 368:510 height ratio. For
            // example, on a 1080px screen where dp2px(120) is 360: (1080 - 360) * 368 / 510 =
            // 264960 / 510 = 519px after integer division. Multiplying before dividing avoids
            // losing the fraction early.
            layoutParams.height = (StringUtils2.getScreenWidth() - StringUtils2.dp2px(120)) * 368 / 510;
            authImage.setImageResource(params.iconRes);
        } else {
            authImage.setVisibility(View.GONE);
        }
    }

    // 默认公共弹窗
    public static class Builder {

        /**
         * Builder setters write straight into this object, and build hands the same object to the
         * dialog.
         */
        private final Params params;

        public Builder(Context context) {
            params = new Params(context);
        }

        /**
         * The dialog is created with empty Params and then switched to the Builder's. The Builder
         * only offers the message and the two buttons; the title and text changes come from the
         * dialog's setters afterwards.
         */
        public CommonDialog build() {
            CommonDialog dialog = new CommonDialog(params.context);
            dialog.setParams(Builder.this);
            return dialog;
        }

        public Builder setLeftButton(CharSequence text, final View.OnClickListener listener) {
            params.leftListener = listener;
            params.leftText = text;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setRightButton(CharSequence text, final View.OnClickListener listener) {
            params.rightText = text;
            params.rightListener = listener;
            return this;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_dialog_left:
                // A caller's listener replaces the default dismiss and receives the button view,
                // so it must close the dialog itself if that is wanted.
                if (params.leftListener != null) {
                    params.leftListener.onClick(v);
                } else {
                    dismiss();
                }
                break;
            case R.id.btn_dialog_right:
                if (params.rightListener != null) {
                    params.rightListener.onClick(v);
                } else {
                    dismiss();
                }
                break;
        }
    }

    /**
     * Starts with empty Params; the Builder or the setters below fill them and bind the views.
     */
    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        // Params exist before any setter runs, so a dialog built without the Builder can still be
        // configured.
        params = new Params(context);
        setContentView(R.layout.dialog_default);
        titleTextView = (TextView) findViewById(R.id.tv_dialog_title);
        messageTextView = (TextView) findViewById(R.id.tv_dialog_message);
        leftButton = (Button) findViewById(R.id.btn_dialog_left);
        rightButton = (Button) findViewById(R.id.btn_dialog_right);
        closeButton = (ImageButton) findViewById(R.id.btn_dialog_close);
        authImage = (ImageView) findViewById(R.id.iv_dialog_auth);
        // The close icon gets its own listener because onClick only handles the left and right
        // button ids.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 调整宽度
        Window window = getWindow();
        if(window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Only the width is widened; the height stays as the theme and layout give it.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
        // Together these keep the dialog open on the back key and on touches outside it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /** A dialog whose left and right buttons run these listeners. */
    public CommonDialog(Context context, View.OnClickListener leftListener, View.OnClickListener rightListener) {
        // The button texts stay null here, so both buttons remain hidden until their texts are
        // set.
        this(context);
        params.leftListener = leftListener;
        params.rightListener = rightListener;
        bindParams();
    }

    /** Listener of the single (left) button. */
    public void setOnButtonClickListener(View.OnClickListener listener) {
        params.leftListener = listener;
        bindParams();
    }

    public void setTitleText(String title) {
        params.title = title;
        bindParams();
    }

    public void setContentText(String message) {
        params.message = message;
        bindParams();
    }

    public void setMessage(int messageRes) {
        // Resolves the resource through the dialog's context, then follows the same path as
        // setContentText.
        setContentText(getContext().getString(messageRes));
    }

    /** 1 shows the left button only, 2 both. */
    public void setButtonCount(int count) {
        // A count below 2 clears the right text and so hides the right button. A count of 2 or
        // more changes nothing: after setRightButtonText then setButtonCount(1), a later
        // setButtonCount(2) does not bring the right button back.
        if (count < 2) {
            params.rightText = null;
        }
        bindParams();
    }

    /** Mode 1 is the one-button notice. */
    public void setMode(int mode) {
        // Any mode other than 1 is treated as two buttons.
        setButtonCount(mode == 1 ? 1 : 2);
    }

    public void setConfirmText(CharSequence text) {
        setLeftButtonText(text);
    }

    public void setLeftButtonText(CharSequence text) {
        params.leftText = text;
        bindParams();
    }

    public void setRightButtonText(CharSequence text) {
        params.rightText = text;
        bindParams();
    }

}
