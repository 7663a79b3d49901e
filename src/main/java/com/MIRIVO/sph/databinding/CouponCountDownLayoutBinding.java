/*
 * Binds the coupon_count_down_layout resource to two AppCompatTextView references. Inflating goes
 * through bind, which finds both children in order. If a child is missing, bind throws with that
 * child's resource name. Otherwise it returns a binding whose fields are both non-null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class CouponCountDownLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The view with this id must be an AppCompatTextView or a subclass of it, or the generic
   * findViewById result fails its cast on assignment.
   */
  public final AppCompatTextView couponContentTx;

  public final AppCompatTextView couponCountDownTx;

  private CouponCountDownLayoutBinding(LinearLayout rootView, AppCompatTextView couponContentTx,
      AppCompatTextView couponCountDownTx) {
    this.rootView = rootView;
    this.couponContentTx = couponContentTx;
    this.couponCountDownTx = couponCountDownTx;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the root comes back detached.
   */
  public static CouponCountDownLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CouponCountDownLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout params here. Adding to it happens through addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CouponCountDownLayoutBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Only two lookups are made. If coupon_content_tx is missing, coupon_count_down_tx is not
    // searched for, and the message names the content view.
    missingId: {
      id = R.id.coupon_content_tx;
      AppCompatTextView couponContentTx = rootView.findViewById(id);
      if (couponContentTx == null) {
        break missingId;
      }

      id = R.id.coupon_count_down_tx;
      AppCompatTextView couponCountDownTx = rootView.findViewById(id);
      if (couponCountDownTx == null) {
        break missingId;
      }

      return new CouponCountDownLayoutBinding((LinearLayout) rootView, couponContentTx,
          couponCountDownTx);
    }
    // id still holds the id that failed its null check, which is used for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
