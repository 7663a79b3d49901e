/*
 * Binds the seller_bag_goods_parms_layout layout, a LinearLayout root holding five RelativeLayout
 * rows: further, material, series, size and year. Each row brings its own arrow ImageView and
 * values TextView. The further and material rows also carry a title and a subtitle TextView in
 * this binding, while series, size and year do not. inflate builds the hierarchy without attaching
 * it unless told to, then hands it to bind. bind resolves all nineteen child IDs in row order
 * before the private constructor runs, so every field of a returned instance is non-null, and the
 * first ID not found aborts the whole bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

/**
 * A view binding class for the {@code seller_bag_goods_parms_layout.xml} layout file.
 */
public final class SellerBagGoodsParmsLayoutBinding implements ViewBinding {
  /**
   * Top of the hierarchy, returned by getRoot; unlike the children, it is private.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Row container for the further group. Its arrow, subtitle, title and values views follow.
   */
  @NonNull
  public final RelativeLayout furtherLayout;

  @NonNull
  public final ImageView furtherRightArrowIv;

  @NonNull
  public final TextView furtherSubTitle;

  @NonNull
  public final TextView furtherTitleTv;

  /**
   * Values view of the further row; bind fails if the layout lacks it, as it does for every other
   * field.
   */
  @NonNull
  public final TextView furtherValuesTv;

  /**
   * Container of the material row. Its four children below are resolved right after it in bind.
   */
  @NonNull
  public final RelativeLayout materialLayout;

  @NonNull
  public final ImageView materialRightArrowIv;

  @NonNull
  public final TextView materialSubTitle;

  @NonNull
  public final TextView materialTitleTv;

  @NonNull
  public final TextView materialValuesTv;

  /**
   * The series, size and year rows each have only a container, an arrow and a values view.
   */
  @NonNull
  public final RelativeLayout seriesLayout;

  @NonNull
  public final ImageView seriesRightArrowIv;

  @NonNull
  public final TextView seriesValuesTv;

  @NonNull
  public final RelativeLayout sizeLayout;

  @NonNull
  public final ImageView sizeRightArrowIc;

  @NonNull
  public final TextView sizeValuesTv;

  @NonNull
  public final RelativeLayout yearLayout;

  @NonNull
  public final ImageView yearRightArrowIv;

  @NonNull
  public final TextView yearValuesTv;

