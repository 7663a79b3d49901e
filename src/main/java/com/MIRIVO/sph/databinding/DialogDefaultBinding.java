/*
 * Wraps the default dialog layout: a LinearLayout root with a close ImageButton, left and right
 * AutofitButtons, an ImageView, and message and title TextViews. inflate builds and optionally
 * attaches the views. bind resolves all six by id and either returns a complete holder or throws
 * naming the first id not found.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MIRIVO.sph.widget.AutofitButton;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDefaultBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageButton btnDialogClose;
    public final AutofitButton btnDialogLeft;
    public final AutofitButton btnDialogRight;
    public final ImageView ivDialogAuth;
    public final TextView tvDialogMessage;
    public final TextView tvDialogTitle;

    /**
     * Parameters follow the alphabetical field order, so left comes before right and the message
     * TextView before the title. Each pair shares a type, so swapping them compiles but binds the
     * wrong view.
     */
    private DialogDefaultBinding(LinearLayout rootView, ImageButton imageButton, AutofitButton autofitButton, AutofitButton autofitButton2, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = rootView;
        this.btnDialogClose = imageButton;
        this.btnDialogLeft = autofitButton;
        this.btnDialogRight = autofitButton2;
        this.ivDialogAuth = imageView;
        this.tvDialogMessage = textView;
        this.tvDialogTitle = textView2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDefaultBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * If attachToParent is true, the root is added at the end of viewGroup's children, so
     * viewGroup must then be non-null.
     */
    public static DialogDefaultBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_default, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogDefaultBinding bind(View view) {
        // Six lookups run in field order, each recording its id first. For example, with the
        // close, left, right and image views present and tv_dialog_message missing,
        // tv_dialog_title is never searched and the message names tv_dialog_message.
        int missingId = R.id.btn_dialog_close;
        ImageButton imageButton = (ImageButton) view.findViewById(R.id.btn_dialog_close);
        if (imageButton != null) {
            missingId = R.id.btn_dialog_left;
            AutofitButton autofitButton = (AutofitButton) view.findViewById(R.id.btn_dialog_left);
            if (autofitButton != null) {
                missingId = R.id.btn_dialog_right;
                AutofitButton autofitButton2 = (AutofitButton) view.findViewById(R.id.btn_dialog_right);
                if (autofitButton2 != null) {
                    missingId = R.id.iv_dialog_auth;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_dialog_auth);
                    if (imageView != null) {
                        missingId = R.id.tv_dialog_message;
                        TextView textView = (TextView) view.findViewById(R.id.tv_dialog_message);
                        if (textView != null) {
                            missingId = R.id.tv_dialog_title;
                            TextView textView2 = (TextView) view.findViewById(R.id.tv_dialog_title);
                            if (textView2 != null) {
                                return new DialogDefaultBinding((LinearLayout) view, imageButton, autofitButton, autofitButton2, imageView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // The exception is thrown from bind, so inflate also fails rather than returning a partial
        // holder.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
