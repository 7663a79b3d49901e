/*
 * Wraps an inflated goods-control layout whose root is a RelativeLayout and exposes ten of its
 * child views as final fields, so callers reach them without repeated lookups. Instances come only
 * from bind, which looks up each required view by id and throws if any is absent. The two inflate
 * methods build the view tree from R.layout.frag_goods_saled_control and hand its root to bind,
 * and getRoot returns that same root.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

public final class FragGoodsSaledControlBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose covariant return type lets callers use
     * it as a RelativeLayout without casting.
     */
    private final RelativeLayout rootView;

    /**
     * Each public field below holds a child found by bind; none can be null, because bind throws
     * before construction if any lookup fails.
     */
    public final ImageView allCheckIv;

    public final RelativeLayout bottomLayout;

    public final TextView deliveryBtn;

    public final AppCompatImageView filterLastSaleIndicator;

    public final LinearLayout filterLastSaleLayout;

    public final TextView filterLastSaleTv;

    public final LinearLayout filterParamsLayout;

    public final PullToRefreshListView fragGoodsSaledControlRefreshView;

    public final AppCompatTextView selectCountTv;

    public final RelativeLayout waitSendGoodsFilterLayout;

    /**
     * Private, so the only way to get an instance is bind, which has already checked every child
     * argument for null.
     */
    private FragGoodsSaledControlBinding(RelativeLayout rootView, ImageView allCheckIv,
            RelativeLayout bottomLayout, TextView deliveryBtn,
            AppCompatImageView filterLastSaleIndicator, LinearLayout filterLastSaleLayout,
            TextView filterLastSaleTv, LinearLayout filterParamsLayout,
            PullToRefreshListView fragGoodsSaledControlRefreshView,
            AppCompatTextView selectCountTv, RelativeLayout waitSendGoodsFilterLayout) {
        this.rootView = rootView;
        this.allCheckIv = allCheckIv;
        this.bottomLayout = bottomLayout;
        this.deliveryBtn = deliveryBtn;
        this.filterLastSaleIndicator = filterLastSaleIndicator;
        this.filterLastSaleLayout = filterLastSaleLayout;
        this.filterLastSaleTv = filterLastSaleTv;
        this.filterParamsLayout = filterParamsLayout;
        this.fragGoodsSaledControlRefreshView = fragGoodsSaledControlRefreshView;
        this.selectCountTv = selectCountTv;
        this.waitSendGoodsFilterLayout = waitSendGoodsFilterLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the ten children in field order inside the labeled block. id is assigned before
     * each lookup, so when a lookup returns null and break leaves the block, id still holds the
     * view that was missing. Example: if allCheckIv and bottomLayout are found but deliveryBtn is
     * not, the break happens with id equal to R.id.deliveryBtn, the message names that resource,
     * and the seven later lookups never run.
     */
    public static FragGoodsSaledControlBinding bind(View rootView) {
        int id;
        // Breaking out of this block skips the return, so control can only fall through to the
        // exception below.
        missingId: {
            id = R.id.allCheckIv;
            ImageView allCheckIv = (ImageView) rootView.findViewById(id);
            if (allCheckIv == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            RelativeLayout bottomLayout = (RelativeLayout) rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.deliveryBtn;
            TextView deliveryBtn = (TextView) rootView.findViewById(id);
            if (deliveryBtn == null) {
                break missingId;
            }

            id = R.id.filter_last_sale_indicator;
            AppCompatImageView filterLastSaleIndicator = (AppCompatImageView) rootView.findViewById(id);
            if (filterLastSaleIndicator == null) {
                break missingId;
            }

            id = R.id.filter_last_sale_layout;
            LinearLayout filterLastSaleLayout = (LinearLayout) rootView.findViewById(id);
            if (filterLastSaleLayout == null) {
                break missingId;
            }

            id = R.id.filter_last_sale_tv;
            TextView filterLastSaleTv = (TextView) rootView.findViewById(id);
            if (filterLastSaleTv == null) {
                break missingId;
            }

            id = R.id.filter_params_layout;
            LinearLayout filterParamsLayout = (LinearLayout) rootView.findViewById(id);
            if (filterParamsLayout == null) {
                break missingId;
            }

            id = R.id.frag_goods_saled_control_refreshView;
            PullToRefreshListView fragGoodsSaledControlRefreshView = (PullToRefreshListView) rootView.findViewById(id);
            if (fragGoodsSaledControlRefreshView == null) {
                break missingId;
            }

            id = R.id.select_count_tv;
            AppCompatTextView selectCountTv = (AppCompatTextView) rootView.findViewById(id);
            if (selectCountTv == null) {
                break missingId;
            }

            id = R.id.wait_send_goods_filter_layout;
            RelativeLayout waitSendGoodsFilterLayout = (RelativeLayout) rootView.findViewById(id);
            if (waitSendGoodsFilterLayout == null) {
                break missingId;
            }

            // This cast assumes the root passed in is a RelativeLayout; any other root type throws
            // ClassCastException here, and only after all children were found.
            return new FragGoodsSaledControlBinding((RelativeLayout) rootView, allCheckIv,
                    bottomLayout, deliveryBtn, filterLastSaleIndicator, filterLastSaleLayout,
                    filterLastSaleTv, filterParamsLayout, fragGoodsSaledControlRefreshView,
                    selectCountTv, waitSendGoodsFilterLayout);
        }
        // Reached only by a break. getResourceName turns the numeric id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragGoodsSaledControlBinding inflate(LayoutInflater inflater) {
        // Passes no parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragGoodsSaledControlBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so inflate returns this layout's own
        // root, which is what bind needs; the parent only supplies layout params. Attaching is
        // done afterwards by addView, which throws NullPointerException if attachToParent is true
        // and parent is null.
        View root = inflater.inflate(R.layout.frag_goods_saled_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
