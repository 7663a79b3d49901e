/*
 * Wraps the act_my_earn layout, which needs one PullToRefreshRecyclerView under a LinearLayout
 * root. Both inflate overloads end in bind, which returns an instance only when that list view is
 * found and otherwise throws an exception naming its id.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ActMyEarnBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final PullToRefreshRecyclerView actMyEarnListView;

    private ActMyEarnBinding(LinearLayout linearLayout, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.rootView = linearLayout;
        this.actMyEarnListView = pullToRefreshRecyclerView;
    }

    public static ActMyEarnBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates unattached, then calls addView on viewGroup when attachToParent is true, which
     * requires viewGroup to be non-null.
     */
    public static ActMyEarnBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.act_my_earn, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActMyEarnBinding bind(View view) {
        // With a single lookup there is no tracked id; the one id is used directly in the message
        // below.
        PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.act_my_earn_listView);
        if (pullToRefreshRecyclerView != null) {
            // The root is cast to LinearLayout, which throws if the layout root has another type.
            return new ActMyEarnBinding((LinearLayout) view, pullToRefreshRecyclerView);
        }
        // Thrown only when act_my_earn_listView is absent from the tree.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.act_my_earn_listView)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
