/*
 * Builds and shows a centered dialog that cannot be cancelled, with its title and button styling
 * chosen from the status code given to the constructor. setupViews does everything in one pass: it
 * inflates the layout, routes the button taps to the listener, adapts the views for the status,
 * styles the window and shows it. setButtonListener must be called first.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elravia.sp.R;

public class AuditResultDialog extends Dialog {
    private ImageButton closeBtn;
    private TextView titleTv, topBtn, bottomBtn;
    private View.OnClickListener clickListener;
    private int statusCode;
    private Window window = null;


    public AuditResultDialog(Context context, int themeResId, int statusCode) {
        super(context, themeResId);
        this.statusCode = statusCode;
    }

    public void setButtonListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void setupViews() {
        setContentView(R.layout.dialog_two_btn_item);
        titleTv = findViewById(R.id.dialog_two_btn_item_titleTv);
        topBtn = findViewById(R.id.dialog_two_btn_item_top_btn);
        closeBtn = findViewById(R.id.dialog_two_btn_item_closeBtn);
        // Each of the three buttons passes itself to the one shared listener, so the listener
        // tells them apart by the view it receives; clickListener must be set before any tap.
        topBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(topBtn);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(closeBtn);
            }
        });
        bottomBtn = findViewById(R.id.dialog_two_btn_item_bottom_btn);
        bottomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.onClick(bottomBtn);
            }
        });
        // For 901 only the bottom button is left: the top one leaves the layout, and the bottom
        // one drops its drawable for a flat color fill with white text. 902 changes only the
        // title, and any other code keeps the layout as inflated.
        if (statusCode == 901) {
            titleTv.setText("平台将在1个工作日内完成审核，请您耐心等待~");
            topBtn.setVisibility(View.GONE);
            bottomBtn.setBackground(null);
            bottomBtn.setBackgroundColor(getContext().getResources().getColor(R.color.b));
            bottomBtn.setTextColor(getContext().getResources().getColor(R.color.white));
        } else if (statusCode == 902) {
            titleTv.setText("很遗憾，实名认证审核未通过，快去修改重新提交吧~");
        }
        applyWindowStyle();
        // Back presses and outside touches are both ignored, so only a button tap can lead to
        // closing.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        show();
    }

    public void applyWindowStyle() {
        window = this.getWindow();
        window.setWindowAnimations(R.style.dialogAccusationWindowAnim);
        // The transparent background lets the layout's own background draw without a window fill
        // behind it.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
