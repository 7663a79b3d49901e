/*
 * Bottom sheet with up to three wheels (left, mid, right) for choosing a time; the mode decides
 * how many wheels show. Callers set the item arrays, the wheel change listeners, the mode and a
 * select listener, then call buildAndShow. That method creates the adapters, attaches the
 * listeners, hides wheels by mode, docks the window at the bottom, shows it, and then makes the
 * host activity's navigation bar white with dark icons. Cancel or a tap around the content closes
 * the sheet. OK reports to the select listener without closing.
 */
package com.MIRIVO.sph.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.MIRIVO.sph.widget.wheel.WheelAdapter;
import com.MIRIVO.sph.widget.wheel.WheelChangeListener;
import com.MIRIVO.sph.widget.wheel.WheelView;
import com.gyf.immersionbar.ImmersionBar;
import com.elravia.sp.R;
import com.garrolia.basekit.listener.ItemClickListener;

public class TimeChooseDialog extends Dialog implements View.OnClickListener {

    /**
     * 1 shows the left wheel only, 2 shows left and right, and 3 shows all three; the default is
     * 2. Other values leave the layout's visibility unchanged and build no mid or right adapter.
     */
    private int mode = 2;
    private WheelView leftWheel, midWheel, rightWheel;
    private Button cancelButton, okButton;
    private TextView tipTextView;

    private String[] leftItems;

    private String[] midItems;

    private String[] rightItems;

    /**
     * Nothing in this class moves it from 0, so OK always reports index 0. Callers read the real
     * picks from the wheel getters or from their change listeners.
     */
    private int selectedIndex = 0;


    private WheelAdapter<String> leftAdapter;
    private WheelAdapter<String> midAdapter;

    private WheelAdapter<String> rightAdapter;

    private WheelChangeListener leftListener;

    private WheelChangeListener midListener;

    private WheelChangeListener rightListener;

    private ItemClickListener selectListener;

    public WheelView getLeftWheel() {
        return leftWheel;
    }

    public WheelView getMidWheel() {
        return midWheel;
    }

    public WheelView getRightWheel() {
        return rightWheel;
    }

    public void setLeftListener(WheelChangeListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setLeftItems(String[] leftItems) {
        this.leftItems = leftItems;
    }

    public void setMidListener(WheelChangeListener midListener) {
        this.midListener = midListener;
    }

    public void setMidItems(String[] midItems) {
        this.midItems = midItems;
    }

    public void setSelectListener(ItemClickListener selectListener) {
        this.selectListener = selectListener;
    }

    public TimeChooseDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_time, null);
        this.setContentView(contentView);

        leftWheel = (WheelView) findViewById(R.id.dialog_choose_time_leftWv);
        midWheel = (WheelView) findViewById(R.id.dialog_choose_time_midWv);
        rightWheel = (WheelView) findViewById(R.id.dialog_choose_time_rightWv);
        cancelButton = (Button) findViewById(R.id.dialog_choose_time_cancelBtn);
        okButton = (Button) findViewById(R.id.dialog_choose_time_okBtn);
        tipTextView = (TextView) findViewById(R.id.dialog_choose_item_warmTv);

        cancelButton.setOnClickListener(this);

        // 禁止选中 content 时点穿到背景
        findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The root view surrounds the content, so a tap outside the sheet closes it, in place of
        // an outside-touch cancel.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Follows the ContextWrapper chain through base contexts until it reaches an Activity; returns
     * null when the chain ends elsewhere.
     */
    private Activity getActivity(Context context) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return getActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Unlike setRightItems, installs the adapter at once, so the right wheel can be refilled while
     * the dialog is showing.
     */
    public void applyRightItems(String[] rightItems) {
        this.rightItems = rightItems;
        rightAdapter = new WheelAdapter<>(getContext(), rightItems);
        rightAdapter.setItemResource(R.layout.time_item);
        rightWheel.setViewAdapter(rightAdapter);
    }

    public void setRightListener(WheelChangeListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * Only stored; buildAndShow uses it in modes 2 and 3.
     */
    public void setRightItems(String[] rightItems) {
        this.rightItems = rightItems;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void buildAndShow() {
        // The left wheel is built in every mode, so leftItems is needed in all of them.
        leftAdapter = new WheelAdapter<>(getContext(), leftItems);
        leftAdapter.setItemResource(R.layout.time_item);
        leftWheel.setViewAdapter(leftAdapter);

        // Listeners are attached even to wheels that the mode hides.
        leftWheel.addChangeListener(leftListener);
        midWheel.addChangeListener(midListener);
        rightWheel.addChangeListener(rightListener);

        if (mode == 1) {
            midWheel.setVisibility(View.GONE);
            rightWheel.setVisibility(View.GONE);
        } else if (mode == 2) {
            rightWheel.setVisibility(View.VISIBLE);
            rightAdapter = new WheelAdapter<>(getContext(), rightItems);
            rightAdapter.setItemResource(R.layout.time_item);
            rightWheel.setViewAdapter(rightAdapter);
            midWheel.setVisibility(View.GONE);
        } else if (mode == 3) {
            // Mode 3 needs both rightItems and midItems.
            rightWheel.setVisibility(View.VISIBLE);
            rightAdapter = new WheelAdapter<>(getContext(), rightItems);
            rightAdapter.setItemResource(R.layout.time_item);
            rightWheel.setViewAdapter(rightAdapter);

            midWheel.setVisibility(View.VISIBLE);
            midAdapter = new WheelAdapter<>(getContext(), midItems);
            midAdapter.setItemResource(R.layout.time_item);
            midWheel.setViewAdapter(midAdapter);
        }

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.anim_dialog);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // OK is wired here, so it only responds after buildAndShow.
        okButton.setOnClickListener(this);
        show();

        // 修改导航栏颜色
        Activity activity = getActivity(getContext());
        if (activity != null) {
            ImmersionBar immersionBar = ImmersionBar.with(activity, this);
            immersionBar.navigationBarColor(R.color.white);
            immersionBar.navigationBarDarkIcon(true);
            immersionBar.init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_choose_time_cancelBtn:
                this.dismiss();
                break;
            case R.id.dialog_choose_time_okBtn:
                if (selectListener != null) {
                    // Passes the OK button, no item and selectedIndex. The dialog stays open, so
                    // the listener must dismiss it if needed.
                    selectListener.onItemClick2(v, null, selectedIndex);
                }
                break;
            default:
                break;
        }
    }
}
