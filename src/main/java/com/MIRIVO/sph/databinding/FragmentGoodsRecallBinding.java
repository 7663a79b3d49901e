/*
 * Binds a FrameLayout-rooted goods-recall layout to a StatusLayout and a
 * PullToRefreshRecyclerView. bind finds both by id and throws, naming whichever is missing first.
 * The inflate overloads build R.layout.fragment_goods_recall and pass its root to bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.sp.R;

public final class FragmentGoodsRecallBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final StatusLayout flStatus;

    public final PullToRefreshRecyclerView ptrRvData;

    private FragmentGoodsRecallBinding(FrameLayout rootView, StatusLayout flStatus,
            PullToRefreshRecyclerView ptrRvData) {
        this.rootView = rootView;
        this.flStatus = flStatus;
        this.ptrRvData = ptrRvData;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * fl_status is checked before ptr_rv_data, so if both are missing the message names fl_status.
     * A root that is not a FrameLayout fails the cast only after both lookups succeed.
     */
    public static FragmentGoodsRecallBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fl_status;
            StatusLayout flStatus = (StatusLayout) rootView.findViewById(id);
            if (flStatus == null) {
                break missingId;
            }

            id = R.id.ptr_rv_data;
            PullToRefreshRecyclerView ptrRvData = (PullToRefreshRecyclerView) rootView.findViewById(id);
            if (ptrRvData == null) {
                break missingId;
            }

            return new FragmentGoodsRecallBinding((FrameLayout) rootView, flStatus, ptrRvData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentGoodsRecallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentGoodsRecallBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so bind gets this layout's own root. addView attaches it
        // afterwards when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_goods_recall, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
