/*
 * Binds the item_hbfq layout's two text views to typed fields. Like the goods-order binding,
 * inflate inflates the layout directly into a required parent and binds that parent, so getRoot
 * returns the parent container. bind checks the two children in order and names the first missing
 * one in its error.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class ItemHbfqBinding implements ViewBinding {
    private final View rootView;
    public final TextView tvMoneyCost;
    public final TextView tvMoneyHand;

    private ItemHbfqBinding(View rootView, TextView tvMoneyCost, TextView tvMoneyHand) {
        this.rootView = rootView;
        this.tvMoneyCost = tvMoneyCost;
        this.tvMoneyHand = tvMoneyHand;
    }

    /**
     * tv_money_cost is checked first, so if both children are missing, the message names
     * tv_money_cost.
     */
    public static ItemHbfqBinding bind(View view) {
        // id holds the last looked-up view so the error can name the missing one
        int id = R.id.tv_money_cost;
        TextView tvMoneyCost = (TextView) view.findViewById(R.id.tv_money_cost);
        if (tvMoneyCost != null) {
            id = R.id.tv_money_hand;
            TextView tvMoneyHand = (TextView) view.findViewById(R.id.tv_money_hand);
            if (tvMoneyHand != null) {
                return new ItemHbfqBinding(view, tvMoneyCost, tvMoneyHand);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemHbfqBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent skips inflation entirely and throws a NullPointerException with the
        // message "parent".
        if (viewGroup != null) {
            // Inflating into viewGroup attaches the children to it, which is why bind is then
            // called on the parent rather than on a new root.
            layoutInflater.inflate(R.layout.item_hbfq, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
