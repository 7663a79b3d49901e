/*
 * Holds the shop_active_frag layout, a LinearLayout root whose one required child is a
 * PullToRefreshListView. inflate creates the tree, and bind either wraps it or throws when the
 * list view is absent.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.garrolia.basekit.widget.pulltorefresh.PullToRefreshListView;

public final class ShopActiveFragBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PullToRefreshListView shopActiveFragListview;

    private ShopActiveFragBinding(@NonNull LinearLayout rootView,
            @NonNull PullToRefreshListView shopActiveFragListview) {
        this.rootView = rootView;
        this.shopActiveFragListview = shopActiveFragListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopActiveFragBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root, which has no parent until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopActiveFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent, if non-null, only supplies layout parameters here; attaching happens below when
        // requested.
        View root = inflater.inflate(R.layout.shop_active_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopActiveFragBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labelled block has one exit. Success returns inside it, while
        // a null falls through to the throw with id set to the list view's ID.
        missingId: {
            id = R.id.shop_active_frag_listview;
            PullToRefreshListView shopActiveFragListview = rootView.findViewById(id);
            if (shopActiveFragListview == null) {
                break missingId;
            }

            return new ShopActiveFragBinding((LinearLayout) rootView, shopActiveFragListview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
