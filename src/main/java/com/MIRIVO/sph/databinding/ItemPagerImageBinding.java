/*
 * Binds an item_pager_image layout whose FrameLayout root holds a PhotoView and a ProgressBar.
 * inflate builds the root and attaches it only if asked. bind looks up image, then loading, and
 * constructs the binding only when both exist.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.photoview.PhotoView;
import com.elravia.sp.R;

public final class ItemPagerImageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PhotoView image;

    @NonNull
    public final ProgressBar loading;

    private ItemPagerImageBinding(@NonNull FrameLayout rootView, @NonNull PhotoView image,
            @NonNull ProgressBar loading) {
        this.rootView = rootView;
        this.image = image;
        this.loading = loading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and adding afterwards lets a non-null parent set the root's
        // layout parameters; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_pager_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagerImageBinding bind(@NonNull View rootView) {
        int id;
        // If both children are missing, id still holds R.id.image when the break happens, so the
        // message names image, not loading.
        missingId: {
            id = R.id.image;
            PhotoView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.loading;
            ProgressBar loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }
            // A root that is not a FrameLayout throws ClassCastException here.
            return new ItemPagerImageBinding((FrameLayout) rootView, image, loading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
