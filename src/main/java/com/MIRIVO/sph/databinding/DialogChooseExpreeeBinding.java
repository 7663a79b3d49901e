/*
 * Wraps the dialog_choose_expreee layout, a LinearLayout root holding cancel and OK Buttons and a
 * WheelView. inflate builds and optionally attaches the views. bind gathers the three children
 * into one holder whose public final fields callers read.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.MIRIVO.sph.widget.WheelView;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogChooseExpreeeBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button dialogChooseExpreeCancelBtn;
    public final Button dialogChooseExpreeOkBtn;
    /**
     * This WheelView comes from com.MIRIVO.sph.widget, not the wheel subpackage used by the time
     * dialog. The two are separate classes.
     */
    public final WheelView dialogChooseExpreeWv;

    /**
     * Both Buttons share a type, so the argument order alone decides which becomes cancel and
     * which becomes OK; bind passes cancel first.
     */
    private DialogChooseExpreeeBinding(LinearLayout rootView, Button button, Button button2, WheelView wheelView) {
        this.rootView = rootView;
        this.dialogChooseExpreeCancelBtn = button;
        this.dialogChooseExpreeOkBtn = button2;
        this.dialogChooseExpreeWv = wheelView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChooseExpreeeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The returned view is never the parent: attachToRoot is fixed at false, and addView attaches
     * the root only on request.
     */
    public static DialogChooseExpreeeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_expreee, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogChooseExpreeeBinding bind(View view) {
        // Each lookup first records its id in missingId. With the cancel button present and the OK
        // button absent, the wheel is never searched and the error names
        // dialog_choose_expree_okBtn.
        int missingId = R.id.dialog_choose_expree_cancelBtn;
        Button button = (Button) view.findViewById(R.id.dialog_choose_expree_cancelBtn);
        if (button != null) {
            missingId = R.id.dialog_choose_expree_okBtn;
            Button button2 = (Button) view.findViewById(R.id.dialog_choose_expree_okBtn);
            if (button2 != null) {
                missingId = R.id.dialog_choose_expree_wv;
                WheelView wheelView = (WheelView) view.findViewById(R.id.dialog_choose_expree_wv);
                if (wheelView != null) {
                    return new DialogChooseExpreeeBinding((LinearLayout) view, button, button2, wheelView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
