/*
 * Holds typed references to the nine child views of the info_cell_view layout, whose root is a
 * RelativeLayout, and builds them only through bind. The inflate overloads inflate detached, add
 * the root to a parent when asked, and delegate to bind; bind resolves each id in order and throws
 * NullPointerException naming the first one missing. Every one of the nine views is required, so a
 * layout that drops any of them cannot be bound.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.MIRIVO.sph.business.common.ui.widget.CouponCountDownView;
import com.elravia.sp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class InfoCellViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbRight;

  @NonNull
  public final CouponCountDownView couponCountDownView;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  /**
   * cbRight and swRight are both AppCompatCheckBox fields, so the views under cb_right and
   * sw_right must each be an AppCompatCheckBox or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox swRight;

  @NonNull
  public final TextView tvLeftText;

  @NonNull
  public final TextView tvRightText;

  /**
   * Typed as plain View, so a view of any class carrying the underline id satisfies the lookup.
   */
  @NonNull
  public final View underline;

  private InfoCellViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbRight, @NonNull CouponCountDownView couponCountDownView,
      @NonNull FrameLayout flRight, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull AppCompatCheckBox swRight,
      @NonNull TextView tvLeftText, @NonNull TextView tvRightText, @NonNull View underline) {
    this.rootView = rootView;
    this.cbRight = cbRight;
    this.couponCountDownView = couponCountDownView;
    this.flRight = flRight;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.swRight = swRight;
    this.tvLeftText = tvLeftText;
    this.tvRightText = tvRightText;
    this.underline = underline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters come from the
    // parent while keeping the root unattached until addView.
    View root = inflater.inflate(R.layout.info_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoCellViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    missingId: {
      // The nine lookups run in this fixed order; a layout missing both fl_right and underline
      // reports fl_right, since the block exits at the first null.
      id = R.id.cb_right;
      AppCompatCheckBox cbRight = rootView.findViewById(id);
      if (cbRight == null) {
        break missingId;
      }

      id = R.id.coupon_count_down_view;
      // The found view must be a CouponCountDownView or subclass; another type under this id makes
      // the assignment throw ClassCastException.
      CouponCountDownView couponCountDownView = rootView.findViewById(id);
      if (couponCountDownView == null) {
        break missingId;
      }

      id = R.id.fl_right;
      FrameLayout flRight = rootView.findViewById(id);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = rootView.findViewById(id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.sw_right;
      AppCompatCheckBox swRight = rootView.findViewById(id);
      if (swRight == null) {
        break missingId;
      }

      id = R.id.tv_left_text;
      TextView tvLeftText = rootView.findViewById(id);
      if (tvLeftText == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      return new InfoCellViewBinding((RelativeLayout) rootView, cbRight, couponCountDownView,
          flRight, ivLeftIcon, ivRightIcon, swRight, tvLeftText, tvRightText, underline);
    }
    // Reached only via a break, so id is the last R.id value assigned above, and its resource name
    // is what appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
