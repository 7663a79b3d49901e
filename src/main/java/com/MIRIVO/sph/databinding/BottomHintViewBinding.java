/*
 * Gives typed access to the bottom hint layout's root and its hint text view. inflate creates the
 * tree and passes it to bind, which throws when the hint view is absent, so hintTv is never null
 * on a built binding.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

/**
 * Binding for R.layout.bottom_hint_view: a LinearLayout root with one required TextView.
 */
public final class BottomHintViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView hintTv;

    private BottomHintViewBinding(@NonNull LinearLayout rootView, @NonNull TextView hintTv) {
        this.rootView = rootView;
        this.hintTv = hintTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomHintViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomHintViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.bottom_hint_view, parent, false);
        // Attaching happens here instead of in inflate, so bind always receives the layout's own
        // root rather than the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomHintViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id holding the missing view's id for the exception
        // below; finding the view returns at once.
        missingId: {
            id = R.id.hintTv;
            TextView hintTv = rootView.findViewById(id);
            if (hintTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new BottomHintViewBinding((LinearLayout) rootView, hintTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