  /**
   * Private, so bind is the only way to build an instance. The arguments keep the row order of the
   * fields.
   */
  private SellerBagGoodsParmsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout furtherLayout, @NonNull ImageView furtherRightArrowIv,
      @NonNull TextView furtherSubTitle, @NonNull TextView furtherTitleTv,
      @NonNull TextView furtherValuesTv, @NonNull RelativeLayout materialLayout,
      @NonNull ImageView materialRightArrowIv, @NonNull TextView materialSubTitle,
      @NonNull TextView materialTitleTv, @NonNull TextView materialValuesTv,
      @NonNull RelativeLayout seriesLayout, @NonNull ImageView seriesRightArrowIv,
      @NonNull TextView seriesValuesTv, @NonNull RelativeLayout sizeLayout,
      @NonNull ImageView sizeRightArrowIc, @NonNull TextView sizeValuesTv,
      @NonNull RelativeLayout yearLayout, @NonNull ImageView yearRightArrowIv,
      @NonNull TextView yearValuesTv) {
    this.rootView = rootView;
    this.furtherLayout = furtherLayout;
    this.furtherRightArrowIv = furtherRightArrowIv;
    this.furtherSubTitle = furtherSubTitle;
    this.furtherTitleTv = furtherTitleTv;
    this.furtherValuesTv = furtherValuesTv;
    this.materialLayout = materialLayout;
    this.materialRightArrowIv = materialRightArrowIv;
    this.materialSubTitle = materialSubTitle;
    this.materialTitleTv = materialTitleTv;
    this.materialValuesTv = materialValuesTv;
    this.seriesLayout = seriesLayout;
    this.seriesRightArrowIv = seriesRightArrowIv;
    this.seriesValuesTv = seriesValuesTv;
    this.sizeLayout = sizeLayout;
    this.sizeRightArrowIc = sizeRightArrowIc;
    this.sizeValuesTv = sizeValuesTv;
    this.yearLayout = yearLayout;
    this.yearRightArrowIv = yearRightArrowIv;
    this.yearValuesTv = yearValuesTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SellerBagGoodsParmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a detached hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SellerBagGoodsParmsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a caller that passes a parent with false gets a detached view
    // whose layout params come from that parent.
    View root = inflater.inflate(R.layout.seller_bag_goods_parms_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SellerBagGoodsParmsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in row order, further through year, so a layout missing several IDs reports only
    // the earliest one in this sequence.
    missingId: {
      id = R.id.further_layout;
      RelativeLayout furtherLayout = rootView.findViewById(id);
      if (furtherLayout == null) {
        break missingId;
      }

      id = R.id.further_right_arrow_iv;
      ImageView furtherRightArrowIv = rootView.findViewById(id);
      if (furtherRightArrowIv == null) {
        break missingId;
      }

      id = R.id.furtherSubTitle;
      TextView furtherSubTitle = rootView.findViewById(id);
      if (furtherSubTitle == null) {
        break missingId;
      }

      id = R.id.further_title_tv;
      TextView furtherTitleTv = rootView.findViewById(id);
      if (furtherTitleTv == null) {
        break missingId;
      }

      id = R.id.further_values_tv;
      TextView furtherValuesTv = rootView.findViewById(id);
      if (furtherValuesTv == null) {
        break missingId;
      }

      id = R.id.materialLayout;
      RelativeLayout materialLayout = rootView.findViewById(id);
      if (materialLayout == null) {
        break missingId;
      }

      id = R.id.materialRightArrowIv;
      ImageView materialRightArrowIv = rootView.findViewById(id);
      if (materialRightArrowIv == null) {
        break missingId;
      }

      // Example: if materialSubTitle and yearLayout are both absent, the break happens here and
      // yearLayout is never looked up.
      id = R.id.materialSubTitle;
      TextView materialSubTitle = rootView.findViewById(id);
      if (materialSubTitle == null) {
        break missingId;
      }

      id = R.id.materialTitleTv;
      TextView materialTitleTv = rootView.findViewById(id);
      if (materialTitleTv == null) {
        break missingId;
      }

      id = R.id.materialValuesTv;
      TextView materialValuesTv = rootView.findViewById(id);
      if (materialValuesTv == null) {
        break missingId;
      }

      // From here on, each row has three views instead of five.
      id = R.id.series_layout;
      RelativeLayout seriesLayout = rootView.findViewById(id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.series_right_arrow_iv;
      ImageView seriesRightArrowIv = rootView.findViewById(id);
      if (seriesRightArrowIv == null) {
        break missingId;
      }

      id = R.id.series_values_tv;
      TextView seriesValuesTv = rootView.findViewById(id);
      if (seriesValuesTv == null) {
        break missingId;
      }

      id = R.id.size_layout;
      RelativeLayout sizeLayout = rootView.findViewById(id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.size_right_arrow_ic;
      ImageView sizeRightArrowIc = rootView.findViewById(id);
      if (sizeRightArrowIc == null) {
        break missingId;
      }

      id = R.id.size_values_tv;
      TextView sizeValuesTv = rootView.findViewById(id);
      if (sizeValuesTv == null) {
        break missingId;
      }

      // The year row is resolved last, so its views are checked only when every earlier lookup has
      // passed.
      id = R.id.year_layout;
      RelativeLayout yearLayout = rootView.findViewById(id);
      if (yearLayout == null) {
        break missingId;
      }

      id = R.id.year_right_arrow_iv;
      ImageView yearRightArrowIv = rootView.findViewById(id);
      if (yearRightArrowIv == null) {
        break missingId;
      }

      id = R.id.year_values_tv;
      TextView yearValuesTv = rootView.findViewById(id);
      if (yearValuesTv == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast needs rootView to be a
      // LinearLayout, or it throws ClassCastException.
      return new SellerBagGoodsParmsLayoutBinding((LinearLayout) rootView, furtherLayout,
          furtherRightArrowIv, furtherSubTitle, furtherTitleTv, furtherValuesTv, materialLayout,
          materialRightArrowIv, materialSubTitle, materialTitleTv, materialValuesTv, seriesLayout,
          seriesRightArrowIv, seriesValuesTv, sizeLayout, sizeRightArrowIc, sizeValuesTv,
          yearLayout, yearRightArrowIv, yearValuesTv);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
