/*
 * Binds the item_category_right layout, whose root is a FrameLayout, to one object that keeps
 * direct references to its ivSelect image view and tvName text view. Both inflate overloads build
 * the view tree and then hand it to bind, which can also be called on a tree inflated elsewhere.
 * bind looks each child up once, so later reads of the fields cost no search. It stops with a
 * NullPointerException naming the first id it cannot find.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvName;

    private ItemCategoryRightBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivSelect,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout parameters from a container
        // and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryRightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_right, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException, so callers that
        // attach must supply the container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryRightBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemCategoryRightBinding((FrameLayout) rootView, ivSelect, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
