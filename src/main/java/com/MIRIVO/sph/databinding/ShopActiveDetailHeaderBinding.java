/*
 * Holds the two text views of the shop_active_detail_header layout, a content text and a title
 * text under a LinearLayout root. inflate creates the tree, and bind looks up the content text
 * first, then the title. A holder is returned only when both exist.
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

public final class ShopActiveDetailHeaderBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView shopActiveDetailHeaderContentTv;

    @NonNull
    public final TextView shopActiveDetailHeaderTitleTv;

    private ShopActiveDetailHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView shopActiveDetailHeaderContentTv, @NonNull TextView shopActiveDetailHeaderTitleTv) {
        this.rootView = rootView;
        this.shopActiveDetailHeaderContentTv = shopActiveDetailHeaderContentTv;
        this.shopActiveDetailHeaderTitleTv = shopActiveDetailHeaderTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopActiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no container supplies layout parameters and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopActiveDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.shop_active_detail_header, parent, false);
        // Done after inflation because the inflater was told not to attach, so the view it
        // returned is this layout's root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopActiveDetailHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.shop_active_detail_header_contentTv;
            TextView shopActiveDetailHeaderContentTv = rootView.findViewById(id);
            // A null here skips the title lookup entirely, so the message names the content ID
            // even when the title is absent too.
            if (shopActiveDetailHeaderContentTv == null) {
                break missingId;
            }

            id = R.id.shop_active_detail_header_titleTv;
            TextView shopActiveDetailHeaderTitleTv = rootView.findViewById(id);
            if (shopActiveDetailHeaderTitleTv == null) {
                break missingId;
            }

            // The constructor arguments follow the same order as the lookups, and the constructor
            // only stores them.
            return new ShopActiveDetailHeaderBinding((LinearLayout) rootView, shopActiveDetailHeaderContentTv,
                    shopActiveDetailHeaderTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
