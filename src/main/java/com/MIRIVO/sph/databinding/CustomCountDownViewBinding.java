/*
 * Wraps the countdown layout, whose LinearLayout root holds one AppCompatTextView; inflate
 * produces the views, and bind checks for the text view before building the holder that callers
 * read through countDownTv and getRoot.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class CustomCountDownViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatTextView countDownTv;

    private CustomCountDownViewBinding(LinearLayout rootView, AppCompatTextView countDownTv) {
        this.rootView = rootView;
        this.countDownTv = countDownTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CustomCountDownViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CustomCountDownViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root rather than the
        // parent, which bind needs in order to cast it to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.custom_count_down_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static CustomCountDownViewBinding bind(View view) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.count_down_tv);
        if (appCompatTextView != null) {
            // The cast assumes the layout's root is a LinearLayout; any other root type fails with
            // ClassCastException.
            return new CustomCountDownViewBinding((LinearLayout) view, appCompatTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.count_down_tv)));
    }
}
