/*
 * Binds the item_hbfq_group layout, a HorizontalScrollView root holding three HbfqItemView
 * children, to typed fields. inflate builds the layout with a parent for layout params, optionally
 * attaches it, and passes the result to bind. bind verifies the three children in order before
 * casting the root, and getRoot returns that HorizontalScrollView.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.HbfqItemView;
import com.elravia.sp.R;

/**
 * The three item fields share one type, so only their ids tell them apart: vItem01 always comes
 * from v_item01, and so on.
 */
public final class ItemHbfqGroupBinding implements ViewBinding {
    private final HorizontalScrollView rootView;
    public final HbfqItemView vItem01;
    public final HbfqItemView vItem02;
    public final HbfqItemView vItem03;

    private ItemHbfqGroupBinding(HorizontalScrollView rootView, HbfqItemView vItem01, HbfqItemView vItem02,
            HbfqItemView vItem03) {
        this.rootView = rootView;
        this.vItem01 = vItem01;
        this.vItem02 = vItem02;
        this.vItem03 = vItem03;
    }

    /**
     * Checks v_item01, v_item02 and v_item03 in that order; with only v_item01 present, the error
     * names v_item02. The root cast to HorizontalScrollView comes last and throws a
     * ClassCastException for any other root type.
     */
    public static ItemHbfqGroupBinding bind(View view) {
        // id holds the last looked-up view so the error can name the missing one
        int id = R.id.v_item01;
        HbfqItemView vItem01 = (HbfqItemView) view.findViewById(R.id.v_item01);
        if (vItem01 != null) {
            id = R.id.v_item02;
            HbfqItemView vItem02 = (HbfqItemView) view.findViewById(R.id.v_item02);
            if (vItem02 != null) {
                id = R.id.v_item03;
                HbfqItemView vItem03 = (HbfqItemView) view.findViewById(R.id.v_item03);
                if (vItem03 != null) {
                    return new ItemHbfqGroupBinding((HorizontalScrollView) view, vItem01, vItem02, vItem03);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ItemHbfqGroupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemHbfqGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with false gives the root layout params from that parent without
        // attaching it, so the inflated view itself is what bind receives.
        View inflate = layoutInflater.inflate(R.layout.item_hbfq_group, viewGroup, false);
        // attachToParent being true requires a non-null viewGroup, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public HorizontalScrollView getRoot() {
        return this.rootView;
    }
}
