/*
 * Wraps the crop done/cancel layout. inflate builds the view tree, optionally adds it to a parent,
 * then hands it to bind. bind finds both FrameLayout buttons and stores them with the LinearLayout
 * root in final fields that callers read.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class CropLayoutDoneCancelBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout btnCancel;
    public final FrameLayout btnDone;

    private CropLayoutDoneCancelBinding(LinearLayout rootView, FrameLayout btnCancel, FrameLayout btnDone) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CropLayoutDoneCancelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CropLayoutDoneCancelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root's layout params are resolved against it. Attaching
        // is left to the addView below, which throws NullPointerException if attachToParent is
        // true and viewGroup is null.
        View inflate = layoutInflater.inflate(R.layout.crop__layout_done_cancel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CropLayoutDoneCancelBinding bind(View view) {
        // missingId always holds the id being looked up, so if btn_cancel is found but btn_done is
        // not, the exception names btn_done.
        int missingId = R.id.btn_cancel;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.btn_cancel);
        if (frameLayout != null) {
            missingId = R.id.btn_done;
            FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.btn_done);
            if (frameLayout2 != null) {
                return new CropLayoutDoneCancelBinding((LinearLayout) view, frameLayout, frameLayout2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
