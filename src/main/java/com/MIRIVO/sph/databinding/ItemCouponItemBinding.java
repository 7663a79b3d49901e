/*
 * Binds the item_coupon_item layout, a LinearLayout root with three text views and two
 * RelativeLayout containers, to one object with a final field per view. The inflate overloads
 * build the tree and call bind, which resolves the five children in a fixed order and hands them
 * with the root to the private constructor. Callers then read the fields directly, with no further
 * lookups. A layout missing any of the five ids fails at bind time with a NullPointerException
 * naming the first absent one.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCouponItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemCouponItemDescTv;

    @NonNull
    public final TextView itemCouponItemPriceTv;

    @NonNull
    public final TextView itemCouponItemStateTv;

    @NonNull
    public final RelativeLayout itemCouponItemTopLayout;

    @NonNull
    public final RelativeLayout itemCouponItemTopLayout2;

    private ItemCouponItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemCouponItemDescTv, @NonNull TextView itemCouponItemPriceTv,
            @NonNull TextView itemCouponItemStateTv,
            @NonNull RelativeLayout itemCouponItemTopLayout,
            @NonNull RelativeLayout itemCouponItemTopLayout2) {
        this.rootView = rootView;
        this.itemCouponItemDescTv = itemCouponItemDescTv;
        this.itemCouponItemPriceTv = itemCouponItemPriceTv;
        this.itemCouponItemStateTv = itemCouponItemStateTv;
        this.itemCouponItemTopLayout = itemCouponItemTopLayout;
        this.itemCouponItemTopLayout2 = itemCouponItemTopLayout2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the stored root with its LinearLayout type, narrower than the View that the
        // ViewBinding interface declares.
        return rootView;
    }

    @NonNull
    public static ItemCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coupon_item, parent, false);
        // Attaching happens only after inflation, so with a true flag the parent must be non-null
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            // Lookups run desc, price and state, then the two containers; this order decides which
            // id the error reports when several are missing.
            id = R.id.item_coupon_item_descTv;
            TextView itemCouponItemDescTv = rootView.findViewById(id);
            if (itemCouponItemDescTv == null) {
                break missingId;
            }

            id = R.id.item_coupon_item_priceTv;
            TextView itemCouponItemPriceTv = rootView.findViewById(id);
            if (itemCouponItemPriceTv == null) {
                break missingId;
            }

            id = R.id.item_coupon_item_stateTv;
            TextView itemCouponItemStateTv = rootView.findViewById(id);
            if (itemCouponItemStateTv == null) {
                break missingId;
            }

            id = R.id.item_coupon_item_topLayout;
            // findViewById is generic, so the found view is cast to RelativeLayout on this
            // assignment; a view of another type under this id throws ClassCastException instead
            // of breaking out.
            RelativeLayout itemCouponItemTopLayout = rootView.findViewById(id);
            if (itemCouponItemTopLayout == null) {
                break missingId;
            }

            id = R.id.item_coupon_item_topLayout2;
            RelativeLayout itemCouponItemTopLayout2 = rootView.findViewById(id);
            if (itemCouponItemTopLayout2 == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded, so every field of the new binding is
            // non-null.
            return new ItemCouponItemBinding((LinearLayout) rootView, itemCouponItemDescTv,
                    itemCouponItemPriceTv, itemCouponItemStateTv, itemCouponItemTopLayout,
                    itemCouponItemTopLayout2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
