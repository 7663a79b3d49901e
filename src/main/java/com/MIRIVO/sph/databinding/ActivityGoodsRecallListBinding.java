/*
 * Holds typed references to the two children of the activity_goods_recall_list layout, an
 * indicator view and a ViewPager, under a LinearLayout top view. inflate inflates the layout and
 * passes it to bind, which looks up both IDs in order and throws naming the first one missing.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elravia.sp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGoodsRecallListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MagicIndicator magicIndicator;
    public final ViewPager vpData;

    private ActivityGoodsRecallListBinding(LinearLayout rootView, MagicIndicator magicIndicator, ViewPager vpData) {
        this.rootView = rootView;
        this.magicIndicator = magicIndicator;
        this.vpData = vpData;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGoodsRecallListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGoodsRecallListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The inflater is told not to attach so it returns the layout's own top view; attaching
        // happens manually, and root must be non-null when attachToRoot is true.
        View root2 = inflater.inflate(R.layout.activity_goods_recall_list, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * rootView must be a LinearLayout for the cast at construction to succeed.
     */
    public static ActivityGoodsRecallListBinding bind(View rootView) {
        int id = R.id.magicIndicator;
        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magicIndicator);
        if (magicIndicator != null) {
            id = R.id.vp_data;
            ViewPager vpData = (ViewPager) rootView.findViewById(R.id.vp_data);
            if (vpData != null) {
                return new ActivityGoodsRecallListBinding((LinearLayout) rootView, magicIndicator, vpData);
            }
        }
        // Example: if magicIndicator is found but vp_data is not, id holds R.id.vp_data here and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
