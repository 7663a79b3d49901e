/*
 * Binds a layout whose root is a LinearLayout and whose child views are not referenced, so only
 * the root is held and returned by getRoot; inflate creates the view and hands it to bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class LayoutMoreBtnBinding implements ViewBinding {
    private final LinearLayout rootView;

    private LayoutMoreBtnBinding(LinearLayout linearLayout) {
        this.rootView = linearLayout;
    }

    public static LayoutMoreBtnBinding bind(View view) {
        if (view != null) {
            return new LayoutMoreBtnBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutMoreBtnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; with z true it is added to viewGroup
     * afterwards, so z true with a null viewGroup throws.
     */
    public static LayoutMoreBtnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_more_btn, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
