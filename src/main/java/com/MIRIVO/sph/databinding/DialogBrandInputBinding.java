/*
 * Wraps the brand input dialog, whose root is a ResizeLayout containing a hint TextView, a
 * KeyboardListenerEt input and an OK Button. inflate builds and optionally attaches the tree. bind
 * looks up the three children in a fixed order and stops at the first missing one, so a holder is
 * only made when all three are present.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.MIRIVO.sph.widget.KeyboardListenerEt;
import com.MIRIVO.sph.widget.ResizeLayout;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBrandInputBinding implements ViewBinding {
    private final ResizeLayout rootView;
    public final TextView dialogBrandInputHintTv;
    public final KeyboardListenerEt dialogBrandInputInputEt;
    public final Button dialogBrandInputOkBtn;

    private DialogBrandInputBinding(ResizeLayout rootView, TextView textView, KeyboardListenerEt keyboardListenerEt, Button button) {
        this.rootView = rootView;
        this.dialogBrandInputHintTv = textView;
        this.dialogBrandInputInputEt = keyboardListenerEt;
        this.dialogBrandInputOkBtn = button;
    }

    @Override
    public ResizeLayout getRoot() {
        // Returned typed as ResizeLayout, so callers can use its own methods without casting.
        return rootView;
    }

    public static DialogBrandInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogBrandInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_brand_input, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogBrandInputBinding bind(View view) {
        // Lookups run hint, input, OK. If the hint and input exist but the OK button does not,
        // missingId ends as dialog_brand_input_okBtn and that name is thrown.
        int missingId = R.id.dialog_brand_input_hintTv;
        TextView textView = (TextView) view.findViewById(R.id.dialog_brand_input_hintTv);
        if (textView != null) {
            missingId = R.id.dialog_brand_input_inputEt;
            KeyboardListenerEt keyboardListenerEt = (KeyboardListenerEt) view.findViewById(R.id.dialog_brand_input_inputEt);
            if (keyboardListenerEt != null) {
                missingId = R.id.dialog_brand_input_okBtn;
                Button button = (Button) view.findViewById(R.id.dialog_brand_input_okBtn);
                if (button != null) {
                    // The cast requires the layout root to be a ResizeLayout; a different root
                    // type throws ClassCastException.
                    return new DialogBrandInputBinding((ResizeLayout) view, textView, keyboardListenerEt, button);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
