/*
 * Binds R.layout.recycler_pull_to_refresh, a pull-to-refresh layout around a CommonRecyclerView.
 * inflate creates the views and hands the root to bind. bind finds refresh_layout and then
 * recycler_view, throws on the first one missing, and keeps the root as the binding's view.
 * Callers drive refreshing through refreshLayout and fill the list through recyclerView.
 */
package com.elravia.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.elravia.base.ui.widget.recycler.CommonRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.elravia.base.R;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of R.layout.recycler_pull_to_refresh. Every one is required, and bind fails rather than leave a
 * field null.
 */
public final class RecyclerPullToRefreshBinding implements ViewBinding {
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout refreshLayout;
    public final CommonRecyclerView recyclerView;

    private RecyclerPullToRefreshBinding(SmartRefreshLayout rootView, SmartRefreshLayout refreshLayout, CommonRecyclerView recyclerView) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public static RecyclerPullToRefreshBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static RecyclerPullToRefreshBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated unattached so the parent's layout params still apply;
        // attachToParent alone decides the addView below, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.recycler_pull_to_refresh, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static RecyclerPullToRefreshBinding bind(View view) {
        int id;
        id = R.id.refresh_layout;
        // View.findViewById also checks the view it is called on. When the root itself carries
        // refresh_layout, refreshLayout and rootView are the same object.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(id);
        if (refreshLayout == null) {
            throw missing(view, id);
        }
        id = R.id.recycler_view;
        CommonRecyclerView recyclerView = (CommonRecyclerView) view.findViewById(id);
        if (recyclerView == null) {
            throw missing(view, id);
        }
        // The root is cast to SmartRefreshLayout, so bind works only on this layout's top view.
        return new RecyclerPullToRefreshBinding((SmartRefreshLayout) view, refreshLayout, recyclerView);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }
}
