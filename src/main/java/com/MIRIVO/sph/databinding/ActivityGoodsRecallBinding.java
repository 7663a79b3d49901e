/*
 * Holds typed references to the twenty child views of the activity_goods_recall layout, plus its
 * RelativeLayout top view, so callers reach them as fields instead of repeating lookups. A caller
 * either passes an already inflated tree to bind, or calls inflate, which inflates the layout
 * resource and hands the new tree to bind. bind looks up every required ID in a fixed order and
 * builds the object only when all of them are found; otherwise it throws, naming the first missing
 * ID. After construction no field reference changes, since every field is final and set once in
 * the private constructor.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.recall.view.widget.PayListView;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.base.ui.widget.LoadingView;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.ToolBars;

/**
 * Implementing ViewBinding lets generic code accept any binding and call getRoot to reach the top
 * view, for example to pass it to setContentView.
 */
public final class ActivityGoodsRecallBinding implements ViewBinding {
    /**
     * The same view that bind searched, kept private and exposed only through getRoot; its type is
     * RelativeLayout because bind casts it to one before construction.
     */
    private final RelativeLayout rootView;
    /**
     * Each public field points at one child found by ID in bind, and none can be null, because
     * bind throws before the constructor runs if any lookup fails.
     */
    public final CheckBox cbMoneySelect;
    public final StatusLayout flStatus;
    public final LoadingView loadingView;
    public final RelativeLayout rlAddress;
    public final RelativeLayout rlCashFee;
    public final RelativeLayout rlNoAddress;
    public final ToolBars toolbar;
    public final TextView tvAddress;
    public final TextView tvCashTotalFee;
    public final TextView tvContacts;
    public final TextView tvDiscountAmount;
    public final TextView tvExpressFee;
    public final TextView tvExpressInfo;
    public final TextView tvGoPay;
    public final TextView tvMoneyCost;
    public final TextView tvPublishDate;
    public final TextView tvServiceFee;
    public final TextView tvTotalFee;
    /**
     * vGoods and vPayList are app-defined widget classes, so the inflated views for these IDs must
     * be instances of them or the casts in bind throw ClassCastException.
     */
    public final RecallGoodsItemView vGoods;
    public final PayListView vPayList;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Many parameters share a type (thirteen TextViews, three RelativeLayouts), so swapping two of
     * them would still compile but wire the wrong view to a field.
     */
    private ActivityGoodsRecallBinding(RelativeLayout rootView, CheckBox cbMoneySelect, StatusLayout flStatus, LoadingView loadingView, RelativeLayout rlAddress, RelativeLayout rlCashFee, RelativeLayout rlNoAddress, ToolBars toolbar, TextView tvAddress, TextView tvCashTotalFee, TextView tvContacts, TextView tvDiscountAmount, TextView tvExpressFee, TextView tvExpressInfo, TextView tvGoPay, TextView tvMoneyCost, TextView tvPublishDate, TextView tvServiceFee, TextView tvTotalFee, RecallGoodsItemView vGoods, PayListView vPayList) {
        this.rootView = rootView;
        this.cbMoneySelect = cbMoneySelect;
        this.flStatus = flStatus;
        this.loadingView = loadingView;
        this.rlAddress = rlAddress;
        this.rlCashFee = rlCashFee;
        this.rlNoAddress = rlNoAddress;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvCashTotalFee = tvCashTotalFee;
        this.tvContacts = tvContacts;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvExpressFee = tvExpressFee;
        this.tvExpressInfo = tvExpressInfo;
        this.tvGoPay = tvGoPay;
        this.tvMoneyCost = tvMoneyCost;
        this.tvPublishDate = tvPublishDate;
        this.tvServiceFee = tvServiceFee;
        this.tvTotalFee = tvTotalFee;
        this.vGoods = vGoods;
        this.vPayList = vPayList;
    }

