/*
 * Wraps the act_message_sub_list_main layout. Unlike the LinearLayout-rooted bindings in this
 * package, its root is a RelativeLayout, holding a PullToRefreshRecyclerView, a StatusLayout and a
 * ToolBars. Both inflate overloads end in bind, which checks the three children in that order and
 * builds the instance only when all are found. The first missing child ends the lookups and is
 * reported by id in the thrown exception.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.base.ui.widget.recycler.PullToRefreshRecyclerView;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.ToolBars;

import androidx.viewbinding.ViewBinding;

public final class ActMessageSubListMainBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot can return that type rather than a plain View.
     */
    private final RelativeLayout rootView;
    public final PullToRefreshRecyclerView actMessageSubListMainRefreshLv;
    public final StatusLayout flStatus;
    public final ToolBars toolbar;

    private ActMessageSubListMainBinding(RelativeLayout relativeLayout, PullToRefreshRecyclerView pullToRefreshRecyclerView, StatusLayout statusLayout, ToolBars toolBars) {
        this.rootView = relativeLayout;
        this.actMessageSubListMainRefreshLv = pullToRefreshRecyclerView;
        this.flStatus = statusLayout;
        this.toolbar = toolBars;
    }

    public static ActMessageSubListMainBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup only when attachToParent is true, and the inflater itself
     * never attaches it.
     */
    public static ActMessageSubListMainBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.act_message_sub_list_main, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ActMessageSubListMainBinding bind(View view) {
        // i always names the lookup in progress. Example: with the recycler view found and
        // fl_status missing, the exception names fl_status and toolbar is never searched for.
        int i = R.id.act_message_sub_list_main_refreshLv;
        PullToRefreshRecyclerView pullToRefreshRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.act_message_sub_list_main_refreshLv);
        if (pullToRefreshRecyclerView != null) {
            i = R.id.fl_status;
            StatusLayout statusLayout = (StatusLayout) view.findViewById(R.id.fl_status);
            if (statusLayout != null) {
                i = R.id.toolbar;
                ToolBars toolBars = (ToolBars) view.findViewById(R.id.toolbar);
                if (toolBars != null) {
                    // The root is cast to RelativeLayout, so a layout whose root has another type
                    // fails here with ClassCastException.
                    return new ActMessageSubListMainBinding((RelativeLayout) view, pullToRefreshRecyclerView, statusLayout, toolBars);
                }
            }
        }
        // Reached whenever any of the three lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
