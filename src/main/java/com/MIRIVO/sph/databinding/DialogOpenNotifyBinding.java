/*
 * Gives typed access to the dialog_open_notify layout: a back ImageButton, an ImageView and an
 * inner LinearLayout found by ID, all under a LinearLayout root. inflate hands the inflated root
 * to bind, which looks up the three views in order and throws, naming the first missing ID.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOpenNotifyBinding implements ViewBinding {
    public final ImageButton dialogNotifyBackBtn;
    public final ImageView dialogNotifyImage;
    /**
     * Looked up by ID inside rootView and held apart from the root returned by getRoot; bind
     * requires it to exist.
     */
    public final LinearLayout dialogNotifyRootView2;
    private final LinearLayout rootView;

    private DialogOpenNotifyBinding(LinearLayout rootView, ImageButton dialogNotifyBackBtn, ImageView dialogNotifyImage, LinearLayout dialogNotifyRootView2) {
        this.rootView = rootView;
        this.dialogNotifyBackBtn = dialogNotifyBackBtn;
        this.dialogNotifyImage = dialogNotifyImage;
        this.dialogNotifyRootView2 = dialogNotifyRootView2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogOpenNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * attachToParent true needs a non-null parent. Passing attachToRoot false to inflate keeps the
     * returned view as the layout root.
     */
    public static DialogOpenNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_open_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogOpenNotifyBinding bind(View rootView) {
        // id is updated before each lookup, so the message below can name whichever of the three
        // views was absent.
        int id = R.id.dialog_notify_backBtn;
        ImageButton dialogNotifyBackBtn = (ImageButton) rootView.findViewById(R.id.dialog_notify_backBtn);
        if (dialogNotifyBackBtn != null) {
            id = R.id.dialog_notify_image;
            ImageView dialogNotifyImage = (ImageView) rootView.findViewById(R.id.dialog_notify_image);
            if (dialogNotifyImage != null) {
                id = R.id.dialog_notify_rootView2;
                LinearLayout dialogNotifyRootView2 = (LinearLayout) rootView.findViewById(R.id.dialog_notify_rootView2);
                if (dialogNotifyRootView2 != null) {
                    return new DialogOpenNotifyBinding((LinearLayout) rootView, dialogNotifyBackBtn, dialogNotifyImage, dialogNotifyRootView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
