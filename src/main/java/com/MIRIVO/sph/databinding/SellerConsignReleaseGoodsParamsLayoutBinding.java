/*
 * Binds the seller_consign_release_goods_params_layout layout, whose LinearLayout root holds a
 * BagGoodsParamsView, a LinearLayout for other categories, and a size row with its TextViews.
 * inflate creates the hierarchy detached and passes it to bind. bind looks up all six IDs in order
 * and builds the instance through the private constructor only when every one is present.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.business.seller.widget.BagGoodsParamsView;
import com.elravia.sp.R;

/**
 * A view binding class for the {@code seller_consign_release_goods_params_layout.xml} layout file.
 */
public final class SellerConsignReleaseGoodsParamsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom BagGoodsParamsView; a view of another class under this ID makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final BagGoodsParamsView bagParmsLayout;

  @NonNull
  public final LinearLayout otherCateParmsLayout;

  @NonNull
  public final TextView otherSizeValueTv;

  /**
   * The size row container. otherSizeValueTv, sizeTitle and subTitleTv are separate fields that
   * bind finds from the root, not from this view.
   */
  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView subTitleTv;

  private SellerConsignReleaseGoodsParamsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BagGoodsParamsView bagParmsLayout, @NonNull LinearLayout otherCateParmsLayout,
      @NonNull TextView otherSizeValueTv, @NonNull RelativeLayout rlSize,
      @NonNull TextView sizeTitle, @NonNull TextView subTitleTv) {
    this.rootView = rootView;
    this.bagParmsLayout = bagParmsLayout;
    this.otherCateParmsLayout = otherCateParmsLayout;
    this.otherSizeValueTv = otherSizeValueTv;
    this.rlSize = rlSize;
    this.sizeTitle = sizeTitle;
    this.subTitleTv = subTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerConsignReleaseGoodsParamsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerConsignReleaseGoodsParamsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params, and the addView below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.seller_consign_release_goods_params_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerConsignReleaseGoodsParamsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bag view is checked first, so a layout lacking it reports that ID even if other views
      // are also absent.
      id = R.id.bag_parms_layout;
      BagGoodsParamsView bagParmsLayout = rootView.findViewById(id);
      if (bagParmsLayout == null) {
        break missingId;
      }

      id = R.id.other_cate_parms_layout;
      LinearLayout otherCateParmsLayout = rootView.findViewById(id);
      if (otherCateParmsLayout == null) {
        break missingId;
      }

      id = R.id.other_size_value_tv;
      TextView otherSizeValueTv = rootView.findViewById(id);
      if (otherSizeValueTv == null) {
        break missingId;
      }

      id = R.id.rl_size;
      RelativeLayout rlSize = rootView.findViewById(id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.size_title;
      TextView sizeTitle = rootView.findViewById(id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_tv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      // All six views were found; rootView must be a LinearLayout for this cast to succeed.
      return new SellerConsignReleaseGoodsParamsLayoutBinding((LinearLayout) rootView,
          bagParmsLayout, otherCateParmsLayout, otherSizeValueTv, rlSize, sizeTitle, subTitleTv);
    }
    // Shared failure path: id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
