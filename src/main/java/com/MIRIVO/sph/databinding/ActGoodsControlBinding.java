/*
 * Wraps the act_goods_control layout: a LinearLayout root with a ViewPager and a MagicIndicator.
 * Field names and child ids match ActGlovesGoodsControlBinding; only the inflated layout differs.
 * Both inflate overloads end in bind, which returns an instance only when both children are found
 * and otherwise throws an exception naming the first missing id.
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

public final class ActGoodsControlBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ViewPager actGoodsControlVp;
    public final MagicIndicator magicIndicator;

    private ActGoodsControlBinding(LinearLayout linearLayout, ViewPager viewPager, MagicIndicator magicIndicator) {
        this.rootView = linearLayout;
        this.actGoodsControlVp = viewPager;
        this.magicIndicator = magicIndicator;
    }

    public static ActGoodsControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActGoodsControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup only supplies layout params here, with attachToRoot fixed at false. Attaching
        // happens through addView, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.act_goods_control, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActGoodsControlBinding bind(View view) {
        // Setting i before each lookup lets the throw name whichever of the two ids came back
        // null.
        int i = R.id.act_goods_control_vp;
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.act_goods_control_vp);
        if (viewPager != null) {
            i = R.id.magicIndicator;
            MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
            if (magicIndicator != null) {
                // The LinearLayout cast on the root is what getRoot later returns.
                return new ActGoodsControlBinding((LinearLayout) view, viewPager, magicIndicator);
            }
        }
        // If the ViewPager is missing, the indicator is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
