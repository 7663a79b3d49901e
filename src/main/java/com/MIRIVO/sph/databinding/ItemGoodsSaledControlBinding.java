/*
 * Binds the item_goods_saled_control layout, rooted at a LinearLayout, to twenty-five typed child
 * views held in public final fields. bind looks the children up one by one, each lookup nested
 * inside the previous null check, and builds the instance only when all twenty-five are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The inflate overloads
 * inflate the layout with a parent for layout params but without attaching it, optionally add it
 * with addView, and then call bind. getRoot returns the LinearLayout that bind cast from its
 * argument.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;
import com.mitevia.xsview.MidBoldTextView;
import com.mitevia.xsview.RoundCornerImageView;

/**
 * Instances come only from bind or the inflate overloads, and callers read the views from the
 * public fields instead of searching the tree whenever they update the item.
 */
public final class ItemGoodsSaledControlBinding implements ViewBinding {
    /**
     * Each field's type mirrors the cast used for it in bind. Changing a view's class in the
     * layout means changing both the field type and the cast, or bind fails with a
     * ClassCastException.
     */
    public final RelativeLayout btParentLayout;
    public final FrameLayout goodsImageContainer;
    public final RelativeLayout itemGoodsControlGoodsLayout;
    public final LinearLayout itemGoodsSaledControlBtnLayout;
    public final ImageView itemGoodsSaledControlCheckIv;
    /**
     * The RoundCornerImageView here and the two MidBoldTextView fields below come from the
     * com.mitevia.xsview package, and bind casts to those exact classes. The layout must therefore
     * declare these classes or subclasses of them.
     */
    public final RoundCornerImageView itemGoodsSaledControlGoodsIv;
    public final TextView itemGoodsSaledControlGoodsNameTv;
    public final TextView itemGoodsSaledControlOrderIdTv;
    /**
     * The two Button fields are bound from separate ids. bind requires both, so a layout that
     * omits either one cannot be bound at all.
     */
    public final Button itemGoodsSaledControlRefundAgBtn;
    public final Button itemGoodsSaledControlRefundDisAgBtn;
    public final TextView itemGoodsSaledControlRefundReasonTv;
    public final TextView itemGoodsSaledControlRefundRequestTv;
    public final TextView itemGoodsSaledControlRefundXsResultTv;
    public final TextView itemGoodsSaledControlSellerGoodsCode;
    public final TextView itemGoodsSaledControlStateTv;
    public final MidBoldTextView leftPriceTitleTv;
    public final MidBoldTextView leftPriceTv;
    /**
     * markTv and orderCodeTv are declared as AppCompatTextView. The inflated views must be
     * instances of that class or a subclass; a plain TextView fails the cast in bind.
     */
    public final AppCompatTextView markTv;
    public final RelativeLayout noticeLayout;
    public final AppCompatTextView orderCodeTv;
    /**
     * Declared among the public fields but private. It always holds the view passed to bind, cast
     * to LinearLayout, and is exposed only through getRoot.
     */
    private final LinearLayout rootView;
    public final LinearLayout refundLayout;
    public final TextView refundResultTv;
    public final TextView tipDescTv;
    public final LinearLayout tipLayout;
    public final TextView tipTv;

