/*
 * Binds the item_choose_type_brand_cell layout, a LinearLayout root with a single text view, to an
 * object exposing that view as itemChooseTypeBrandTv. Both inflate overloads feed bind, which
 * finds the one child or throws a NullPointerException naming its id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChooseTypeBrandCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemChooseTypeBrandTv;

    private ItemChooseTypeBrandCellBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemChooseTypeBrandTv) {
        this.rootView = rootView;
        this.itemChooseTypeBrandTv = itemChooseTypeBrandTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseTypeBrandCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without container-derived layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseTypeBrandCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_choose_type_brand_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseTypeBrandCellBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.item_choose_type_brand_tv;
            // findViewById searches the root and all its descendants, so the text view is found at
            // any depth; if two views share the id, the first one met in the traversal is used.
            TextView itemChooseTypeBrandTv = rootView.findViewById(id);
            if (itemChooseTypeBrandTv == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException, not with
            // the missing-view error.
            return new ItemChooseTypeBrandCellBinding((LinearLayout) rootView,
                    itemChooseTypeBrandTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
