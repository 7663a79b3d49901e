/*
 * Holds the views of the ship_goods_sale_filter_item layout: a RelativeLayout root, a plain View
 * used as a line, a value text and a MidBoldTextView. inflate builds the tree and bind collects
 * the three children by ID. If one cannot be found, bind throws a NullPointerException that names
 * the first such ID.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;

public final class ShipGoodsSaleFilterItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a bare View, so any view class under this ID satisfies the lookup.
     */
    @NonNull
    public final View filterItemEndLine;

    @NonNull
    public final TextView filterItemValueTx;

    @NonNull
    public final MidBoldTextView redPointTv;

    private ShipGoodsSaleFilterItemBinding(@NonNull RelativeLayout rootView, @NonNull View filterItemEndLine,
            @NonNull TextView filterItemValueTx, @NonNull MidBoldTextView redPointTv) {
        this.rootView = rootView;
        this.filterItemEndLine = filterItemEndLine;
        this.filterItemValueTx = filterItemValueTx;
        this.redPointTv = redPointTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipGoodsSaleFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipGoodsSaleFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, when given, only supplies layout parameters during inflation; the root is added
        // to it below only when attachToParent is true.
        View root = inflater.inflate(R.layout.ship_goods_sale_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipGoodsSaleFilterItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.filter_item_end_line;
            // findViewById searches rootView and all its descendants, so if an ID repeats, the
            // first match in that tree is taken.
            View filterItemEndLine = rootView.findViewById(id);
            if (filterItemEndLine == null) {
                break missingId;
            }

            id = R.id.filter_item_value_tx;
            TextView filterItemValueTx = rootView.findViewById(id);
            if (filterItemValueTx == null) {
                break missingId;
            }

            id = R.id.redPointTv;
            MidBoldTextView redPointTv = rootView.findViewById(id);
            if (redPointTv == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root class
            // throws a ClassCastException here.
            return new ShipGoodsSaleFilterItemBinding((RelativeLayout) rootView, filterItemEndLine, filterItemValueTx,
                    redPointTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
