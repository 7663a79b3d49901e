/*
 * Holds the views of the ship_item_goods_info_pic layout: a LinearLayout root with a prompt row
 * and its text, a BottomHintView, a title RelativeLayout and a RecyclerView. A holder comes either
 * from the two inflate overloads or from wrapping an existing tree with bind. In every case bind
 * finds all five children by ID before any holder exists, so a returned holder has every field
 * set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.common.ui.widget.BottomHintView;
import com.elravia.sp.R;

public final class ShipItemGoodsInfoPicBinding implements ViewBinding {

    /**
     * getRoot returns this as a LinearLayout, and bind's cast requires the tree's top view to be
     * one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llShipItemGoodsInfoPicPrompt;

    @NonNull
    public final BottomHintView picHintView;

    @NonNull
    public final RelativeLayout picTitleLayout;

    /**
     * Only the RecyclerView reference is stored; no adapter or layout manager is set in this
     * class.
     */
    @NonNull
    public final RecyclerView rvShipItemGoodsInfoPic;

    @NonNull
    public final TextView tvShipItemGoodsInfoPicPrompt;

    private ShipItemGoodsInfoPicBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llShipItemGoodsInfoPicPrompt, @NonNull BottomHintView picHintView,
            @NonNull RelativeLayout picTitleLayout, @NonNull RecyclerView rvShipItemGoodsInfoPic,
            @NonNull TextView tvShipItemGoodsInfoPicPrompt) {
        this.rootView = rootView;
        this.llShipItemGoodsInfoPicPrompt = llShipItemGoodsInfoPicPrompt;
        this.picHintView = picHintView;
        this.picTitleLayout = picTitleLayout;
        this.rvShipItemGoodsInfoPic = rvShipItemGoodsInfoPic;
        this.tvShipItemGoodsInfoPicPrompt = tvShipItemGoodsInfoPicPrompt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShipItemGoodsInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShipItemGoodsInfoPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns this layout's own root, which bind needs;
        // parent, if any, is used only for its layout parameters.
        View root = inflater.inflate(R.layout.ship_item_goods_info_pic, parent, false);
        if (attachToParent) {
            // Adding after inflation places the root at the end of parent's children.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShipItemGoodsInfoPicBinding bind(@NonNull View rootView) {
        int id;
        // Five lookups in a row; a null from any of them leaves id at that ID and jumps past the
        // return straight to the exception.
        missingId: {
            id = R.id.ll_ship_item_goods_info_pic_prompt;
            LinearLayout llShipItemGoodsInfoPicPrompt = rootView.findViewById(id);
            if (llShipItemGoodsInfoPicPrompt == null) {
                break missingId;
            }

            id = R.id.picHintView;
            BottomHintView picHintView = rootView.findViewById(id);
            if (picHintView == null) {
                break missingId;
            }

            id = R.id.picTitleLayout;
            RelativeLayout picTitleLayout = rootView.findViewById(id);
            if (picTitleLayout == null) {
                break missingId;
            }

            id = R.id.rv_ship_item_goods_info_pic;
            RecyclerView rvShipItemGoodsInfoPic = rootView.findViewById(id);
            if (rvShipItemGoodsInfoPic == null) {
                break missingId;
            }

            id = R.id.tv_ship_item_goods_info_pic_prompt;
            TextView tvShipItemGoodsInfoPicPrompt = rootView.findViewById(id);
            if (tvShipItemGoodsInfoPicPrompt == null) {
                break missingId;
            }

            return new ShipItemGoodsInfoPicBinding((LinearLayout) rootView, llShipItemGoodsInfoPicPrompt,
                    picHintView, picTitleLayout, rvShipItemGoodsInfoPic, tvShipItemGoodsInfoPicPrompt);
        }
        // For example, a layout without the RecyclerView stops at the fourth lookup, and the
        // message carries the resource name of rv_ship_item_goods_info_pic.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
