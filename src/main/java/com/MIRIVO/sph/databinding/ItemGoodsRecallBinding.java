/*
 * Binds the goods-recall item layout, whose root is a LinearLayout, to five typed child views.
 * bind checks each child in a fixed order and only then casts the root. The inflate overloads
 * create the layout, optionally add it to a parent and hand the result to bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.recall.view.widget.OrderButtonLayout;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.elravia.sp.R;

public final class ItemGoodsRecallBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so that getRoot can return it without a cast; bind performs the cast
     * once.
     */
    private final LinearLayout rootView;
    public final TextView tvNotice;
    public final TextView tvOrderState;
    public final TextView tvTime;
    public final OrderButtonLayout vOrderButton;
    public final RecallGoodsItemView vOrderItem;

    private ItemGoodsRecallBinding(LinearLayout rootView, TextView tvNotice, TextView tvOrderState, TextView tvTime,
            OrderButtonLayout vOrderButton, RecallGoodsItemView vOrderItem) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
        this.tvOrderState = tvOrderState;
        this.tvTime = tvTime;
        this.vOrderButton = vOrderButton;
        this.vOrderItem = vOrderItem;
    }

    /**
     * The first child not found stops the chain, and its id is named in the exception. The cast of
     * view to LinearLayout happens only after all five children are found, so a root of another
     * type fails with a ClassCastException at that point.
     */
    public static ItemGoodsRecallBinding bind(View view) {
        // id holds the last looked-up view so the error can name the missing one
        int id = R.id.tv_notice;
        TextView tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        if (tvNotice != null) {
            id = R.id.tv_order_state;
            TextView tvOrderState = (TextView) view.findViewById(R.id.tv_order_state);
            if (tvOrderState != null) {
                id = R.id.tv_time;
                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                if (tvTime != null) {
                    id = R.id.v_order_button;
                    OrderButtonLayout vOrderButton = (OrderButtonLayout) view.findViewById(R.id.v_order_button);
                    if (vOrderButton != null) {
                        id = R.id.v_order_item;
                        RecallGoodsItemView vOrderItem = (RecallGoodsItemView) view.findViewById(R.id.v_order_item);
                        if (vOrderItem != null) {
                            return new ItemGoodsRecallBinding((LinearLayout) view, tvNotice, tvOrderState, tvTime,
                                    vOrderButton, vOrderItem);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is never
     * attached.
     */
    public static ItemGoodsRecallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemGoodsRecallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from viewGroup
        // without attaching the view. The returned view is then the layout's own root, which bind
        // expects to be a LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.item_goods_recall, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
