/*
 * Wraps the bottom dialog layout, a FrameLayout root with a close Button and an ImageView. inflate
 * creates the tree and optionally attaches it. bind resolves both children by id and fails with
 * the name of the first absent one.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogBottomBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final Button dialogBottomCloseBtn;
    public final ImageView dialogBottomPicIv;

    private DialogBottomBinding(FrameLayout rootView, Button button, ImageView imageView) {
        this.rootView = rootView;
        this.dialogBottomCloseBtn = button;
        this.dialogBottomPicIv = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogBottomBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so layout params on the root are not resolved against any container
        // and the root stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static DialogBottomBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_bottom, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogBottomBinding bind(View view) {
        // Seeded with the close button's id, so a missing close button is reported even though the
        // picture is never looked up.
        int missingId = R.id.dialog_bottom_closeBtn;
        Button button = (Button) view.findViewById(R.id.dialog_bottom_closeBtn);
        if (button != null) {
            missingId = R.id.dialog_bottom_picIv;
            ImageView imageView = (ImageView) view.findViewById(R.id.dialog_bottom_picIv);
            if (imageView != null) {
                return new DialogBottomBinding((FrameLayout) view, button, imageView);
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the layout id rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
