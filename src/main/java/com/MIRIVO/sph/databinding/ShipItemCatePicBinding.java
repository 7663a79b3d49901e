/*
 * Holds the views of the ship_item_cate_pic layout: a RelativeLayout root with a
 * RoundCornerImageView, a nested RelativeLayout and two text views. The inflate overloads create
 * the tree, optionally add it to a parent and pass it to bind. bind resolves the four children in
 * declaration order and throws on the first one that is missing.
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
import com.mitevia.xsview.RoundCornerImageView;

public final class ShipItemCatePicBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundCornerImageView ivShipItemCatePic;

    /**
     * Found by ID rather than being the root itself; getRoot returns rootView, not this layout.
     */
    @NonNull
    public final RelativeLayout rlShipItemCatePicChoose;

    @NonNull
    public final TextView tvShipItemCatePicName;

    @NonNull
    public final TextView tvShipItemCatePicNecessary;

    private ShipItemCatePicBinding(@NonNull RelativeLayout rootView, @NonNull RoundCornerImageView ivShipItemCatePic,
            @NonNull RelativeLayout rlShipItemCatePicChoose, @NonNull TextView tvShipItemCatePicName,
            @NonNull TextView tvShipItemCatePicNecessary) {
        this.rootView = rootView;
        this.ivShipItemCatePic = ivShipItemCatePic;
        this.rlShipItemCatePicChoose = rlShipItemCatePicChoose;
        this.tvShipItemCatePicName = tvShipItemCatePicName;
        this.tvShipItemCatePicNecessary = tvShipItemCatePicNecessary;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipItemCatePicBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, so the result stays detached
        // until its root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipItemCatePicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.ship_item_cate_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipItemCatePicBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after it can still read the last ID
        // tried.
        int id;
        missingId: {
            // Lookups run in this order: image, choose layout, name text, then necessary text.
            // When several views are absent, the exception names the earliest of them in that
            // order.
            id = R.id.iv_ship_item_cate_pic;
            RoundCornerImageView ivShipItemCatePic = rootView.findViewById(id);
            if (ivShipItemCatePic == null) {
                break missingId;
            }

            id = R.id.rl_ship_item_cate_pic_choose;
            RelativeLayout rlShipItemCatePicChoose = rootView.findViewById(id);
            if (rlShipItemCatePicChoose == null) {
                break missingId;
            }

            id = R.id.tv_ship_item_cate_pic_name;
            TextView tvShipItemCatePicName = rootView.findViewById(id);
            if (tvShipItemCatePicName == null) {
                break missingId;
            }

            id = R.id.tv_ship_item_cate_pic_necessary;
            TextView tvShipItemCatePicNecessary = rootView.findViewById(id);
            if (tvShipItemCatePicNecessary == null) {
                break missingId;
            }

            return new ShipItemCatePicBinding((RelativeLayout) rootView, ivShipItemCatePic, rlShipItemCatePicChoose,
                    tvShipItemCatePicName, tvShipItemCatePicNecessary);
        }
        // If only the name text is absent, id holds R.id.tv_ship_item_cate_pic_name at this point,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
