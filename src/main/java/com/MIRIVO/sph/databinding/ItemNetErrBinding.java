/*
 * Binds an item_net_err layout to its image and two text views. inflate creates the LinearLayout
 * root and passes it to bind. bind resolves the three children by id and throws with the name of
 * the first one absent.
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

public final class ItemNetErrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemNetErrImg;

    @NonNull
    public final TextView itemNetErrText;

    @NonNull
    public final TextView itemNetRefreshText;

    private ItemNetErrBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemNetErrImg,
            @NonNull TextView itemNetErrText, @NonNull TextView itemNetRefreshText) {
        this.rootView = rootView;
        this.itemNetErrImg = itemNetErrImg;
        this.itemNetErrText = itemNetErrText;
        this.itemNetRefreshText = itemNetRefreshText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNetErrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNetErrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching, so the parent only supplies layout parameters.
        // The addView below attaches the root when asked, and throws NullPointerException if
        // attachToParent is true with a null parent.
        View root = inflater.inflate(R.layout.item_net_err, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNetErrBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id searched, so after a break it identifies the missing child.
        // The image is checked first, then the error text, then the refresh text.
        missingId: {
            id = R.id.item_net_err_img;
            ImageView itemNetErrImg = rootView.findViewById(id);
            if (itemNetErrImg == null) {
                break missingId;
            }
            id = R.id.item_net_err_text;
            TextView itemNetErrText = rootView.findViewById(id);
            if (itemNetErrText == null) {
                break missingId;
            }
            id = R.id.item_net_refresh_text;
            TextView itemNetRefreshText = rootView.findViewById(id);
            if (itemNetRefreshText == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new ItemNetErrBinding((LinearLayout) rootView, itemNetErrImg, itemNetErrText, itemNetRefreshText);
        }
        // Reached only when a lookup failed; the numeric id becomes its resource name in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
