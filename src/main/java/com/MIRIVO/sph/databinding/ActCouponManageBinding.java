/*
 * Wraps the act_coupon_manage layout. It builds or receives a view tree, checks that six child
 * views with fixed ids are present, and keeps typed references to them beside a LinearLayout root.
 * Both inflate overloads end in bind, and callers may also call bind directly on a tree they
 * already hold. The private constructor is reached only from bind, so every instance carries all
 * seven references non-null. A missing child fails the whole bind with one exception instead of
 * producing a partly filled object.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActCouponManageBinding implements ViewBinding {
    /**
     * Same object bind received, cast to LinearLayout; getRoot returns it unchanged.
     */
    private final LinearLayout rootView;
    public final LinearLayout actCouponManageAddBtn;
    public final RelativeLayout actCouponManageListImage;
    public final ViewPager actCouponManageListViewpager;
    public final TextView actCouponManageOffline;
    public final TextView actCouponManageOnline;
    public final TextView actCouponManageWaitOnline;

    private ActCouponManageBinding(LinearLayout linearLayout, LinearLayout addBtn, RelativeLayout relativeLayout, ViewPager viewPager, TextView offlineView, TextView onlineView, TextView waitOnlineView) {
        this.rootView = linearLayout;
        this.actCouponManageAddBtn = addBtn;
        this.actCouponManageListImage = relativeLayout;
        this.actCouponManageListViewpager = viewPager;
        this.actCouponManageOffline = offlineView;
        this.actCouponManageOnline = onlineView;
        this.actCouponManageWaitOnline = waitOnlineView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and gets no layout params from a
     * container.
     */
    public static ActCouponManageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false and then added by hand when
     * attachToParent is true. viewGroup is still passed so inflation can take layout params from
     * it. With attachToParent true, viewGroup must be non-null, because addView is called on it.
     */
    public static ActCouponManageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.act_coupon_manage, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActCouponManageBinding bind(View view) {
        // i is set to each id just before that id is looked up, so at the throw it names the
        // lookup that returned null. Example: if addBtn and list_image are found but the ViewPager
        // is not, i equals act_coupon_manage_list_viewpager when control reaches the throw.
        int i = R.id.act_coupon_manage_addBtn;
        LinearLayout addBtn = (LinearLayout) view.findViewById(R.id.act_coupon_manage_addBtn);
        if (addBtn != null) {
            i = R.id.act_coupon_manage_list_image;
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.act_coupon_manage_list_image);
            if (relativeLayout != null) {
                i = R.id.act_coupon_manage_list_viewpager;
                ViewPager viewPager = (ViewPager) view.findViewById(R.id.act_coupon_manage_list_viewpager);
                if (viewPager != null) {
                    i = R.id.act_coupon_manage_offline;
                    TextView offlineView = (TextView) view.findViewById(R.id.act_coupon_manage_offline);
                    if (offlineView != null) {
                        i = R.id.act_coupon_manage_online;
                        TextView onlineView = (TextView) view.findViewById(R.id.act_coupon_manage_online);
                        if (onlineView != null) {
                            i = R.id.act_coupon_manage_waitOnline;
                            TextView waitOnlineView = (TextView) view.findViewById(R.id.act_coupon_manage_waitOnline);
                            if (waitOnlineView != null) {
                                // The root is cast to LinearLayout only here, so a root of another
                                // type fails with ClassCastException even when every child was
                                // found.
                                return new ActCouponManageBinding((LinearLayout) view, addBtn, relativeLayout, viewPager, offlineView, onlineView, waitOnlineView);
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported, because the lookups after it never run.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
