/*
 * Wraps the slidingmenumain layout, whose root is a SlidingMenu and which exposes no child views.
 * inflate builds the tree, and bind only checks the root for null and casts it.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.lib.SlidingMenu;
import com.elravia.sp.R;

public final class SlidingmenumainBinding implements ViewBinding {

    @NonNull
    private final SlidingMenu rootView;

    private SlidingmenumainBinding(@NonNull SlidingMenu rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public SlidingMenu getRoot() {
        return rootView;
    }

    @NonNull
    public static SlidingmenumainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SlidingmenumainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.slidingmenumain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SlidingmenumainBinding bind(@NonNull View rootView) {
        // With no child lookups, this null check and the cast below are the only ways bind can
        // fail.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws a ClassCastException if the view is not a SlidingMenu or a subclass of it.
        return new SlidingmenumainBinding((SlidingMenu) rootView);
    }
}
