/*
 * Wraps the time-choice dialog: a LinearLayout root, an inner content LinearLayout, a TextView,
 * cancel and OK Buttons, and left, mid and right WheelViews from the widget.wheel package. inflate
 * builds and optionally attaches the tree. bind checks seven children in turn and throws on the
 * first missing one, so a returned holder always has every field set.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.widget.wheel.WheelView;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogChooseTimeBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * contentLayout is a separate child LinearLayout found by id, not the root returned by
     * getRoot.
     */
    public final LinearLayout contentLayout;
    public final TextView dialogChooseItemWarmTv;
    public final Button dialogChooseTimeCancelBtn;
    public final WheelView dialogChooseTimeLeftWv;
    public final WheelView dialogChooseTimeMidWv;
    public final Button dialogChooseTimeOkBtn;
    public final WheelView dialogChooseTimeRightWv;

    /**
     * Parameters follow the field order: root, content, warm text, cancel, left, mid, OK, right.
     * Root and content are both LinearLayout, and the wheels and buttons repeat types, so a
     * swapped argument still compiles but binds the wrong view.
     */
    private DialogChooseTimeBinding(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, Button button, WheelView wheelView, WheelView wheelView2, Button button2, WheelView wheelView3) {
        this.rootView = linearLayout;
        this.contentLayout = linearLayout2;
        this.dialogChooseItemWarmTv = textView;
        this.dialogChooseTimeCancelBtn = button;
        this.dialogChooseTimeLeftWv = wheelView;
        this.dialogChooseTimeMidWv = wheelView2;
        this.dialogChooseTimeOkBtn = button2;
        this.dialogChooseTimeRightWv = wheelView3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChooseTimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogChooseTimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root rather than viewGroup.
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_time, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogChooseTimeBinding bind(View view) {
        // Lookup order is content, text, cancel, left, mid, OK, right. For example, if
        // content_layout through dialog_choose_time_midWv are found but the OK button is not,
        // missingId is dialog_choose_time_okBtn when the throw runs, and the right wheel is never
        // searched.
        int missingId = R.id.content_layout;
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.content_layout);
        if (linearLayout != null) {
            missingId = R.id.dialog_choose_item_warmTv;
            TextView textView = (TextView) view.findViewById(R.id.dialog_choose_item_warmTv);
            if (textView != null) {
                missingId = R.id.dialog_choose_time_cancelBtn;
                Button button = (Button) view.findViewById(R.id.dialog_choose_time_cancelBtn);
                if (button != null) {
                    missingId = R.id.dialog_choose_time_leftWv;
                    WheelView wheelView = (WheelView) view.findViewById(R.id.dialog_choose_time_leftWv);
                    if (wheelView != null) {
                        missingId = R.id.dialog_choose_time_midWv;
                        WheelView wheelView2 = (WheelView) view.findViewById(R.id.dialog_choose_time_midWv);
                        if (wheelView2 != null) {
                            missingId = R.id.dialog_choose_time_okBtn;
                            Button button2 = (Button) view.findViewById(R.id.dialog_choose_time_okBtn);
                            if (button2 != null) {
                                missingId = R.id.dialog_choose_time_rightWv;
                                WheelView wheelView3 = (WheelView) view.findViewById(R.id.dialog_choose_time_rightWv);
                                if (wheelView3 != null) {
                                    // The root view itself is cast to LinearLayout; it is distinct
                                    // from the content_layout child already found.
                                    return new DialogChooseTimeBinding((LinearLayout) view, linearLayout, textView, button, wheelView, wheelView2, button2, wheelView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
