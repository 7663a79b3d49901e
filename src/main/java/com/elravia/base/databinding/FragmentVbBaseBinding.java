/*
 * Gives typed access to the title bar in R.layout.fragment_vb_base. Both inflate overloads end in
 * bind, which finds the title bar under the root and keeps the root as the binding's view. A
 * fragment uses getRoot as its content and vTitleBar to set up its header.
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
 * Holds the views of R.layout.fragment_vb_base. Every one is required, and bind fails rather than leave a
 * field null.
 */
public final class FragmentVbBaseBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final CommonTitleBar vTitleBar;

    private FragmentVbBaseBinding(RelativeLayout rootView, CommonTitleBar vTitleBar) {
        this.rootView = rootView;
        this.vTitleBar = vTitleBar;
    }

    public static FragmentVbBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentVbBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached and added by hand. The parent still supplies layout
        // params, and attachToParent alone decides whether the view joins it, which needs a
        // non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.fragment_vb_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static FragmentVbBaseBinding bind(View view) {
        int id;
        id = R.id.v_title_bar;
        CommonTitleBar vTitleBar = (CommonTitleBar) view.findViewById(id);
        if (vTitleBar == null) {
            throw missing(view, id);
        }
        // The cast assumes the layout's top view is a RelativeLayout; binding any other view fails
        // with ClassCastException.
        return new FragmentVbBaseBinding((RelativeLayout) view, vTitleBar);
    }

    private static NullPointerException missing(View view, int id) {
        // getResourceName turns the numeric ID into its resource name, so the message shows which
        // view the layout lacks.
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
