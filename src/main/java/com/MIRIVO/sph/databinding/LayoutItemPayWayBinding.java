/*
 * Binds a layout whose root is a PayWayItemView, exposing that same view both through getRoot and
 * as vPay. The inflate methods build the layout and pass it to bind, which only checks for null
 * before casting.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.buy.cashierdesk.widget.PayWayItemView;
import com.elravia.sp.R;

public final class LayoutItemPayWayBinding implements ViewBinding {
    private final PayWayItemView rootView;

    public final PayWayItemView vPay;

    private LayoutItemPayWayBinding(PayWayItemView payWayItemView, PayWayItemView payWayItemView2) {
        this.rootView = payWayItemView;
        this.vPay = payWayItemView2;
    }

    public static LayoutItemPayWayBinding bind(View view) {
        if (view != null) {
            PayWayItemView payWayItemView = (PayWayItemView) view;
            // The same object is passed twice, so vPay and getRoot refer to one view; a root of
            // any other type throws ClassCastException here.
            return new LayoutItemPayWayBinding(payWayItemView, payWayItemView);
        }
        throw new NullPointerException("rootView");
    }

    public static LayoutItemPayWayBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutItemPayWayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_item_pay_way, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public PayWayItemView getRoot() {
        return this.rootView;
    }
}
