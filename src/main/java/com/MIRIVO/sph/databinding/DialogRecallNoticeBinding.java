/*
 * Gives typed access to the dialog_recall_notice layout, whose only bound child is a close
 * ImageView under a FrameLayout root. inflate passes the root to bind, which throws when that view
 * is absent.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogRecallNoticeBinding implements ViewBinding {
    public final ImageView ivClose;
    private final FrameLayout rootView;

    private DialogRecallNoticeBinding(FrameLayout rootView, ImageView ivClose) {
        this.rootView = rootView;
        this.ivClose = ivClose;
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static DialogRecallNoticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static DialogRecallNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_recall_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required view there is no id variable to track; the single ID is used directly
     * in the error message. The FrameLayout cast runs only once the view is found.
     */
    public static DialogRecallNoticeBinding bind(View rootView) {
        ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
        if (ivClose != null) {
            return new DialogRecallNoticeBinding((FrameLayout) rootView, ivClose);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_close)));
    }
}
