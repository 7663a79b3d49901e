/*
 * Wraps the act_goods_saled_control layout: a LinearLayout root with a ViewPager and a
 * MagicIndicator. Inflation ends in bind, which finds the ViewPager by act_goods_saled_control_vp
 * and the indicator by magicIndicator in that order. An instance is built only when both are
 * present; otherwise an exception names the first id that was missing.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActGoodsSaledControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager actGoodsSaledControlVp;
    public final MagicIndicator magicIndicator;

    private ActGoodsSaledControlBinding(LinearLayout linearLayout, ViewPager viewPager, MagicIndicator magicIndicator) {
        this.rootView = linearLayout;
        this.actGoodsSaledControlVp = viewPager;
        this.magicIndicator = magicIndicator;
    }

    public static ActGoodsSaledControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActGoodsSaledControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates without attaching, then adds the view to viewGroup only on request. viewGroup
        // must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.act_goods_saled_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActGoodsSaledControlBinding bind(View view) {
        // i tracks the current lookup. If the ViewPager is found but the indicator is not, i
        // equals R.id.magicIndicator at the throw.
        int i = R.id.act_goods_saled_control_vp;
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.act_goods_saled_control_vp);
        if (viewPager != null) {
            i = R.id.magicIndicator;
            MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
            if (magicIndicator != null) {
                // The root must be a LinearLayout, or this cast throws.
                return new ActGoodsSaledControlBinding((LinearLayout) view, viewPager, magicIndicator);
            }
        }
        // The message carries the resource name for i, not its numeric value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
