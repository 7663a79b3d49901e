/*
 * Wraps the act_gloves_goods_control layout: a LinearLayout root holding a ViewPager and a
 * MagicIndicator. Inflation goes through bind, which finds both children by id and only then
 * builds the instance, so neither field is ever null. If either child is missing, bind throws an
 * exception that names the missing id.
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

public final class ActGlovesGoodsControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager actGoodsControlVp;
    public final MagicIndicator magicIndicator;

    private ActGlovesGoodsControlBinding(LinearLayout linearLayout, ViewPager viewPager, MagicIndicator magicIndicator) {
        this.rootView = linearLayout;
        this.actGoodsControlVp = viewPager;
        this.magicIndicator = magicIndicator;
    }

    public static ActGlovesGoodsControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActGlovesGoodsControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches the view itself; the optional addView below does, and only
        // when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.act_gloves_goods_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActGlovesGoodsControlBinding bind(View view) {
        // The ViewPager is looked up under the id act_goods_control_vp, the same id
        // ActGoodsControlBinding uses in its own layout.
        int i = R.id.act_goods_control_vp;
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.act_goods_control_vp);
        if (viewPager != null) {
            i = R.id.magicIndicator;
            MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
            if (magicIndicator != null) {
                // The root is cast to LinearLayout here, so another root type throws
                // ClassCastException.
                return new ActGlovesGoodsControlBinding((LinearLayout) view, viewPager, magicIndicator);
            }
        }
        // i still holds act_goods_control_vp when the ViewPager is missing, and magicIndicator
        // when only the indicator is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
