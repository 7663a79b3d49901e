/*
 * Gives typed access to the dialog_net layout: a button, content and title TextViews, an exit
 * ImageButton, and two nested containers, a LinearLayout and a RelativeLayout. inflate passes the
 * layout root to bind, which first casts it to LinearLayout, then resolves six children by ID and
 * builds the binding only when all are found. The root view is exposed twice: through getRoot and
 * through the public field dialgNetRootView, which bind fills with the same object.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogNetBinding implements ViewBinding {
    /**
     * Same object as rootView. bind passes the cast root for both, so no lookup by ID is made for
     * this field.
     */
    public final LinearLayout dialgNetRootView;
    public final Button dialogNetBtn;
    public final TextView dialogNetContentTv;
    public final ImageButton dialogNetExitBtn;
    public final LinearLayout dialogNetFatherLayout;
    public final RelativeLayout dialogNetGrandpaLayout;
    public final TextView dialogNetTitleTv;
    private final LinearLayout rootView;

    private DialogNetBinding(LinearLayout rootView, LinearLayout dialgNetRootView, Button dialogNetBtn, TextView dialogNetContentTv, ImageButton dialogNetExitBtn, LinearLayout dialogNetFatherLayout, RelativeLayout dialogNetGrandpaLayout, TextView dialogNetTitleTv) {
        this.rootView = rootView;
        this.dialgNetRootView = dialgNetRootView;
        this.dialogNetBtn = dialogNetBtn;
        this.dialogNetContentTv = dialogNetContentTv;
        this.dialogNetExitBtn = dialogNetExitBtn;
        this.dialogNetFatherLayout = dialogNetFatherLayout;
        this.dialogNetGrandpaLayout = dialogNetGrandpaLayout;
        this.dialogNetTitleTv = dialogNetTitleTv;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogNetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     * Inflating with attachToRoot false keeps the return value equal to the layout root that bind
     * expects.
     */
    public static DialogNetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_net, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogNetBinding bind(View rootView) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any missing-view check.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id tracks the ID of the current lookup, and the first null result falls through to the
        // throw with that ID. For example, a missing exit button leaves id at dialog_net_exitBtn,
        // and the title is never checked.
        int id = R.id.dialog_net_btn;
        Button dialogNetBtn = (Button) rootView.findViewById(R.id.dialog_net_btn);
        if (dialogNetBtn != null) {
            id = R.id.dialog_net_contentTv;
            TextView dialogNetContentTv = (TextView) rootView.findViewById(R.id.dialog_net_contentTv);
            if (dialogNetContentTv != null) {
                id = R.id.dialog_net_exitBtn;
                ImageButton dialogNetExitBtn = (ImageButton) rootView.findViewById(R.id.dialog_net_exitBtn);
                if (dialogNetExitBtn != null) {
                    id = R.id.dialog_net_fatherLayout;
                    LinearLayout dialogNetFatherLayout = (LinearLayout) rootView.findViewById(R.id.dialog_net_fatherLayout);
                    if (dialogNetFatherLayout != null) {
                        id = R.id.dialog_net_grandpaLayout;
                        RelativeLayout dialogNetGrandpaLayout = (RelativeLayout) rootView.findViewById(R.id.dialog_net_grandpaLayout);
                        if (dialogNetGrandpaLayout != null) {
                            id = R.id.dialog_net_titleTv;
                            TextView dialogNetTitleTv = (TextView) rootView.findViewById(R.id.dialog_net_titleTv);
                            if (dialogNetTitleTv != null) {
                                return new DialogNetBinding(linearLayout, linearLayout, dialogNetBtn, dialogNetContentTv, dialogNetExitBtn, dialogNetFatherLayout, dialogNetGrandpaLayout, dialogNetTitleTv);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
