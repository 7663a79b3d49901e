/*
 * Holds typed references to two TextViews of the activity_goods_recall_success layout under a
 * LinearLayout top view. Instances come only from bind, directly or after inflate, and only when
 * both views are found.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ActivityGoodsRecallSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvDetail;
    public final TextView tvDone;

    private ActivityGoodsRecallSuccessBinding(LinearLayout rootView, TextView tvDetail, TextView tvDone) {
        this.rootView = rootView;
        this.tvDetail = tvDetail;
        this.tvDone = tvDone;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGoodsRecallSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * root may be null only when attachToRoot is false, since it is dereferenced to attach the new
     * view.
     */
    public static ActivityGoodsRecallSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View root2 = inflater.inflate(R.layout.activity_goods_recall_success, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Looks up tv_detail, then tv_done; whichever ID id holds when a lookup fails is the one named
     * in the exception, and rootView must be a LinearLayout for the final cast.
     */
    public static ActivityGoodsRecallSuccessBinding bind(View rootView) {
        int id = R.id.tv_detail;
        TextView tvDetail = (TextView) rootView.findViewById(R.id.tv_detail);
        if (tvDetail != null) {
            id = R.id.tv_done;
            TextView tvDone = (TextView) rootView.findViewById(R.id.tv_done);
            if (tvDone != null) {
                return new ActivityGoodsRecallSuccessBinding((LinearLayout) rootView, tvDetail, tvDone);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
