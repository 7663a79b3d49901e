/*
 * inflate always inflates without attaching, adds the view to the parent itself when asked, then
 * hands it to bind. bind looks up v_title_bar and wraps the root, and getRoot returns that same
 * RelativeLayout.
 */
package com.elravia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.elravia.base.ui.CommonTitleBar;

import com.elravia.base.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.activity_vb_base. Every one is required, and bind fails rather than leave a
 * field null.
 */
public final class ActivityVbBaseBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CommonTitleBar vTitleBar;

    private ActivityVbBaseBinding(RelativeLayout rootView, CommonTitleBar vTitleBar) {
        this.rootView = rootView;
        this.vTitleBar = vTitleBar;
    }

    public static ActivityVbBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityVbBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false still gives the view layout params from that parent.
        // viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.activity_vb_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActivityVbBaseBinding bind(View view) {
        int id;
        id = R.id.v_title_bar;
        CommonTitleBar vTitleBar = (CommonTitleBar) view.findViewById(id);
        if (vTitleBar == null) {
            throw missing(view, id);
        }
        // The layout's root must be a RelativeLayout, or the cast throws ClassCastException.
        return new ActivityVbBaseBinding((RelativeLayout) view, vTitleBar);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName gives the full package:id/name form, so the message names the missing
        // view.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
