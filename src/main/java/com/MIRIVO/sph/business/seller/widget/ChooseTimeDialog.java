/*
 * Bottom-sheet picker with up to three wheel columns, plus close, confirm and left-label controls.
 * Callers set the values, mode and listeners and then call showDialog. showDialog binds adapters
 * to the columns the mode makes visible, docks the window full width at the screen bottom and
 * shows it. The close button and taps outside the content panel dismiss it, while the confirm
 * button and the left label pass selectedPosition to their ItemClickListener.
 */
package com.MIRIVO.sph.business.seller.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.MIRIVO.sph.widget.wheel.WheelAdapter;
import com.MIRIVO.sph.widget.wheel.WheelChangeListener;
import com.MIRIVO.sph.widget.wheel.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;

public class ChooseTimeDialog extends Dialog implements View.OnClickListener {

    private WheelView leftWheel, midWheel, rightWheel;

    private ImageView closeImage;

    private TextView leftText, sureText;

    private String[] leftValues, midValues, rightValues;

    /**
     * Values other than 1, 2 and 3 change no visibility and bind only the left wheel.
     */
    private int mode = 2; // 1 显示左侧一个列表  2 显示左侧及右侧的列表  3显示左中右三个列表

    private WheelAdapter<String> leftAdapter, midAdapter, rightAdapter;

    private ItemClickListener leftListener;

    private int selectedPosition = 0;

    private ItemClickListener confirmListener;

    private WheelChangeListener leftChangedListener;

    private WheelChangeListener midChangedListener;

    private WheelChangeListener rightChangedListener;

    public ChooseTimeDialog(Context context) {
        super(context, R.style.BottomDialog);

        View contentView = LayoutInflater.from(context).inflate(R.layout.new_dialog_choose_time, null);

        setContentView(contentView);

        leftWheel = findViewById(R.id.dialog_choose_time_leftWv);
        leftWheel.setIsNeedDrawLine(false);

        midWheel = findViewById(R.id.dialog_choose_time_midWv);
        midWheel.setIsNeedDrawLine(false);

        rightWheel = findViewById(R.id.dialog_choose_time_rightWv);
        rightWheel.setIsNeedDrawLine(false);

        leftText = findViewById(R.id.dialog_choose_time_left);

        closeImage = findViewById(R.id.close_iv);

        sureText = findViewById(R.id.sure_tv);

        closeImage.setOnClickListener(this);
        leftText.setOnClickListener(this);

        // An empty listener makes the content area clickable, so taps inside it are consumed there
        // instead of reaching the root view's dismiss listener below.
        findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Taps on the root around the content panel close the dialog.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public WheelView getLeftWheel() {
        return leftWheel;
    }

    /**
     * Must be set before showDialog, which builds the left adapter from this array.
     */
    public void setLeftValues(String[] leftValues) {
        this.leftValues = leftValues;
    }

    public void setLeftCurrentItem(int position) {
        leftWheel.setCurrentItem(position);
    }

    public void setLeftListener(ItemClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setConfirmListener(ItemClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Everything set through the setters is read here, so those calls must come first; the left
     * wheel always gets an adapter whatever the mode.
     */
    public void showDialog(Activity context) {

        leftAdapter = new WheelAdapter<String>(getContext(), leftValues);
        leftAdapter.setItemResource(R.layout.time_item);
        leftWheel.setViewAdapter(leftAdapter);
        leftWheel.addChangingListener(leftChangedListener);
        midWheel.addChangingListener(midChangedListener);
        rightWheel.addChangingListener(rightChangedListener);

        // Mode 1 hides both other wheels and builds no adapters for them.
        if (mode == 1) { //显示一个列表
            midWheel.setVisibility(View.GONE);
            rightWheel.setVisibility(View.GONE);
        } else if (mode == 2) {
            rightWheel.setVisibility(View.VISIBLE);
            rightAdapter = new WheelAdapter<String>(getContext(), rightValues);
            rightAdapter.setItemResource(R.layout.time_item);
            rightWheel.setViewAdapter(rightAdapter);

            midWheel.setVisibility(View.GONE);

        } else if (mode == 3) {
            rightWheel.setVisibility(View.VISIBLE);
            rightAdapter = new WheelAdapter<String>(getContext(), rightValues);
            rightAdapter.setItemResource(R.layout.time_item);
            rightWheel.setViewAdapter(rightAdapter);

            midWheel.setVisibility(View.VISIBLE);
            midAdapter = new WheelAdapter<String>(getContext(), midValues);
            midAdapter.setItemResource(R.layout.time_item);
            midWheel.setViewAdapter(midAdapter);
        }

        // Adapters are bound even when the activity is gone, but showing a dialog over a finishing
        // or destroyed activity fails, so no window work runs then.
        if (null == context || context.isFinishing() || context.isDestroyed()) {
            return;
        }

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_dialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width plus bottom gravity docks the dialog at the screen bottom; the transparent
        // background leaves only the layout's own panel visible.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度

        lp.gravity = Gravity.BOTTOM;

        dialogWindow.setAttributes(lp);

        // The confirm listener is attached only here, so the confirm button does nothing before
        // showDialog runs.
        sureText.setOnClickListener(this);

        show();

        // Gives the navigation bar a white color with dark icons while the dialog is shown.
        ImmersionBar ib = ImmersionBar.with(context, this);
        ib.navigationBarColor(R.color.white);
        ib.navigationBarDarkIcon(true);
        ib.init();

    }

    @Override
    public void onClick(View v) {

        // Only the close button dismisses; confirm and left report selectedPosition to their
        // listeners and leave the dialog open, and confirm is skipped when no listener is set.
        switch (v.getId()) {
            case R.id.close_iv:
                dismiss();
                break;

            case R.id.sure_tv:
                if (null != confirmListener) {
                    confirmListener.onItemClick2(v, null, selectedPosition);
                }
                break;

            case R.id.dialog_choose_time_left:
                leftListener.onItemClick2(v, null, selectedPosition);
                break;
        }
    }

}
