/*
 * Wraps the inflated booking goods row and hands out its six required views as final fields.
 * inflate builds the view tree and passes it to bind, which looks up each view by id and fails
 * fast if any is absent, so a binding that exists always has every field non-null. Callers keep
 * the binding and use getRoot as the row's view.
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

/**
 * Binding for R.layout.booking_goods_item: one goods row of a consignment booking.
 */
public final class BookingGoodsItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivGoodsPic;

    @NonNull
    public final LinearLayout llGoodsCode;

    @NonNull
    public final TextView tvConfirmPrice;

    @NonNull
    public final TextView tvGoodsCode;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvSellerGoodsCode;

    private BookingGoodsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoodsPic,
            @NonNull LinearLayout llGoodsCode, @NonNull TextView tvConfirmPrice,
            @NonNull TextView tvGoodsCode, @NonNull TextView tvGoodsName,
            @NonNull TextView tvSellerGoodsCode) {
        this.rootView = rootView;
        this.ivGoodsPic = ivGoodsPic;
        this.llGoodsCode = llGoodsCode;
        this.tvConfirmPrice = tvConfirmPrice;
        this.tvGoodsCode = tvGoodsCode;
        this.tvGoodsName = tvGoodsName;
        this.tvSellerGoodsCode = tvSellerGoodsCode;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflater has no container to build layout params from, so the root's
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.booking_goods_item, parent, false);
        // The parent is still passed to inflate so the root gets layout params that fit it, but
        // attaching is done here by addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingGoodsItemBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break it names the first view that was not found.
        int id;
        // Each lookup breaks out of this labelled block on the first null; only when all six are
        // found does the block return a binding.
        missingId: {
            id = R.id.iv_goods_pic;
            ImageView ivGoodsPic = rootView.findViewById(id);
            if (ivGoodsPic == null) {
                break missingId;
            }

            id = R.id.ll_goods_code;
            LinearLayout llGoodsCode = rootView.findViewById(id);
            if (llGoodsCode == null) {
                break missingId;
            }

            id = R.id.tv_confirm_price;
            TextView tvConfirmPrice = rootView.findViewById(id);
            if (tvConfirmPrice == null) {
                break missingId;
            }

            id = R.id.tv_goods_code;
            TextView tvGoodsCode = rootView.findViewById(id);
            if (tvGoodsCode == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_seller_goods_code;
            TextView tvSellerGoodsCode = rootView.findViewById(id);
            if (tvSellerGoodsCode == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a LinearLayout.
            return new BookingGoodsItemBinding((LinearLayout) rootView, ivGoodsPic, llGoodsCode,
                    tvConfirmPrice, tvGoodsCode, tvGoodsName, tvSellerGoodsCode);
        }
        // Reached only through a break; a layout lacking tv_confirm_price, for example, throws
        // with that id's resource name, and the ids after it are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
