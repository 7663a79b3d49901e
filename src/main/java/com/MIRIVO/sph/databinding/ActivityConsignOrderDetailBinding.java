/*
 * Holds typed references to the views of the activity_consign_order_detail layout, so callers do
 * not need to repeat findViewById. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. bind fetches 35 required children by id in a fixed order
 * and builds the binding only when every one is found. All fields are final and are set once in
 * the private constructor. A missing child stops construction with a NullPointerException naming
 * the first absent id, so any binding that exists has every field set.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.common.ui.widget.ReleaseInfoCell;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elravia.sp.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot. Instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityConsignOrderDetailBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it is given to ConstraintLayout, so callers
   * must pass the layout's root itself and not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is filled from a successful lookup in bind and stays non-null for
   * the life of the binding. Field names are the layout ids in camel case, for example
   * bottomNotice_arrow becomes bottomNoticeArrow.
   */
  @NonNull
  public final ImageView bottomNoticeArrow;

  @NonNull
  public final RelativeLayout bottomNoticeLayout;

  @NonNull
  public final TextView bottomNoticeTv;

  @NonNull
  public final View bottomView;

  /**
   * Typed as ReleaseInfoCell, so the layout entry with id cell_to_hand_price must be that class or
   * a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ReleaseInfoCell cellToHandPrice;

  @NonNull
  public final TextView iconGet;

  @NonNull
  public final ImageView iconLogistics;

  @NonNull
  public final TextView iconReturn;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llOrderGoods;

  @NonNull
  public final LinearLayout llOrderState;

  @NonNull
  public final LinearLayout llReturnCase;

  @NonNull
  public final LinearLayout llToHandPrice;

  @NonNull
  public final ImageView logisticsArrowIcon;

  @NonNull
  public final TextView logisticsContentTv;

  @NonNull
  public final RelativeLayout logisticsLayout;

  @NonNull
  public final TextView logisticsTimeTv;

  @NonNull
  public final View returnLine;

  /**
   * Found by id like every other child, so it may sit anywhere below rootView rather than being
   * the root.
   */
  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final TextView stateNoticeTv;

  @NonNull
  public final TextView tvBookingNo;

  @NonNull
  public final TextView tvBookingTime;

  @NonNull
  public final TextView tvMaxCheckPrice;

  @NonNull
  public final TextView tvMinCheckPrice;

  @NonNull
  public final TextView tvPlatformAddress;

  @NonNull
  public final TextView tvPlatformUserPhone;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final TextView tvReturnAddress;

  @NonNull
  public final TextView tvReturnAddressTip;

  @NonNull
  public final TextView tvReturnCase;

  @NonNull
  public final TextView tvReturnTip;

  @NonNull
  public final TextView tvReturnUserPhone;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvSuggestToHandPrice;

  /**
   * Last both in the field list and in the lookup order in bind, so it is checked only after all
   * 34 earlier views have been found.
   */
  @NonNull
  public final SeekBar vSeekBarPrice;

  /**
   * Takes the views in the same order bind finds them. It stores the arguments without further
   * checks and relies on bind having already rejected nulls.
   */
  private ActivityConsignOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomNoticeArrow, @NonNull RelativeLayout bottomNoticeLayout,
      @NonNull TextView bottomNoticeTv, @NonNull View bottomView,
      @NonNull ReleaseInfoCell cellToHandPrice, @NonNull TextView iconGet,
      @NonNull ImageView iconLogistics, @NonNull TextView iconReturn,
      @NonNull LinearLayout llBottomBtn, @NonNull LinearLayout llOrderGoods,
      @NonNull LinearLayout llOrderState, @NonNull LinearLayout llReturnCase,
      @NonNull LinearLayout llToHandPrice, @NonNull ImageView logisticsArrowIcon,
      @NonNull TextView logisticsContentTv, @NonNull RelativeLayout logisticsLayout,
      @NonNull TextView logisticsTimeTv, @NonNull View returnLine,
      @NonNull SmartRefreshLayout srlRoot, @NonNull TextView stateNoticeTv,
      @NonNull TextView tvBookingNo, @NonNull TextView tvBookingTime,
      @NonNull TextView tvMaxCheckPrice, @NonNull TextView tvMinCheckPrice,
      @NonNull TextView tvPlatformAddress, @NonNull TextView tvPlatformUserPhone,
      @NonNull TextView tvPriceTip, @NonNull TextView tvReturnAddress,
      @NonNull TextView tvReturnAddressTip, @NonNull TextView tvReturnCase,
      @NonNull TextView tvReturnTip, @NonNull TextView tvReturnUserPhone,
      @NonNull TextView tvStateName, @NonNull TextView tvSuggestToHandPrice,
      @NonNull SeekBar vSeekBarPrice) {
    this.rootView = rootView;
    this.bottomNoticeArrow = bottomNoticeArrow;
    this.bottomNoticeLayout = bottomNoticeLayout;
    this.bottomNoticeTv = bottomNoticeTv;
    this.bottomView = bottomView;
    this.cellToHandPrice = cellToHandPrice;
    this.iconGet = iconGet;
    this.iconLogistics = iconLogistics;
    this.iconReturn = iconReturn;
    this.llBottomBtn = llBottomBtn;
    this.llOrderGoods = llOrderGoods;
    this.llOrderState = llOrderState;
    this.llReturnCase = llReturnCase;
    this.llToHandPrice = llToHandPrice;
    this.logisticsArrowIcon = logisticsArrowIcon;
    this.logisticsContentTv = logisticsContentTv;
    this.logisticsLayout = logisticsLayout;
    this.logisticsTimeTv = logisticsTimeTv;
    this.returnLine = returnLine;
    this.srlRoot = srlRoot;
    this.stateNoticeTv = stateNoticeTv;
    this.tvBookingNo = tvBookingNo;
    this.tvBookingTime = tvBookingTime;
    this.tvMaxCheckPrice = tvMaxCheckPrice;
    this.tvMinCheckPrice = tvMinCheckPrice;
    this.tvPlatformAddress = tvPlatformAddress;
    this.tvPlatformUserPhone = tvPlatformUserPhone;
    this.tvPriceTip = tvPriceTip;
    this.tvReturnAddress = tvReturnAddress;
    this.tvReturnAddressTip = tvReturnAddressTip;
    this.tvReturnCase = tvReturnCase;
    this.tvReturnTip = tvReturnTip;
    this.tvReturnUserPhone = tvReturnUserPhone;
    this.tvStateName = tvStateName;
    this.tvSuggestToHandPrice = tvSuggestToHandPrice;
    this.vSeekBarPrice = vSeekBarPrice;
  }

  /**
   * Returns the ConstraintLayout that bind received. Every child field refers to a view inside
   * this tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument form with no parent, so the root gets no layout params from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static ActivityConsignOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; this method calls addView itself, and only when
   * attachToParent is true. In that case parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityConsignOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false still lets LayoutInflater build the root's layout
    // params from that parent. This keeps the sizes declared on the root element once the root is
    // added.
    View root = inflater.inflate(R.layout.activity_consign_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  /**
   * Looks up the children in field order and stops at the first absent one. For example, if
   * bottomNotice_arrow is found but bottomNotice_layout is not, id holds R.id.bottomNotice_layout
   * at the break. The error names that id even if later views are also missing.
   */
  @NonNull
  public static ActivityConsignOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, which reports the last looked-up id.
    int id;
    // The label missingId and the String missingId declared after the block do not clash, because
    // Java keeps statement labels apart from variable names.
    missingId: {
      id = R.id.bottomNotice_arrow;
      // findViewById searches rootView itself and all of its descendants. Because the return type
      // is generic, a view with this id but of a non-ImageView class fails here with
      // ClassCastException, not with the missing-view error.
      ImageView bottomNoticeArrow = rootView.findViewById(id);
      if (bottomNoticeArrow == null) {
        break missingId;
      }

      id = R.id.bottomNotice_layout;
      RelativeLayout bottomNoticeLayout = rootView.findViewById(id);
      if (bottomNoticeLayout == null) {
        break missingId;
      }

      id = R.id.bottomNotice_tv;
      TextView bottomNoticeTv = rootView.findViewById(id);
      if (bottomNoticeTv == null) {
        break missingId;
      }

      id = R.id.bottomView;
      // Typed as plain View, so a view of any class with this id passes; only a missing view
      // fails.
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cell_to_hand_price;
      ReleaseInfoCell cellToHandPrice = rootView.findViewById(id);
      if (cellToHandPrice == null) {
        break missingId;
      }

      id = R.id.icon_get;
      TextView iconGet = rootView.findViewById(id);
      if (iconGet == null) {
        break missingId;
      }

      id = R.id.icon_logistics;
      ImageView iconLogistics = rootView.findViewById(id);
      if (iconLogistics == null) {
        break missingId;
      }

      id = R.id.icon_return;
      TextView iconReturn = rootView.findViewById(id);
      if (iconReturn == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn;
      LinearLayout llBottomBtn = rootView.findViewById(id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_order_goods;
      LinearLayout llOrderGoods = rootView.findViewById(id);
      if (llOrderGoods == null) {
        break missingId;
      }

      id = R.id.ll_order_state;
      LinearLayout llOrderState = rootView.findViewById(id);
      if (llOrderState == null) {
        break missingId;
      }

      id = R.id.ll_return_case;
      LinearLayout llReturnCase = rootView.findViewById(id);
      if (llReturnCase == null) {
        break missingId;
      }

      id = R.id.ll_to_hand_price;
      LinearLayout llToHandPrice = rootView.findViewById(id);
      if (llToHandPrice == null) {
        break missingId;
      }

      id = R.id.logistics_arrow_icon;
      ImageView logisticsArrowIcon = rootView.findViewById(id);
      if (logisticsArrowIcon == null) {
        break missingId;
      }

      id = R.id.logistics_content_tv;
      TextView logisticsContentTv = rootView.findViewById(id);
      if (logisticsContentTv == null) {
        break missingId;
      }

      id = R.id.logistics_layout;
      RelativeLayout logisticsLayout = rootView.findViewById(id);
      if (logisticsLayout == null) {
        break missingId;
      }

      id = R.id.logistics_time_tv;
      TextView logisticsTimeTv = rootView.findViewById(id);
      if (logisticsTimeTv == null) {
        break missingId;
      }

      id = R.id.return_line;
      View returnLine = rootView.findViewById(id);
      if (returnLine == null) {
        break missingId;
      }

      id = R.id.srl_root;
      SmartRefreshLayout srlRoot = rootView.findViewById(id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.state_notice_tv;
      TextView stateNoticeTv = rootView.findViewById(id);
      if (stateNoticeTv == null) {
        break missingId;
      }

      id = R.id.tv_booking_no;
      TextView tvBookingNo = rootView.findViewById(id);
      if (tvBookingNo == null) {
        break missingId;
      }

      id = R.id.tv_booking_time;
      TextView tvBookingTime = rootView.findViewById(id);
      if (tvBookingTime == null) {
        break missingId;
      }

      id = R.id.tv_max_check_price;
      TextView tvMaxCheckPrice = rootView.findViewById(id);
      if (tvMaxCheckPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_check_price;
      TextView tvMinCheckPrice = rootView.findViewById(id);
      if (tvMinCheckPrice == null) {
        break missingId;
      }

      id = R.id.tv_platform_address;
      TextView tvPlatformAddress = rootView.findViewById(id);
      if (tvPlatformAddress == null) {
        break missingId;
      }

      id = R.id.tv_platform_user_phone;
      TextView tvPlatformUserPhone = rootView.findViewById(id);
      if (tvPlatformUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_price_tip;
      TextView tvPriceTip = rootView.findViewById(id);
      if (tvPriceTip == null) {
        break missingId;
      }

      id = R.id.tv_return_address;
      TextView tvReturnAddress = rootView.findViewById(id);
      if (tvReturnAddress == null) {
        break missingId;
      }

      id = R.id.tv_return_address_tip;
      TextView tvReturnAddressTip = rootView.findViewById(id);
      if (tvReturnAddressTip == null) {
        break missingId;
      }

      id = R.id.tv_return_case;
      TextView tvReturnCase = rootView.findViewById(id);
      if (tvReturnCase == null) {
        break missingId;
      }

      id = R.id.tv_return_tip;
      TextView tvReturnTip = rootView.findViewById(id);
      if (tvReturnTip == null) {
        break missingId;
      }

      id = R.id.tv_return_user_phone;
      TextView tvReturnUserPhone = rootView.findViewById(id);
      if (tvReturnUserPhone == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_suggest_to_hand_price;
      TextView tvSuggestToHandPrice = rootView.findViewById(id);
      if (tvSuggestToHandPrice == null) {
        break missingId;
      }

      id = R.id.v_seek_bar_price;
      // The final lookup. Reaching the return below means all 35 views were found.
      SeekBar vSeekBarPrice = rootView.findViewById(id);
      if (vSeekBarPrice == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has succeeded. A root of another
      // class therefore surfaces as ClassCastException, and only when no child is missing.
      return new ActivityConsignOrderDetailBinding((ConstraintLayout) rootView, bottomNoticeArrow,
          bottomNoticeLayout, bottomNoticeTv, bottomView, cellToHandPrice, iconGet, iconLogistics,
          iconReturn, llBottomBtn, llOrderGoods, llOrderState, llReturnCase, llToHandPrice,
          logisticsArrowIcon, logisticsContentTv, logisticsLayout, logisticsTimeTv, returnLine,
          srlRoot, stateNoticeTv, tvBookingNo, tvBookingTime, tvMaxCheckPrice, tvMinCheckPrice,
          tvPlatformAddress, tvPlatformUserPhone, tvPriceTip, tvReturnAddress, tvReturnAddressTip,
          tvReturnCase, tvReturnTip, tvReturnUserPhone, tvStateName, tvSuggestToHandPrice,
          vSeekBarPrice);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partially filled binding; any missing view ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
