/*
 * Binds the item_goods_control layout, a LinearLayout root with twenty-four named child views, to
 * one object that exposes each of them as a public final field. The inflate overloads create the
 * tree and pass it to bind. bind searches for every child in turn, in the same order the
 * constructor takes them, and builds the binding only when all are found. The children include
 * plain text, image and layout views as well as CountDownView, RoundCornerImageView,
 * MidBoldTextView and AppCompatTextView instances, each of which must be of the declared type or a
 * subclass of it. Callers afterwards read the fields with no further lookups.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.MIRIVO.sph.widget.CountDownView;
import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.mitevia.xsview.RoundCornerImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsControlBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot; the child fields are public because
     * callers read them directly.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final FrameLayout goodsImageContainer;

    @NonNull
    public final LinearLayout itemGoodsControlBtnLayout;

    @NonNull
    public final ImageView itemGoodsControlCheckIv;

    @NonNull
    public final TextView itemGoodsControlGoodsIdTv;

    @NonNull
    public final RoundCornerImageView itemGoodsControlGoodsIv;

    @NonNull
    public final RelativeLayout itemGoodsControlGoodsLayout;

    @NonNull
    public final TextView itemGoodsControlGoodsNameTv;

    @NonNull
    public final MidBoldTextView itemGoodsControlLeftPriceTv;

    @NonNull
    public final TextView itemGoodsControlPublishTimeTv;

    @NonNull
    public final MidBoldTextView itemGoodsControlRightPriceTv;

    @NonNull
    public final TextView itemGoodsControlSellerGoodsCode;

    @NonNull
    public final TextView itemGoodsControlStateTv;

    @NonNull
    public final LinearLayout itemGoodsControlTipLayout;

    @NonNull
    public final TextView itemGoodsControlTipTv;

    /**
     * Like every field here, this one is never null once bind has returned, since bind throws
     * rather than passing a null.
     */
    @NonNull
    public final ImageView itemGoodsControlUnSalableLabelIv;

    @NonNull
    public final MidBoldTextView leftPriceTitleTv;

    @NonNull
    public final LinearLayout notificationBtnLayout;

    @NonNull
    public final AppCompatTextView notificationContentTv;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final CountDownView notificationLeftTimeTv;

    @NonNull
    public final MidBoldTextView notificationTitleTv;

    @NonNull
    public final MidBoldTextView rightPriceTitleTv;

    /**
     * Private, so instances exist only after bind has proven each of the twenty-four children
     * non-null; the argument order matches the field order.
     */
    private ItemGoodsControlBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView descTv,
            @NonNull FrameLayout goodsImageContainer,
            @NonNull LinearLayout itemGoodsControlBtnLayout,
            @NonNull ImageView itemGoodsControlCheckIv, @NonNull TextView itemGoodsControlGoodsIdTv,
            @NonNull RoundCornerImageView itemGoodsControlGoodsIv,
            @NonNull RelativeLayout itemGoodsControlGoodsLayout,
            @NonNull TextView itemGoodsControlGoodsNameTv,
            @NonNull MidBoldTextView itemGoodsControlLeftPriceTv,
            @NonNull TextView itemGoodsControlPublishTimeTv,
            @NonNull MidBoldTextView itemGoodsControlRightPriceTv,
            @NonNull TextView itemGoodsControlSellerGoodsCode,
            @NonNull TextView itemGoodsControlStateTv,
            @NonNull LinearLayout itemGoodsControlTipLayout, @NonNull TextView itemGoodsControlTipTv,
            @NonNull ImageView itemGoodsControlUnSalableLabelIv,
            @NonNull MidBoldTextView leftPriceTitleTv, @NonNull LinearLayout notificationBtnLayout,
            @NonNull AppCompatTextView notificationContentTv,
            @NonNull LinearLayout notificationLayout, @NonNull CountDownView notificationLeftTimeTv,
            @NonNull MidBoldTextView notificationTitleTv,
            @NonNull MidBoldTextView rightPriceTitleTv) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.descTv = descTv;
        this.goodsImageContainer = goodsImageContainer;
        this.itemGoodsControlBtnLayout = itemGoodsControlBtnLayout;
        this.itemGoodsControlCheckIv = itemGoodsControlCheckIv;
        this.itemGoodsControlGoodsIdTv = itemGoodsControlGoodsIdTv;
        this.itemGoodsControlGoodsIv = itemGoodsControlGoodsIv;
        this.itemGoodsControlGoodsLayout = itemGoodsControlGoodsLayout;
        this.itemGoodsControlGoodsNameTv = itemGoodsControlGoodsNameTv;
        this.itemGoodsControlLeftPriceTv = itemGoodsControlLeftPriceTv;
        this.itemGoodsControlPublishTimeTv = itemGoodsControlPublishTimeTv;
        this.itemGoodsControlRightPriceTv = itemGoodsControlRightPriceTv;
        this.itemGoodsControlSellerGoodsCode = itemGoodsControlSellerGoodsCode;
        this.itemGoodsControlStateTv = itemGoodsControlStateTv;
        this.itemGoodsControlTipLayout = itemGoodsControlTipLayout;
        this.itemGoodsControlTipTv = itemGoodsControlTipTv;
        this.itemGoodsControlUnSalableLabelIv = itemGoodsControlUnSalableLabelIv;
        this.leftPriceTitleTv = leftPriceTitleTv;
        this.notificationBtnLayout = notificationBtnLayout;
        this.notificationContentTv = notificationContentTv;
        this.notificationLayout = notificationLayout;
        this.notificationLeftTimeTv = notificationLeftTimeTv;
        this.notificationTitleTv = notificationTitleTv;
        this.rightPriceTitleTv = rightPriceTitleTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout instance on every call; the covariant return type spares
        // callers a cast from View.
        return rootView;
    }

    @NonNull
    public static ItemGoodsControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root gets no layout parameters derived from
        // a container and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGoodsControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so that the inflater only uses the parent to build layout
        // parameters; adding to the parent is a separate step.
        View root = inflater.inflate(R.layout.item_goods_control, parent, false);
        if (attachToParent) {
            // With a true flag the parent must not be null, or this call throws
            // NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGoodsControlBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id set.
        int id;
        missingId: {
            // Each step sets id before the search so that, on a break, the code after the block
            // knows which lookup failed; moving the assignment after findViewById would report the
            // previous id.
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = rootView.findViewById(id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.descTv;
            // findViewById searches the root and every descendant, so a child is found however
            // deeply it sits in the layout; with a duplicated id the first match in the traversal
            // wins.
            TextView descTv = rootView.findViewById(id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.goods_image_container;
            FrameLayout goodsImageContainer = rootView.findViewById(id);
            if (goodsImageContainer == null) {
                break missingId;
            }

            id = R.id.item_goods_control_btnLayout;
            LinearLayout itemGoodsControlBtnLayout = rootView.findViewById(id);
            if (itemGoodsControlBtnLayout == null) {
                break missingId;
            }

            id = R.id.item_goods_control_checkIv;
            ImageView itemGoodsControlCheckIv = rootView.findViewById(id);
            if (itemGoodsControlCheckIv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_goodsIdTv;
            TextView itemGoodsControlGoodsIdTv = rootView.findViewById(id);
            if (itemGoodsControlGoodsIdTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_goodsIv;
            // The generic findViewById result is cast to RoundCornerImageView on assignment; a
            // view of any other type under this id throws ClassCastException instead of taking the
            // missing-view path.
            RoundCornerImageView itemGoodsControlGoodsIv = rootView.findViewById(id);
            if (itemGoodsControlGoodsIv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_goodsLayout;
            RelativeLayout itemGoodsControlGoodsLayout = rootView.findViewById(id);
            if (itemGoodsControlGoodsLayout == null) {
                break missingId;
            }

            id = R.id.item_goods_control_goodsNameTv;
            TextView itemGoodsControlGoodsNameTv = rootView.findViewById(id);
            if (itemGoodsControlGoodsNameTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_left_price_Tv;
            // MidBoldTextView is required here and for right_price_Tv, left_price_title_Tv,
            // notification_title_tv and right_price_title_Tv further down; a plain TextView in the
            // layout under any of these ids fails with ClassCastException.
            MidBoldTextView itemGoodsControlLeftPriceTv = rootView.findViewById(id);
            if (itemGoodsControlLeftPriceTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_publishTimeTv;
            TextView itemGoodsControlPublishTimeTv = rootView.findViewById(id);
            if (itemGoodsControlPublishTimeTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_right_price_Tv;
            MidBoldTextView itemGoodsControlRightPriceTv = rootView.findViewById(id);
            if (itemGoodsControlRightPriceTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_sellerGoodsCode;
            TextView itemGoodsControlSellerGoodsCode = rootView.findViewById(id);
            if (itemGoodsControlSellerGoodsCode == null) {
                break missingId;
            }

            id = R.id.item_goods_control_stateTv;
            TextView itemGoodsControlStateTv = rootView.findViewById(id);
            if (itemGoodsControlStateTv == null) {
                break missingId;
            }

            id = R.id.item_goods_control_tipLayout;
            LinearLayout itemGoodsControlTipLayout = rootView.findViewById(id);
            if (itemGoodsControlTipLayout == null) {
                break missingId;
            }

            id = R.id.item_goods_control_tipTv;
            TextView itemGoodsControlTipTv = rootView.findViewById(id);
            if (itemGoodsControlTipTv == null) {
                break missingId;
            }

            // For example, if every view up to item_goods_control_tipTv resolves but
            // item_goods_control_unSalableLabelIv is absent, the block breaks with id holding that
            // view's id, the last seven lookups never run, and the error names it.
            id = R.id.item_goods_control_unSalableLabelIv;
            ImageView itemGoodsControlUnSalableLabelIv = rootView.findViewById(id);
            if (itemGoodsControlUnSalableLabelIv == null) {
                break missingId;
            }

            id = R.id.left_price_title_Tv;
            MidBoldTextView leftPriceTitleTv = rootView.findViewById(id);
            if (leftPriceTitleTv == null) {
                break missingId;
            }

            id = R.id.notification_btn_layout;
            LinearLayout notificationBtnLayout = rootView.findViewById(id);
            if (notificationBtnLayout == null) {
                break missingId;
            }

            id = R.id.notification_content_tv;
            // Declared as AppCompatTextView, so the view under notification_content_tv must be
            // that class or a subclass of it.
            AppCompatTextView notificationContentTv = rootView.findViewById(id);
            if (notificationContentTv == null) {
                break missingId;
            }

            id = R.id.notification_layout;
            // notification_layout and notification_btn_layout are separate LinearLayout lookups;
            // both ids must be present in the layout for bind to succeed.
            LinearLayout notificationLayout = rootView.findViewById(id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = R.id.notification_left_time_tv;
            // The view must be a CountDownView; bind only checks presence and type and calls
            // nothing on it, so any setup of this view is left to callers.
            CountDownView notificationLeftTimeTv = rootView.findViewById(id);
            if (notificationLeftTimeTv == null) {
                break missingId;
            }

            id = R.id.notification_title_tv;
            MidBoldTextView notificationTitleTv = rootView.findViewById(id);
            if (notificationTitleTv == null) {
                break missingId;
            }

            id = R.id.right_price_title_Tv;
            MidBoldTextView rightPriceTitleTv = rootView.findViewById(id);
            if (rightPriceTitleTv == null) {
                // Last of the twenty-four checks; passing it means every constructor argument
                // below is non-null.
                break missingId;
            }

            // The cast fails with ClassCastException if the tree's root is not a LinearLayout,
            // which happens only after all children were already found.
            return new ItemGoodsControlBinding((LinearLayout) rootView, buttonLayout, descTv,
                    goodsImageContainer, itemGoodsControlBtnLayout, itemGoodsControlCheckIv,
                    itemGoodsControlGoodsIdTv, itemGoodsControlGoodsIv, itemGoodsControlGoodsLayout,
                    itemGoodsControlGoodsNameTv, itemGoodsControlLeftPriceTv, itemGoodsControlPublishTimeTv,
                    itemGoodsControlRightPriceTv, itemGoodsControlSellerGoodsCode, itemGoodsControlStateTv,
                    itemGoodsControlTipLayout, itemGoodsControlTipTv, itemGoodsControlUnSalableLabelIv,
                    leftPriceTitleTv, notificationBtnLayout, notificationContentTv, notificationLayout,
                    notificationLeftTimeTv, notificationTitleTv, rightPriceTitleTv);
        }
        // getResourceName yields the full package:type/entry name; the NullPointerException
        // carries it so a missing view can be traced to the layout resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
