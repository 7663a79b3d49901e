/*
 * Binds an item_tv_iv layout, a LinearLayout with an image and two text views. inflate produces
 * the root and passes it to bind. bind looks up item_iv, item_letterTv and item_tv in that order
 * and throws with the name of the first absent one.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemTvIvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemIv;

    @NonNull
    public final TextView itemLetterTv;

    @NonNull
    public final TextView itemTv;

    private ItemTvIvBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemIv, @NonNull TextView itemLetterTv,
            @NonNull TextView itemTv) {
        this.rootView = rootView;
        this.itemIv = itemIv;
        this.itemLetterTv = itemLetterTv;
        this.itemTv = itemTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTvIvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTvIvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attach false plus the explicit addView lets a parent supply layout parameters without
        // attaching unless requested. attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_tv_iv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTvIvBinding bind(@NonNull View rootView) {
        int id;
        // Updating id ahead of each search means a break leaves the missing child's id for the
        // message below.
        missingId: {
            id = R.id.item_iv;
            ImageView itemIv = rootView.findViewById(id);
            if (itemIv == null) {
                break missingId;
            }
            id = R.id.item_letterTv;
            TextView itemLetterTv = rootView.findViewById(id);
            if (itemLetterTv == null) {
                break missingId;
            }
            id = R.id.item_tv;
            TextView itemTv = rootView.findViewById(id);
            if (itemTv == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the root is not a LinearLayout.
            return new ItemTvIvBinding((LinearLayout) rootView, itemIv, itemLetterTv, itemTv);
        }
        // Only a failed lookup reaches here; the resource name makes the error readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
