/*
 * Binds an item_pay_way layout whose root is itself a PayItemView, so the binding does no child
 * lookups and its one field is the root.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.recall.view.widget.PayItemView;
import com.elravia.sp.R;

public final class ItemPayWayBinding implements ViewBinding {
    @NonNull
    private final PayItemView rootView;

    /**
     * Same object as rootView; bind passes the root for both.
     */
    @NonNull
    public final PayItemView vPay;

    private ItemPayWayBinding(@NonNull PayItemView rootView, @NonNull PayItemView vPay) {
        this.rootView = rootView;
        this.vPay = vPay;
    }

    @Override
    @NonNull
    public PayItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPayWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout parameters here; attachToParent true with a null parent
        // throws in addView.
        View root = inflater.inflate(R.layout.item_pay_way, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPayWayBinding bind(@NonNull View rootView) {
        // An explicit null check stands in for id lookups and throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the root is not a PayItemView.
        PayItemView vPay = (PayItemView) rootView;

        return new ItemPayWayBinding((PayItemView) rootView, vPay);
    }
}