    /**
     * The parameter order matches the argument order in bind, not the field declaration order.
     * There are ten TextView parameters, two Button, two MidBoldTextView, two AppCompatTextView,
     * three RelativeLayout and four LinearLayout including the root. Swapping two arguments of the
     * same type would still compile but would wire the wrong view to a field.
     */
    private ItemGoodsSaledControlBinding(LinearLayout rootView, RelativeLayout btParentLayout,
            FrameLayout goodsImageContainer, RelativeLayout itemGoodsControlGoodsLayout,
            LinearLayout itemGoodsSaledControlBtnLayout, ImageView itemGoodsSaledControlCheckIv,
            RoundCornerImageView itemGoodsSaledControlGoodsIv, TextView itemGoodsSaledControlGoodsNameTv,
            TextView itemGoodsSaledControlOrderIdTv, Button itemGoodsSaledControlRefundAgBtn,
            Button itemGoodsSaledControlRefundDisAgBtn, TextView itemGoodsSaledControlRefundReasonTv,
            TextView itemGoodsSaledControlRefundRequestTv, TextView itemGoodsSaledControlRefundXsResultTv,
            TextView itemGoodsSaledControlSellerGoodsCode, TextView itemGoodsSaledControlStateTv,
            MidBoldTextView leftPriceTitleTv, MidBoldTextView leftPriceTv, AppCompatTextView markTv,
            RelativeLayout noticeLayout, AppCompatTextView orderCodeTv, LinearLayout refundLayout,
            TextView refundResultTv, TextView tipDescTv, LinearLayout tipLayout, TextView tipTv) {
        // Only references are stored; no view is checked here, because bind has already rejected
        // every null before calling this constructor.
        this.rootView = rootView;
        this.btParentLayout = btParentLayout;
        this.goodsImageContainer = goodsImageContainer;
        this.itemGoodsControlGoodsLayout = itemGoodsControlGoodsLayout;
        this.itemGoodsSaledControlBtnLayout = itemGoodsSaledControlBtnLayout;
        this.itemGoodsSaledControlCheckIv = itemGoodsSaledControlCheckIv;
        this.itemGoodsSaledControlGoodsIv = itemGoodsSaledControlGoodsIv;
        this.itemGoodsSaledControlGoodsNameTv = itemGoodsSaledControlGoodsNameTv;
        this.itemGoodsSaledControlOrderIdTv = itemGoodsSaledControlOrderIdTv;
        this.itemGoodsSaledControlRefundAgBtn = itemGoodsSaledControlRefundAgBtn;
        this.itemGoodsSaledControlRefundDisAgBtn = itemGoodsSaledControlRefundDisAgBtn;
        this.itemGoodsSaledControlRefundReasonTv = itemGoodsSaledControlRefundReasonTv;
        this.itemGoodsSaledControlRefundRequestTv = itemGoodsSaledControlRefundRequestTv;
        this.itemGoodsSaledControlRefundXsResultTv = itemGoodsSaledControlRefundXsResultTv;
        this.itemGoodsSaledControlSellerGoodsCode = itemGoodsSaledControlSellerGoodsCode;
        this.itemGoodsSaledControlStateTv = itemGoodsSaledControlStateTv;
        this.leftPriceTitleTv = leftPriceTitleTv;
        this.leftPriceTv = leftPriceTv;
        this.markTv = markTv;
        this.noticeLayout = noticeLayout;
        this.orderCodeTv = orderCodeTv;
        this.refundLayout = refundLayout;
        this.refundResultTv = refundResultTv;
        this.tipDescTv = tipDescTv;
        this.tipLayout = tipLayout;
        this.tipTv = tipTv;
    }

