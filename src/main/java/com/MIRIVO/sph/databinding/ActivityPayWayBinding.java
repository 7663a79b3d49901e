/*
 * Holds typed references to the seven child views of the activity_pay_way layout under a
 * RelativeLayout top view. inflate inflates the layout and passes it to bind, which checks
 * fl_status, ll_pay, ll_pay_root, toolbar, tv_countDown, tv_price and tv_warn in that order. bind
 * builds the object only when all are found and otherwise throws naming the first missing ID.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.ToolBars;

public final class ActivityPayWayBinding implements ViewBinding {
    /**
     * flStatus and toolbar use the same classes and IDs as in ActivityGoodsRecallBinding, so each
     * of the two layouts must declare those IDs with compatible classes.
     */
    public final StatusLayout flStatus;
    /**
     * llPay and llPayRoot are both LinearLayouts, so swapping them in the constructor call would
     * compile yet bind the wrong view to each field.
     */
    public final LinearLayout llPay;
    public final LinearLayout llPayRoot;
    private final RelativeLayout rootView;
    public final ToolBars toolbar;
    public final TextView tvCountDown;
    public final TextView tvPrice;
    public final TextView tvWarn;

    private ActivityPayWayBinding(RelativeLayout rootView, StatusLayout flStatus, LinearLayout llPay, LinearLayout llPayRoot, ToolBars toolbar, TextView tvCountDown, TextView tvPrice, TextView tvWarn) {
        this.rootView = rootView;
        this.flStatus = flStatus;
        this.llPay = llPay;
        this.llPayRoot = llPayRoot;
        this.toolbar = toolbar;
        this.tvCountDown = tvCountDown;
        this.tvPrice = tvPrice;
        this.tvWarn = tvWarn;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPayWayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root must be non-null when attachToRoot is true; the inflater is told not to attach so it
     * returns the layout's own top view.
     */
    public static ActivityPayWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_pay_way, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * rootView must be a RelativeLayout and contain all seven IDs in its subtree.
     */
    public static ActivityPayWayBinding bind(View rootView) {
        int id = R.id.fl_status;
        StatusLayout flStatus = (StatusLayout) rootView.findViewById(R.id.fl_status);
        if (flStatus != null) {
            id = R.id.ll_pay;
            LinearLayout llPay = (LinearLayout) rootView.findViewById(R.id.ll_pay);
            if (llPay != null) {
                id = R.id.ll_pay_root;
                LinearLayout llPayRoot = (LinearLayout) rootView.findViewById(R.id.ll_pay_root);
                if (llPayRoot != null) {
                    id = R.id.toolbar;
                    ToolBars toolbar = (ToolBars) rootView.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tv_countDown;
                        TextView tvCountDown = (TextView) rootView.findViewById(R.id.tv_countDown);
                        if (tvCountDown != null) {
                            id = R.id.tv_price;
                            TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
                            if (tvPrice != null) {
                                id = R.id.tv_warn;
                                TextView tvWarn = (TextView) rootView.findViewById(R.id.tv_warn);
                                if (tvWarn != null) {
                                    // Reached only after every lookup succeeded; the rootView cast
                                    // is the last check.
                                    return new ActivityPayWayBinding((RelativeLayout) rootView, flStatus, llPay, llPayRoot, toolbar, tvCountDown, tvPrice, tvWarn);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_price is absent, id holds R.id.tv_price, the tv_warn lookup is skipped,
        // and the message names the tv_price resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
