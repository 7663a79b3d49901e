/*
 * Holds typed references to the views of the act_add_gloves_goods layout, whose root is a
 * RelativeLayout. inflate creates the layout, adds it to a parent when asked, and hands it to
 * bind. bind looks up each required view by id in a fixed order and either builds the binding or
 * throws, naming the first missing id. Two included sections, consignGoodParams and
 * shipConsignPic, are exposed as their own bindings. The root is exposed both through getRoot and
 * through the root field.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.common.ui.widget.NoticeView;
import com.MIRIVO.sph.business.common.ui.widget.ReleaseInfoCell;
import com.MIRIVO.sph.widget.MineFragmentItem;
import com.elravia.sp.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ActAddGlovesGoodsBinding implements ViewBinding {
  // Root of the inflated layout, returned by getRoot.
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actAddGlovesGoodsBottomLayout;

  @NonNull
  public final MineFragmentItem actAddGlovesGoodsBrandItem;

  @NonNull
  public final MineFragmentItem actAddGlovesGoodsCategoryItem;

  @NonNull
  public final Button actAddGlovesGoodsCommitBtn;

  @NonNull
  public final EditText actAddGlovesGoodsMsgEt;

  @NonNull
  public final TextView actAddGlovesGoodsNumTv;

  @NonNull
  public final MineFragmentItem actAddGlovesGoodsUsageItem;

  @NonNull
  public final ReleaseInfoCell cellSellerGoodsCode;

  @NonNull
  public final ReleaseInfoCell cellToPrice;

  // Binding for an included section, built in bind from that section's container view.
  @NonNull
  public final SellerConsignReleaseGoodsParamsLayoutBinding consignGoodParams;

  @NonNull
  public final NoticeView noticeView;

  @NonNull
  public final TextView openWatchDescTv;

  @NonNull
  public final RelativeLayout openWatchLayout;

  @NonNull
  public final TextView openWatchTitleTv;

  @NonNull
  public final AppCompatCheckBox rbWatchLicense;

  // Same object as rootView: bind casts the root view for this field instead of looking it up.
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShipItemGoodsInfoPicBinding shipConsignPic;

  @NonNull
  public final TextView tvGoodsMsg;

  // Private, so instances come only from bind, after every required view has been found.
  private ActAddGlovesGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actAddGlovesGoodsBottomLayout,
      @NonNull MineFragmentItem actAddGlovesGoodsBrandItem,
      @NonNull MineFragmentItem actAddGlovesGoodsCategoryItem,
      @NonNull Button actAddGlovesGoodsCommitBtn, @NonNull EditText actAddGlovesGoodsMsgEt,
      @NonNull TextView actAddGlovesGoodsNumTv,
      @NonNull MineFragmentItem actAddGlovesGoodsUsageItem,
      @NonNull ReleaseInfoCell cellSellerGoodsCode, @NonNull ReleaseInfoCell cellToPrice,
      @NonNull SellerConsignReleaseGoodsParamsLayoutBinding consignGoodParams,
      @NonNull NoticeView noticeView, @NonNull TextView openWatchDescTv,
      @NonNull RelativeLayout openWatchLayout, @NonNull TextView openWatchTitleTv,
      @NonNull AppCompatCheckBox rbWatchLicense, @NonNull RelativeLayout root,
      @NonNull ShipItemGoodsInfoPicBinding shipConsignPic, @NonNull TextView tvGoodsMsg) {
    this.rootView = rootView;
    this.actAddGlovesGoodsBottomLayout = actAddGlovesGoodsBottomLayout;
    this.actAddGlovesGoodsBrandItem = actAddGlovesGoodsBrandItem;
    this.actAddGlovesGoodsCategoryItem = actAddGlovesGoodsCategoryItem;
    this.actAddGlovesGoodsCommitBtn = actAddGlovesGoodsCommitBtn;
    this.actAddGlovesGoodsMsgEt = actAddGlovesGoodsMsgEt;
    this.actAddGlovesGoodsNumTv = actAddGlovesGoodsNumTv;
    this.actAddGlovesGoodsUsageItem = actAddGlovesGoodsUsageItem;
    this.cellSellerGoodsCode = cellSellerGoodsCode;
    this.cellToPrice = cellToPrice;
    this.consignGoodParams = consignGoodParams;
    this.noticeView = noticeView;
    this.openWatchDescTv = openWatchDescTv;
    this.openWatchLayout = openWatchLayout;
    this.openWatchTitleTv = openWatchTitleTv;
    this.rbWatchLicense = rbWatchLicense;
    this.root = root;
    this.shipConsignPic = shipConsignPic;
    this.tvGoodsMsg = tvGoodsMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Inflates without a parent and without attaching.
  @NonNull
  public static ActAddGlovesGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddGlovesGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done by addView below. The
    // inflated layout root is therefore always what gets bound, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_add_gloves_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // id always holds the last id looked up, so after a break it names the first missing view. If
  // both the brand item and tv_goods_msg are absent, the brand item is reported.
  @NonNull
  public static ActAddGlovesGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      id = R.id.act_add_gloves_goods_bottomLayout;
      LinearLayout actAddGlovesGoodsBottomLayout = rootView.findViewById(id);
      if (actAddGlovesGoodsBottomLayout == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_brandItem;
      MineFragmentItem actAddGlovesGoodsBrandItem = rootView.findViewById(id);
      if (actAddGlovesGoodsBrandItem == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_categoryItem;
      MineFragmentItem actAddGlovesGoodsCategoryItem = rootView.findViewById(id);
      if (actAddGlovesGoodsCategoryItem == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_commitBtn;
      Button actAddGlovesGoodsCommitBtn = rootView.findViewById(id);
      if (actAddGlovesGoodsCommitBtn == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_msgEt;
      EditText actAddGlovesGoodsMsgEt = rootView.findViewById(id);
      if (actAddGlovesGoodsMsgEt == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_numTv;
      TextView actAddGlovesGoodsNumTv = rootView.findViewById(id);
      if (actAddGlovesGoodsNumTv == null) {
        break missingId;
      }

      id = R.id.act_add_gloves_goods_usageItem;
      MineFragmentItem actAddGlovesGoodsUsageItem = rootView.findViewById(id);
      if (actAddGlovesGoodsUsageItem == null) {
        break missingId;
      }

      id = R.id.cell_seller_goods_code;
      ReleaseInfoCell cellSellerGoodsCode = rootView.findViewById(id);
      if (cellSellerGoodsCode == null) {
        break missingId;
      }

      id = R.id.cell_to_price;
      ReleaseInfoCell cellToPrice = rootView.findViewById(id);
      if (cellToPrice == null) {
        break missingId;
      }

      id = R.id.consign_good_params;
      // The included layout is found as a plain View and then bound by its own bind, which can
      // throw for ids missing inside it.
      View consignGoodParams = rootView.findViewById(id);
      if (consignGoodParams == null) {
        break missingId;
      }
      SellerConsignReleaseGoodsParamsLayoutBinding binding_consignGoodParams = SellerConsignReleaseGoodsParamsLayoutBinding.bind(consignGoodParams);

      id = R.id.noticeView;
      NoticeView noticeView = rootView.findViewById(id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.openWatchDescTv;
      TextView openWatchDescTv = rootView.findViewById(id);
      if (openWatchDescTv == null) {
        break missingId;
      }

      id = R.id.openWatchLayout;
      RelativeLayout openWatchLayout = rootView.findViewById(id);
      if (openWatchLayout == null) {
        break missingId;
      }

      id = R.id.openWatchTitleTv;
      TextView openWatchTitleTv = rootView.findViewById(id);
      if (openWatchTitleTv == null) {
        break missingId;
      }

      id = R.id.rb_watch_license;
      AppCompatCheckBox rbWatchLicense = rootView.findViewById(id);
      if (rbWatchLicense == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is used, and a root that is not a
      // RelativeLayout fails this cast with ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.ship_consign_pic;
      View shipConsignPic = rootView.findViewById(id);
      if (shipConsignPic == null) {
        break missingId;
      }
      // Same pattern as consignGoodParams, applied to the included picture section.
      ShipItemGoodsInfoPicBinding binding_shipConsignPic = ShipItemGoodsInfoPicBinding.bind(shipConsignPic);

      id = R.id.tv_goods_msg;
      TextView tvGoodsMsg = rootView.findViewById(id);
      if (tvGoodsMsg == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new ActAddGlovesGoodsBinding((RelativeLayout) rootView, actAddGlovesGoodsBottomLayout,
          actAddGlovesGoodsBrandItem, actAddGlovesGoodsCategoryItem, actAddGlovesGoodsCommitBtn,
          actAddGlovesGoodsMsgEt, actAddGlovesGoodsNumTv, actAddGlovesGoodsUsageItem,
          cellSellerGoodsCode, cellToPrice, binding_consignGoodParams, noticeView, openWatchDescTv,
          openWatchLayout, openWatchTitleTv, rbWatchLicense, root, binding_shipConsignPic,
          tvGoodsMsg);
    }
    // getResourceName gives the full name; for example, a missing noticeView is reported as
    // <package>:id/noticeView.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every public field non-null, as the @NonNull annotations promise.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
