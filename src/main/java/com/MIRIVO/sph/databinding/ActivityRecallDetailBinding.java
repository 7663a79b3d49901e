/*
 * Gives typed, final references to every view the recall detail layout must contain, including the
 * custom StatusLayout, RecallGoodsItemView and OrderButtonLayout widgets and the ToolBars class.
 * Callers either use an inflate overload or call bind on a root they already inflated. bind looks
 * up the ids one by one in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, and each
 * view found must match its field's type, or bind throws ClassCastException instead.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.recall.view.widget.OrderButtonLayout;
import com.MIRIVO.sph.business.seller.recall.view.widget.RecallGoodsItemView;
import com.MIRIVO.sph.widget.StatusLayout;
import com.elravia.sp.R;
import com.garrolia.basekit.widget.ToolBars;

/**
 * Each public field is set once by the constructor and never reassigned, so a reference stays
 * valid for the life of the inflated view tree.
 */
public final class ActivityRecallDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final FrameLayout flCashFee;

  /**
   * Custom widget type; if the view under fl_status is of any other class, bind fails with
   * ClassCastException instead of returning.
   */
  @NonNull
  public final StatusLayout flStatus;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view under this id must be an
   * AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView hintDetailTv;

  @NonNull
  public final RelativeLayout hintLayout;

  @NonNull
  public final AppCompatTextView hintTv;

  /**
   * Only this scrolling container is bound; any children it holds are reached only through it.
   */
  @NonNull
  public final HorizontalScrollView layoutNormalBtn;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final LinearLayout llToPay;

  @NonNull
  public final RelativeLayout rlStateView;

  /**
   * Toolbar widget from a library package; the view under the toolbar id must be of this type.
   */
  @NonNull
  public final ToolBars toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCashFee;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvCopyId;

  @NonNull
  public final TextView tvDiscountFee;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressTime;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvGoPay;

  @NonNull
  public final TextView tvMoneyCost;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRecallTime;

  @NonNull
  public final TextView tvServiceFee;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvStateName;

  /**
   * Custom item view; bind needs the v_goods id to resolve to this exact class or a subclass.
   */
  @NonNull
  public final RecallGoodsItemView vGoods;

  /**
   * Custom button container; a view of another class under v_order_button makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final OrderButtonLayout vOrderButton;

  /**
   * Private. Argument order must match the call in bind exactly, because twenty parameters share
   * the TextView type and a swap would still compile but bind the wrong views.
   */
  private ActivityRecallDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull FrameLayout flCashFee,
      @NonNull StatusLayout flStatus, @NonNull AppCompatTextView hintDetailTv,
      @NonNull RelativeLayout hintLayout, @NonNull AppCompatTextView hintTv,
      @NonNull HorizontalScrollView layoutNormalBtn, @NonNull LinearLayout llOrderId,
      @NonNull LinearLayout llToPay, @NonNull RelativeLayout rlStateView,
      @NonNull ToolBars toolbar, @NonNull TextView tvAddress, @NonNull TextView tvCancel,
      @NonNull TextView tvCashFee, @NonNull TextView tvContacts, @NonNull TextView tvCopyId,
      @NonNull TextView tvDiscountFee, @NonNull TextView tvExpressFee, @NonNull TextView tvExpressTime,
      @NonNull TextView tvFinishTime, @NonNull TextView tvGoPay, @NonNull TextView tvMoneyCost,
      @NonNull TextView tvOrderId, @NonNull TextView tvPayTime, @NonNull TextView tvPayWay,
      @NonNull TextView tvPublishDate, @NonNull TextView tvRealMoney, @NonNull TextView tvRecallTime,
      @NonNull TextView tvServiceFee, @NonNull TextView tvStateDesc, @NonNull TextView tvStateName,
      @NonNull RecallGoodsItemView vGoods, @NonNull OrderButtonLayout vOrderButton) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.flCashFee = flCashFee;
    this.flStatus = flStatus;
    this.hintDetailTv = hintDetailTv;
    this.hintLayout = hintLayout;
    this.hintTv = hintTv;
    this.layoutNormalBtn = layoutNormalBtn;
    this.llOrderId = llOrderId;
    this.llToPay = llToPay;
    this.rlStateView = rlStateView;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvCancel = tvCancel;
    this.tvCashFee = tvCashFee;
    this.tvContacts = tvContacts;
    this.tvCopyId = tvCopyId;
    this.tvDiscountFee = tvDiscountFee;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressTime = tvExpressTime;
    this.tvFinishTime = tvFinishTime;
    this.tvGoPay = tvGoPay;
    this.tvMoneyCost = tvMoneyCost;
    this.tvOrderId = tvOrderId;
    this.tvPayTime = tvPayTime;
    this.tvPayWay = tvPayWay;
    this.tvPublishDate = tvPublishDate;
    this.tvRealMoney = tvRealMoney;
    this.tvRecallTime = tvRecallTime;
    this.tvServiceFee = tvServiceFee;
    this.tvStateDesc = tvStateDesc;
    this.tvStateName = tvStateName;
    this.vGoods = vGoods;
    this.vOrderButton = vOrderButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecallDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecallDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout's root rather than the parent. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_recall_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout. findViewById searches the root and all of its
   * descendants, so nested views are found wherever they sit.
   */
  @NonNull
  public static ActivityRecallDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Lookups run in field order. The first lookup that returns null ends the search, so each
      // call reports only one missing id.
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.fl_cash_fee;
      FrameLayout flCashFee = rootView.findViewById(id);
      if (flCashFee == null) {
        break missingId;
      }

      id = R.id.fl_status;
      // findViewById is generic, so the cast to StatusLayout happens at this assignment; a view of
      // the wrong type throws ClassCastException rather than causing a break.
      StatusLayout flStatus = rootView.findViewById(id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.hint_detail_tv;
      AppCompatTextView hintDetailTv = rootView.findViewById(id);
      if (hintDetailTv == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      RelativeLayout hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_tv;
      AppCompatTextView hintTv = rootView.findViewById(id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.layout_normal_btn;
      HorizontalScrollView layoutNormalBtn = rootView.findViewById(id);
      if (layoutNormalBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_id;
      LinearLayout llOrderId = rootView.findViewById(id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.ll_to_pay;
      LinearLayout llToPay = rootView.findViewById(id);
      if (llToPay == null) {
        break missingId;
      }

      id = R.id.rl_state_view;
      RelativeLayout rlStateView = rootView.findViewById(id);
      if (rlStateView == null) {
        break missingId;
      }

      // Same generic cast as above: the view under toolbar must be a ToolBars.
      id = R.id.toolbar;
      ToolBars toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cash_fee;
      TextView tvCashFee = rootView.findViewById(id);
      if (tvCashFee == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_copy_id;
      TextView tvCopyId = rootView.findViewById(id);
      if (tvCopyId == null) {
        break missingId;
      }

      id = R.id.tv_discount_fee;
      TextView tvDiscountFee = rootView.findViewById(id);
      if (tvDiscountFee == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_express_time;
      TextView tvExpressTime = rootView.findViewById(id);
      if (tvExpressTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = rootView.findViewById(id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_go_pay;
      TextView tvGoPay = rootView.findViewById(id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_money_cost;
      TextView tvMoneyCost = rootView.findViewById(id);
      if (tvMoneyCost == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_publish_date;
      TextView tvPublishDate = rootView.findViewById(id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tv_real_money;
      TextView tvRealMoney = rootView.findViewById(id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tv_recall_time;
      TextView tvRecallTime = rootView.findViewById(id);
      if (tvRecallTime == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_state_desc;
      TextView tvStateDesc = rootView.findViewById(id);
      if (tvStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // Both custom views are checked last, so a type or id problem here appears only after all 31
      // earlier lookups succeed.
      id = R.id.v_goods;
      RecallGoodsItemView vGoods = rootView.findViewById(id);
      if (vGoods == null) {
        break missingId;
      }

      id = R.id.v_order_button;
      OrderButtonLayout vOrderButton = rootView.findViewById(id);
      if (vOrderButton == null) {
        break missingId;
      }

      // The root is cast only once all 33 lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException at this point.
      return new ActivityRecallDetailBinding((RelativeLayout) rootView, bottomLayout, flCashFee,
          flStatus, hintDetailTv, hintLayout, hintTv, layoutNormalBtn, llOrderId, llToPay,
          rlStateView, toolbar, tvAddress, tvCancel, tvCashFee, tvContacts, tvCopyId,
          tvDiscountFee, tvExpressFee, tvExpressTime, tvFinishTime, tvGoPay, tvMoneyCost, tvOrderId,
          tvPayTime, tvPayWay, tvPublishDate, tvRealMoney, tvRecallTime, tvServiceFee, tvStateDesc,
          tvStateName, vGoods, vOrderButton);
    }
    // For example, if tv_go_pay is absent, the 20 lookups before it succeed, the message names
    // tv_go_pay in the package:type/entry form that getResourceName returns, and the 12 lookups
    // after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
