/*
 * Gives typed access to the dialog_order_confirm layout: two AppCompatButtons, a top ImageView and
 * three AppCompatTextViews under a FrameLayout root. The inflate overloads inflate the layout and
 * pass its root to bind. bind resolves the six children by ID and constructs the binding only when
 * all are found; otherwise a NullPointerException names the first missing ID. Fields are final, so
 * the references fixed by bind do not change for the life of the binding.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOrderConfirmBinding implements ViewBinding {
    public final AppCompatButton btnLeft;
    public final AppCompatButton btnRight;
    public final ImageView ivTop;
    private final FrameLayout rootView;
    public final AppCompatTextView tvSubDesc;
    public final AppCompatTextView tvSubSmallDesc;
    public final AppCompatTextView tvTitle;

    private DialogOrderConfirmBinding(FrameLayout rootView, AppCompatButton btnLeft, AppCompatButton btnRight, ImageView ivTop, AppCompatTextView tvSubDesc, AppCompatTextView tvSubSmallDesc, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.ivTop = ivTop;
        this.tvSubDesc = tvSubDesc;
        this.tvSubSmallDesc = tvSubSmallDesc;
        this.tvTitle = tvTitle;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogOrderConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * Inflates without attaching, so the returned view is the layout root, then adds it to parent
     * only when asked. parent may be null only when attachToParent is false.
     */
    public static DialogOrderConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_order_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOrderConfirmBinding bind(View rootView) {
        // Lookups run in the order left button, right button, top image, sub description, small
        // description, title. id is advanced before each one, so if btn_right is absent the
        // message names btn_right, and the later views are never checked.
        int id = R.id.btn_left;
        AppCompatButton btnLeft = (AppCompatButton) rootView.findViewById(R.id.btn_left);
        if (btnLeft != null) {
            id = R.id.btn_right;
            AppCompatButton btnRight = (AppCompatButton) rootView.findViewById(R.id.btn_right);
            if (btnRight != null) {
                id = R.id.iv_top;
                ImageView ivTop = (ImageView) rootView.findViewById(R.id.iv_top);
                if (ivTop != null) {
                    id = R.id.tv_sub_desc;
                    AppCompatTextView tvSubDesc = (AppCompatTextView) rootView.findViewById(R.id.tv_sub_desc);
                    if (tvSubDesc != null) {
                        id = R.id.tv_sub_small_desc;
                        AppCompatTextView tvSubSmallDesc = (AppCompatTextView) rootView.findViewById(R.id.tv_sub_small_desc);
                        if (tvSubSmallDesc != null) {
                            id = R.id.tv_title;
                            AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(R.id.tv_title);
                            if (tvTitle != null) {
                                // The FrameLayout cast runs only after every view is found.
                                return new DialogOrderConfirmBinding((FrameLayout) rootView, btnLeft, btnRight, ivTop, tvSubDesc, tvSubSmallDesc, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
