/*
 * Gives typed access to the dialog_quality_eg_main layout: a detail LinearLayout, an OK button and
 * a title TextView under a LinearLayout root. inflate inflates the layout and hands the root to
 * bind. bind resolves the three children in order and returns a binding only when all exist;
 * otherwise it throws with the first missing ID.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogQualityEgMainBinding implements ViewBinding {
    /**
     * A container found by ID under the root, whereas rootView is the root itself.
     */
    public final LinearLayout dialogQualityEgMainDetailLayout;
    public final Button dialogQualityEgMainOkBtn;
    public final TextView dialogQualityEgMainTitleTv;
    private final LinearLayout rootView;

    private DialogQualityEgMainBinding(LinearLayout rootView, LinearLayout dialogQualityEgMainDetailLayout, Button dialogQualityEgMainOkBtn, TextView dialogQualityEgMainTitleTv) {
        this.rootView = rootView;
        this.dialogQualityEgMainDetailLayout = dialogQualityEgMainDetailLayout;
        this.dialogQualityEgMainOkBtn = dialogQualityEgMainOkBtn;
        this.dialogQualityEgMainTitleTv = dialogQualityEgMainTitleTv;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogQualityEgMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * When attachToParent is true, parent must not be null. Inflating with attachToRoot false
     * keeps the returned view as the layout root.
     */
    public static DialogQualityEgMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_quality_eg_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogQualityEgMainBinding bind(View rootView) {
        // id follows the current lookup so the throw below names the missing view. For example, it
        // names the OK button when only the detail layout was found.
        int id = R.id.dialog_quality_eg_main_detailLayout;
        LinearLayout dialogQualityEgMainDetailLayout = (LinearLayout) rootView.findViewById(R.id.dialog_quality_eg_main_detailLayout);
        if (dialogQualityEgMainDetailLayout != null) {
            id = R.id.dialog_quality_eg_main_okBtn;
            Button dialogQualityEgMainOkBtn = (Button) rootView.findViewById(R.id.dialog_quality_eg_main_okBtn);
            if (dialogQualityEgMainOkBtn != null) {
                id = R.id.dialog_quality_eg_main_titleTv;
                TextView dialogQualityEgMainTitleTv = (TextView) rootView.findViewById(R.id.dialog_quality_eg_main_titleTv);
                if (dialogQualityEgMainTitleTv != null) {
                    return new DialogQualityEgMainBinding((LinearLayout) rootView, dialogQualityEgMainDetailLayout, dialogQualityEgMainOkBtn, dialogQualityEgMainTitleTv);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
