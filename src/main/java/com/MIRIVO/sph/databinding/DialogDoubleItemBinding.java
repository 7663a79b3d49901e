/*
 * Wraps the two-choice dialog layout, a LinearLayout root with a title TextView and two further
 * TextViews named as top and bottom buttons. inflate builds and optionally attaches the views, and
 * bind checks all three before building the holder.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class DialogDoubleItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as TextView, so only TextView methods are available on it without a cast.
     */
    public final TextView dialogDoubleItemBottomBtn;
    public final TextView dialogDoubleItemTitleTv;
    public final TextView dialogDoubleItemTopBtn;

    /**
     * All three children are TextViews and arrive in field order: bottom, title, top. A swapped
     * argument compiles but puts a view in the wrong field.
     */
    private DialogDoubleItemBinding(LinearLayout rootView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = rootView;
        this.dialogDoubleItemBottomBtn = textView;
        this.dialogDoubleItemTitleTv = textView2;
        this.dialogDoubleItemTopBtn = textView3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDoubleItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DialogDoubleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_double_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogDoubleItemBinding bind(View view) {
        // Search order is bottom, title, top. If only the top view is absent, missingId ends at
        // dialog_double_item_top_btn and that name appears in the NullPointerException.
        int missingId = R.id.dialog_double_item_bottom_btn;
        TextView textView = (TextView) view.findViewById(R.id.dialog_double_item_bottom_btn);
        if (textView != null) {
            missingId = R.id.dialog_double_item_titleTv;
            TextView textView2 = (TextView) view.findViewById(R.id.dialog_double_item_titleTv);
            if (textView2 != null) {
                missingId = R.id.dialog_double_item_top_btn;
                TextView textView3 = (TextView) view.findViewById(R.id.dialog_double_item_top_btn);
                if (textView3 != null) {
                    return new DialogDoubleItemBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