    /**
     * Runs twenty-five lookups, each nested inside the previous null check, and updates id before
     * each lookup, so a failure leaves id holding that view's id. For example, if every view up to
     * mark_tv is present but noticeLayout is missing, the chain stops at the noticeLayout check
     * and the message names noticeLayout. Views later in the order are not looked up, so only the
     * first missing one is reported.
     */
    public static ItemGoodsSaledControlBinding bind(View view) {
        // id holds the last looked-up view so the error can name the missing one
        int id = R.id.btParentLayout;
        // findViewById searches the whole subtree under view, so a child's position in the
        // hierarchy does not matter, only that its id occurs somewhere below the root.
        RelativeLayout btParentLayout = (RelativeLayout) view.findViewById(R.id.btParentLayout);
        if (btParentLayout != null) {
            id = R.id.goods_image_container;
            FrameLayout goodsImageContainer = (FrameLayout) view.findViewById(R.id.goods_image_container);
            if (goodsImageContainer != null) {
                // Local names drop the long shared prefix of the ids; for example, goodsLayout
                // comes from item_goods_control_goodsLayout. The constructor maps them back to the
                // full field names by position. This id uses item_goods_control while its
                // neighbours use item_goods_saled_control, and each must match the layout exactly.
                id = R.id.item_goods_control_goodsLayout;
                RelativeLayout goodsLayout = (RelativeLayout) view.findViewById(R.id.item_goods_control_goodsLayout);
                if (goodsLayout != null) {
                    id = R.id.item_goods_saled_control_btnLayout;
                    LinearLayout btnLayout = (LinearLayout) view.findViewById(R.id.item_goods_saled_control_btnLayout);
                    if (btnLayout != null) {
                        id = R.id.item_goods_saled_control_checkIv;
                        ImageView checkIv = (ImageView) view.findViewById(R.id.item_goods_saled_control_checkIv);
                        if (checkIv != null) {
                            id = R.id.item_goods_saled_control_goodsIv;
                            RoundCornerImageView goodsIv = (RoundCornerImageView) view.findViewById(R.id.item_goods_saled_control_goodsIv);
                            if (goodsIv != null) {
                                id = R.id.item_goods_saled_control_goodsNameTv;
                                TextView goodsNameTv = (TextView) view.findViewById(R.id.item_goods_saled_control_goodsNameTv);
                                if (goodsNameTv != null) {
                                    id = R.id.item_goods_saled_control_orderIdTv;
                                    TextView orderIdTv = (TextView) view.findViewById(R.id.item_goods_saled_control_orderIdTv);
                                    if (orderIdTv != null) {
                                        id = R.id.item_goods_saled_control_refund_agBtn;
                                        // The lookups from here on go through the two buttons and
                                        // the four text views that share the refund part of the id
                                        // prefix. Each is a separate required id, so renaming one
                                        // in the layout breaks binding at exactly that step.
                                        Button refundAgBtn = (Button) view.findViewById(R.id.item_goods_saled_control_refund_agBtn);
                                        if (refundAgBtn != null) {
                                            id = R.id.item_goods_saled_control_refund_disAgBtn;
                                            Button refundDisAgBtn = (Button) view.findViewById(R.id.item_goods_saled_control_refund_disAgBtn);
                                            if (refundDisAgBtn != null) {
                                                id = R.id.item_goods_saled_control_refund_reasonTv;
                                                TextView refundReasonTv = (TextView) view.findViewById(R.id.item_goods_saled_control_refund_reasonTv);
                                                if (refundReasonTv != null) {
                                                    id = R.id.item_goods_saled_control_refund_requestTv;
                                                    TextView refundRequestTv = (TextView) view.findViewById(R.id.item_goods_saled_control_refund_requestTv);
                                                    if (refundRequestTv != null) {
                                                        id = R.id.item_goods_saled_control_refund_xs_resultTv;
                                                        TextView refundXsResultTv = (TextView) view.findViewById(R.id.item_goods_saled_control_refund_xs_resultTv);
                                                        if (refundXsResultTv != null) {
                                                            id = R.id.item_goods_saled_control_sellerGoodsCode;
                                                            TextView sellerGoodsCode = (TextView) view.findViewById(R.id.item_goods_saled_control_sellerGoodsCode);
                                                            if (sellerGoodsCode != null) {
                                                                id = R.id.item_goods_saled_control_stateTv;
                                                                TextView stateTv = (TextView) view.findViewById(R.id.item_goods_saled_control_stateTv);
                                                                if (stateTv != null) {
                                                                    // From here the ids mostly switch from the
                                                                    // snake_case prefix style to camelCase names such as
                                                                    // leftPriceTitleTv; mark_tv below is the exception.
                                                                    // The R.id names must be used exactly as the layout
                                                                    // spells them.
                                                                    id = R.id.leftPriceTitleTv;
                                                                    MidBoldTextView leftPriceTitleTv = (MidBoldTextView) view.findViewById(R.id.leftPriceTitleTv);
                                                                    if (leftPriceTitleTv != null) {
                                                                        id = R.id.leftPriceTv;
                                                                        MidBoldTextView leftPriceTv = (MidBoldTextView) view.findViewById(R.id.leftPriceTv);
                                                                        if (leftPriceTv != null) {
                                                                            id = R.id.mark_tv;
                                                                            AppCompatTextView markTv = (AppCompatTextView) view.findViewById(R.id.mark_tv);
                                                                            if (markTv != null) {
                                                                                id = R.id.noticeLayout;
                                                                                RelativeLayout noticeLayout = (RelativeLayout) view.findViewById(R.id.noticeLayout);
                                                                                if (noticeLayout != null) {
                                                                                    id = R.id.orderCodeTv;
                                                                                    AppCompatTextView orderCodeTv = (AppCompatTextView) view.findViewById(R.id.orderCodeTv);
                                                                                    if (orderCodeTv != null) {
                                                                                        // refundLayout, refundResultTv and the tip views are
                                                                                        // looked up last. A layout missing only one of them
                                                                                        // still runs all the earlier lookups before failing.
                                                                                        id = R.id.refundLayout;
                                                                                        LinearLayout refundLayout = (LinearLayout) view.findViewById(R.id.refundLayout);
                                                                                        if (refundLayout != null) {
                                                                                            id = R.id.refundResultTv;
                                                                                            TextView refundResultTv = (TextView) view.findViewById(R.id.refundResultTv);
                                                                                            if (refundResultTv != null) {
                                                                                                id = R.id.tipDescTv;
                                                                                                TextView tipDescTv = (TextView) view.findViewById(R.id.tipDescTv);
                                                                                                if (tipDescTv != null) {
                                                                                                // These last three checks are indented no deeper
                                                                                                // than tipDescTv, but the braces still nest each one
                                                                                                // inside the previous check, the same as every other
                                                                                                // step.
                                                                                                id = R.id.tipLayout;
                                                                                                LinearLayout tipLayout = (LinearLayout) view.findViewById(R.id.tipLayout);
                                                                                                if (tipLayout != null) {
                                                                                                id = R.id.tipTv;
                                                                                                TextView tipTv = (TextView) view.findViewById(R.id.tipTv);
                                                                                                if (tipTv != null) {
                                                                                                // The root cast to LinearLayout happens only here,
                                                                                                // after all children are found. A root of another
                                                                                                // type therefore throws a ClassCastException rather
                                                                                                // than the missing-view exception.
                                                                                                return new ItemGoodsSaledControlBinding((LinearLayout) view,
                                                                                                        btParentLayout, goodsImageContainer, goodsLayout, btnLayout,
                                                                                                        checkIv, goodsIv, goodsNameTv, orderIdTv, refundAgBtn,
                                                                                                        refundDisAgBtn, refundReasonTv, refundRequestTv, refundXsResultTv, sellerGoodsCode,
                                                                                                        stateTv, leftPriceTitleTv, leftPriceTv, markTv, noticeLayout,
                                                                                                        orderCodeTv, refundLayout, refundResultTv, tipDescTv,
                                                                                                        tipLayout, tipTv);
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the id last assigned is the one whose lookup returned
        // null, and getResourceName turns it into a readable name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Without a parent, the inflated root gets no layout params from a container and is not
     * attached.
     */
    public static ItemGoodsSaledControlBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ItemGoodsSaledControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with the parent but false gives the new view layout params from viewGroup
        // without attaching it. The returned root is then the LinearLayout that bind expects.
        View inflate = layoutInflater.inflate(R.layout.item_goods_saled_control, viewGroup, false);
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