    /**
     * Returns the narrower RelativeLayout type, which the covariant return allows in place of
     * View.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout gets no parent-derived layout parameters and is not attached, so
     * the caller must add getRoot() somewhere itself.
     */
    public static ActivityGoodsRecallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: root must be non-null when attachToRoot is true, because root.addView is
     * called on it; with attachToRoot false, root may be null and is used only to derive layout
     * parameters.
     */
    public static ActivityGoodsRecallBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Always passes false to the inflater, because LayoutInflater returns the parent rather
        // than the new view when it attaches itself; bind needs the layout's own top view, so
        // attaching is done by hand below.
        View root2 = inflater.inflate(R.layout.activity_goods_recall, root, false);
        if (attachToRoot) {
            root.addView(root2);
        }
        // bind runs after any attach, so if a required view is missing the exception is thrown
        // with the tree already added to root.
        return bind(root2);
    }

    /**
     * rootView must be a RelativeLayout, since it is cast at construction, and must contain every
     * required ID in its subtree; findViewById also matches rootView itself.
     */
    public static ActivityGoodsRecallBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress, so the throw at the bottom can report
        // exactly which view was missing.
        int id = R.id.cb_money_select;
        // Each cast assumes the layout declares a compatible class for that ID; a mismatch throws
        // ClassCastException here instead of the missing-view exception.
        CheckBox cbMoneySelect = (CheckBox) rootView.findViewById(R.id.cb_money_select);
        // The checks nest, so each lookup runs only when every earlier one succeeded; this order
        // decides which missing view is reported when several are absent.
        if (cbMoneySelect != null) {
            id = R.id.fl_status;
            StatusLayout flStatus = (StatusLayout) rootView.findViewById(R.id.fl_status);
            if (flStatus != null) {
                id = R.id.loading_view;
                LoadingView loadingView = (LoadingView) rootView.findViewById(R.id.loading_view);
                if (loadingView != null) {
                    id = R.id.rl_address;
                    RelativeLayout rlAddress = (RelativeLayout) rootView.findViewById(R.id.rl_address);
                    if (rlAddress != null) {
                        id = R.id.rl_cash_fee;
                        RelativeLayout rlCashFee = (RelativeLayout) rootView.findViewById(R.id.rl_cash_fee);
                        if (rlCashFee != null) {
                            id = R.id.rl_no_address;
                            RelativeLayout rlNoAddress = (RelativeLayout) rootView.findViewById(R.id.rl_no_address);
                            if (rlNoAddress != null) {
                                id = R.id.toolbar;
                                ToolBars toolbar = (ToolBars) rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    id = R.id.tv_address;
                                    TextView tvAddress = (TextView) rootView.findViewById(R.id.tv_address);
                                    if (tvAddress != null) {
                                        id = R.id.tv_cash_total_fee;
                                        TextView tvCashTotalFee = (TextView) rootView.findViewById(R.id.tv_cash_total_fee);
                                        if (tvCashTotalFee != null) {
                                            id = R.id.tv_contacts;
                                            TextView tvContacts = (TextView) rootView.findViewById(R.id.tv_contacts);
                                            if (tvContacts != null) {
                                                id = R.id.tv_discount_amount;
                                                TextView tvDiscountAmount = (TextView) rootView.findViewById(R.id.tv_discount_amount);
                                                if (tvDiscountAmount != null) {
                                                    id = R.id.tv_express_fee;
                                                    TextView tvExpressFee = (TextView) rootView.findViewById(R.id.tv_express_fee);
                                                    if (tvExpressFee != null) {
                                                        id = R.id.tv_express_info;
                                                        TextView tvExpressInfo = (TextView) rootView.findViewById(R.id.tv_express_info);
                                                        if (tvExpressInfo != null) {
                                                            id = R.id.tv_go_pay;
                                                            TextView tvGoPay = (TextView) rootView.findViewById(R.id.tv_go_pay);
                                                            if (tvGoPay != null) {
                                                                id = R.id.tv_money_cost;
                                                                TextView tvMoneyCost = (TextView) rootView.findViewById(R.id.tv_money_cost);
                                                                if (tvMoneyCost != null) {
                                                                    id = R.id.tv_publish_date;
                                                                    TextView tvPublishDate = (TextView) rootView.findViewById(R.id.tv_publish_date);
                                                                    if (tvPublishDate != null) {
                                                                        id = R.id.tv_service_fee;
                                                                        TextView tvServiceFee = (TextView) rootView.findViewById(R.id.tv_service_fee);
                                                                        if (tvServiceFee != null) {
                                                                            id = R.id.tv_total_fee;
                                                                            TextView tvTotalFee = (TextView) rootView.findViewById(R.id.tv_total_fee);
                                                                            if (tvTotalFee != null) {
                                                                                id = R.id.v_goods;
                                                                                RecallGoodsItemView vGoods = (RecallGoodsItemView) rootView.findViewById(R.id.v_goods);
                                                                                if (vGoods != null) {
                                                                                    id = R.id.v_pay_list;
                                                                                    PayListView vPayList = (PayListView) rootView.findViewById(R.id.v_pay_list);
                                                                                    if (vPayList != null) {
                                                                                        // Reached only when all twenty lookups returned
                                                                                        // non-null; the cast of rootView is the last check
                                                                                        // and throws ClassCastException if the top view is
                                                                                        // not a RelativeLayout.
                                                                                        return new ActivityGoodsRecallBinding((RelativeLayout) rootView, cbMoneySelect, flStatus, loadingView, rlAddress, rlCashFee, rlNoAddress, toolbar, tvAddress, tvCashTotalFee, tvContacts, tvDiscountAmount, tvExpressFee, tvExpressInfo, tvGoPay, tvMoneyCost, tvPublishDate, tvServiceFee, tvTotalFee, vGoods, vPayList);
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
        // Every failed check falls through to here. Example: if tv_contacts is absent, id was last
        // set to R.id.tv_contacts, the eleven lookups after it never ran, and getResourceName
        // turns that int into the full resource name that ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
