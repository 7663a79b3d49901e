/*
 * Binds the item_err layout, a LinearLayout root with a button, an image view and a text view, to
 * one object exposing each as a final field. Either inflate overload ends in bind, which looks the
 * three children up in that order and throws a NullPointerException naming the first missing id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemErrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button itemErrBtn;

    @NonNull
    public final ImageView itemErrImg;

    @NonNull
    public final TextView itemErrText;

    private ItemErrBinding(@NonNull LinearLayout rootView, @NonNull Button itemErrBtn,
            @NonNull ImageView itemErrImg, @NonNull TextView itemErrText) {
        this.rootView = rootView;
        this.itemErrBtn = itemErrBtn;
        this.itemErrImg = itemErrImg;
        this.itemErrText = itemErrText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemErrBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout parameters from a container
        // and is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_err, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemErrBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.item_err_btn;
            // The button is checked first; if both it and the image are absent, only the button's
            // id appears in the error.
            Button itemErrBtn = rootView.findViewById(id);
            if (itemErrBtn == null) {
                break missingId;
            }

            id = R.id.item_err_img;
            ImageView itemErrImg = rootView.findViewById(id);
            if (itemErrImg == null) {
                break missingId;
            }

            id = R.id.item_err_text;
            TextView itemErrText = rootView.findViewById(id);
            if (itemErrText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so binding a view tree with another root type
            // throws ClassCastException.
            return new ItemErrBinding((LinearLayout) rootView, itemErrBtn, itemErrImg, itemErrText);
        }
        // Only reached through a break, so id always names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
