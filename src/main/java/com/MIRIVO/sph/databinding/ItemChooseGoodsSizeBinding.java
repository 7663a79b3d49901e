/*
 * Binds the item_choose_goods_size layout, a LinearLayout root holding four text views, to one
 * object with a final field per view. Inflating through either inflate overload ends in bind,
 * which resolves the four views in order, tv1 to tv4, and passes them with the root to the private
 * constructor. The first absent view stops the lookup at once and turns into a
 * NullPointerException naming that view's id.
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

public final class ItemChooseGoodsSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemChooseGoodsSizeTv1;

    @NonNull
    public final TextView itemChooseGoodsSizeTv2;

    @NonNull
    public final TextView itemChooseGoodsSizeTv3;

    @NonNull
    public final TextView itemChooseGoodsSizeTv4;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the four
     * views is null.
     */
    private ItemChooseGoodsSizeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemChooseGoodsSizeTv1, @NonNull TextView itemChooseGoodsSizeTv2,
            @NonNull TextView itemChooseGoodsSizeTv3, @NonNull TextView itemChooseGoodsSizeTv4) {
        this.rootView = rootView;
        this.itemChooseGoodsSizeTv1 = itemChooseGoodsSizeTv1;
        this.itemChooseGoodsSizeTv2 = itemChooseGoodsSizeTv2;
        this.itemChooseGoodsSizeTv3 = itemChooseGoodsSizeTv3;
        this.itemChooseGoodsSizeTv4 = itemChooseGoodsSizeTv4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseGoodsSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseGoodsSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can still build the root's
        // layout parameters from that container; attaching is done separately below.
        View root = inflater.inflate(R.layout.item_choose_goods_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseGoodsSizeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            id = R.id.item_choose_goods_size_tv1;
            TextView itemChooseGoodsSizeTv1 = rootView.findViewById(id);
            if (itemChooseGoodsSizeTv1 == null) {
                break missingId;
            }

            id = R.id.item_choose_goods_size_tv2;
            TextView itemChooseGoodsSizeTv2 = rootView.findViewById(id);
            if (itemChooseGoodsSizeTv2 == null) {
                break missingId;
            }

            id = R.id.item_choose_goods_size_tv3;
            TextView itemChooseGoodsSizeTv3 = rootView.findViewById(id);
            if (itemChooseGoodsSizeTv3 == null) {
                break missingId;
            }

            // For example, if tv1 and tv2 resolve but tv3 does not, the block exits with id still
            // holding R.id.item_choose_goods_size_tv3, tv4 is never searched for, and the error
            // names tv3.
            id = R.id.item_choose_goods_size_tv4;
            TextView itemChooseGoodsSizeTv4 = rootView.findViewById(id);
            if (itemChooseGoodsSizeTv4 == null) {
                break missingId;
            }

            return new ItemChooseGoodsSizeBinding((LinearLayout) rootView, itemChooseGoodsSizeTv1,
                    itemChooseGoodsSizeTv2, itemChooseGoodsSizeTv3, itemChooseGoodsSizeTv4);
        }
        // getResourceName returns the fully qualified package:type/entry name of the id, which
        // makes the message point at the exact view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
