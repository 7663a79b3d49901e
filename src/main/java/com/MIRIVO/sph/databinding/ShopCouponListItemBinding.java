/*
 * Holds the views of the shop_coupon_list_item layout: a LinearLayout root and sixteen more views.
 * These are coupon layouts, texts, an arrow image, three buttons, two count texts and a dotted
 * line. inflate builds the tree, and bind resolves fifteen children by ID in a fixed order,
 * throwing on the first one missing. The shopCouponListItemFatherLayout field is not looked up; it
 * is set to the root itself, so it and getRoot refer to the same view.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.AutofitTextView;
import com.elravia.sp.R;

public final class ShopCouponListItemBinding implements ViewBinding {

    /**
     * Same object as shopCouponListItemFatherLayout; getRoot returns this reference.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout shopCouponListItemBottomLayout;

    @NonNull
    public final LinearLayout shopCouponListItemContainerLayout;

    @NonNull
    public final ImageView shopCouponListItemCouponArrowIv;

    /**
     * findViewById is generic, so assigning its result to AutofitTextView inserts a cast. A view
     * of another class under this ID throws a ClassCastException in bind rather than returning
     * null.
     */
    @NonNull
    public final AutofitTextView shopCouponListItemCouponDescTv;

    @NonNull
    public final LinearLayout shopCouponListItemCouponLayout;

    @NonNull
    public final AutofitTextView shopCouponListItemCouponMoneyTv;

    @NonNull
    public final TextView shopCouponListItemCouponTimeTv;

    @NonNull
    public final TextView shopCouponListItemCouponTitleTv;

    @NonNull
    public final TextView shopCouponListItemCouponTypeTv;

    /**
     * Not found by ID: bind fills it with the root view, so the layout needs no separate ID for
     * it.
     */
    @NonNull
    public final LinearLayout shopCouponListItemFatherLayout;

    /**
     * Typed as AppCompatTextView, so the left, middle and right button views must be that class or
     * a subclass for bind's assignments to succeed.
     */
    @NonNull
    public final AppCompatTextView shopCouponListItemLeftBtn;

    @NonNull
    public final AppCompatTextView shopCouponListItemMidBtn;

    @NonNull
    public final AppCompatTextView shopCouponListItemReceiveNumTv;

    @NonNull
    public final AppCompatTextView shopCouponListItemRightBtn;

    @NonNull
    public final AppCompatTextView shopCouponListItemUseNumTv;

    /**
     * Typed as a plain View, so any view class under v_dot_line is accepted.
     */
    @NonNull
    public final View vDotLine;

    /**
     * Private, so holders come only from bind, which passes all seventeen references in this
     * parameter order.
     */
    private ShopCouponListItemBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout shopCouponListItemBottomLayout,
            @NonNull LinearLayout shopCouponListItemContainerLayout, @NonNull ImageView shopCouponListItemCouponArrowIv,
            @NonNull AutofitTextView shopCouponListItemCouponDescTv,
            @NonNull LinearLayout shopCouponListItemCouponLayout,
            @NonNull AutofitTextView shopCouponListItemCouponMoneyTv, @NonNull TextView shopCouponListItemCouponTimeTv,
            @NonNull TextView shopCouponListItemCouponTitleTv, @NonNull TextView shopCouponListItemCouponTypeTv,
            @NonNull LinearLayout shopCouponListItemFatherLayout,
            @NonNull AppCompatTextView shopCouponListItemLeftBtn, @NonNull AppCompatTextView shopCouponListItemMidBtn,
            @NonNull AppCompatTextView shopCouponListItemReceiveNumTv,
            @NonNull AppCompatTextView shopCouponListItemRightBtn,
            @NonNull AppCompatTextView shopCouponListItemUseNumTv, @NonNull View vDotLine) {
        this.rootView = rootView;
        this.shopCouponListItemBottomLayout = shopCouponListItemBottomLayout;
        this.shopCouponListItemContainerLayout = shopCouponListItemContainerLayout;
        this.shopCouponListItemCouponArrowIv = shopCouponListItemCouponArrowIv;
        this.shopCouponListItemCouponDescTv = shopCouponListItemCouponDescTv;
        this.shopCouponListItemCouponLayout = shopCouponListItemCouponLayout;
        this.shopCouponListItemCouponMoneyTv = shopCouponListItemCouponMoneyTv;
        this.shopCouponListItemCouponTimeTv = shopCouponListItemCouponTimeTv;
        this.shopCouponListItemCouponTitleTv = shopCouponListItemCouponTitleTv;
        this.shopCouponListItemCouponTypeTv = shopCouponListItemCouponTypeTv;
        this.shopCouponListItemFatherLayout = shopCouponListItemFatherLayout;
        this.shopCouponListItemLeftBtn = shopCouponListItemLeftBtn;
        this.shopCouponListItemMidBtn = shopCouponListItemMidBtn;
        this.shopCouponListItemReceiveNumTv = shopCouponListItemReceiveNumTv;
        this.shopCouponListItemRightBtn = shopCouponListItemRightBtn;
        this.shopCouponListItemUseNumTv = shopCouponListItemUseNumTv;
        this.vDotLine = vDotLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not generated from any
        // container and it is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShopCouponListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns this layout's own root because attachToRoot is false; parent, if
        // any, only shapes its layout parameters.
        View root = inflater.inflate(R.layout.shop_coupon_list_item, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShopCouponListItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below sets id before calling findViewById, so after a break, id names
        // exactly the view that came back null.
        missingId: {
            id = R.id.shop_coupon_list_item_bottomLayout;
            // findViewById searches rootView's whole subtree, so how deeply these views are nested
            // does not matter, and a repeated ID resolves to the first match found.
            LinearLayout shopCouponListItemBottomLayout = rootView.findViewById(id);
            if (shopCouponListItemBottomLayout == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_containerLayout;
            LinearLayout shopCouponListItemContainerLayout = rootView.findViewById(id);
            if (shopCouponListItemContainerLayout == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_couponArrowIv;
            ImageView shopCouponListItemCouponArrowIv = rootView.findViewById(id);
            if (shopCouponListItemCouponArrowIv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_couponDescTv;
            AutofitTextView shopCouponListItemCouponDescTv = rootView.findViewById(id);
            if (shopCouponListItemCouponDescTv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_coupon_layout;
            LinearLayout shopCouponListItemCouponLayout = rootView.findViewById(id);
            if (shopCouponListItemCouponLayout == null) {
                break missingId;
            }

            // The money text is looked up after the coupon layout, so a layout missing both
            // reports shop_coupon_list_item_coupon_layout.
            id = R.id.shop_coupon_list_item_couponMoneyTv;
            AutofitTextView shopCouponListItemCouponMoneyTv = rootView.findViewById(id);
            if (shopCouponListItemCouponMoneyTv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_couponTimeTv;
            TextView shopCouponListItemCouponTimeTv = rootView.findViewById(id);
            if (shopCouponListItemCouponTimeTv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_couponTitleTv;
            TextView shopCouponListItemCouponTitleTv = rootView.findViewById(id);
            if (shopCouponListItemCouponTitleTv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_couponTypeTv;
            TextView shopCouponListItemCouponTypeTv = rootView.findViewById(id);
            if (shopCouponListItemCouponTypeTv == null) {
                break missingId;
            }

            // Reuses the root instead of doing a lookup and leaves id unchanged, so it can never
            // trigger the missing-view exception. If the root is not a LinearLayout, this cast
            // throws first.
            LinearLayout shopCouponListItemFatherLayout = (LinearLayout) rootView;

            id = R.id.shop_coupon_list_item_leftBtn;
            AppCompatTextView shopCouponListItemLeftBtn = rootView.findViewById(id);
            if (shopCouponListItemLeftBtn == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_midBtn;
            AppCompatTextView shopCouponListItemMidBtn = rootView.findViewById(id);
            if (shopCouponListItemMidBtn == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_receiveNumTv;
            AppCompatTextView shopCouponListItemReceiveNumTv = rootView.findViewById(id);
            if (shopCouponListItemReceiveNumTv == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_rightBtn;
            AppCompatTextView shopCouponListItemRightBtn = rootView.findViewById(id);
            if (shopCouponListItemRightBtn == null) {
                break missingId;
            }

            id = R.id.shop_coupon_list_item_useNumTv;
            AppCompatTextView shopCouponListItemUseNumTv = rootView.findViewById(id);
            if (shopCouponListItemUseNumTv == null) {
                break missingId;
            }

            // Last lookup: a layout that has everything except the dotted line still reaches this
            // point and reports v_dot_line.
            id = R.id.v_dot_line;
            View vDotLine = rootView.findViewById(id);
            if (vDotLine == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so the holder's private root and
            // shopCouponListItemFatherLayout end up as the same instance.
            return new ShopCouponListItemBinding((LinearLayout) rootView, shopCouponListItemBottomLayout,
                    shopCouponListItemContainerLayout, shopCouponListItemCouponArrowIv,
                    shopCouponListItemCouponDescTv, shopCouponListItemCouponLayout, shopCouponListItemCouponMoneyTv,
                    shopCouponListItemCouponTimeTv, shopCouponListItemCouponTitleTv, shopCouponListItemCouponTypeTv,
                    shopCouponListItemFatherLayout, shopCouponListItemLeftBtn, shopCouponListItemMidBtn,
                    shopCouponListItemReceiveNumTv, shopCouponListItemRightBtn, shopCouponListItemUseNumTv, vDotLine);
        }
        // For example, if both the middle button and the use-count text are absent, the middle
        // button lookup breaks first, so only its name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
