/*
 * Binds the six child views of price_notice_layout, whose root is a ConstraintLayout: two plain
 * Views, two ImageViews, a TextView and a Button. Both inflate overloads funnel into bind, which
 * resolves bottomView, highLightIv, imageView2, noticeTv, submitBt and topView in that order. Only
 * when all six are found does it cast the root and build the binding; otherwise it throws naming
 * the first id that came back null.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class PriceNoticeLayoutBinding implements ViewBinding {
  /**
   * ConstraintLayout root; getRoot narrows ViewBinding's View return type to this class, so
   * callers can use it without casting.
   */
  private final ConstraintLayout rootView;

  public final View bottomView;

  public final ImageView highLightIv;

  public final ImageView imageView2;

  public final TextView noticeTv;

  public final Button submitBt;

  public final View topView;

  private PriceNoticeLayoutBinding(ConstraintLayout rootView, View bottomView,
      ImageView highLightIv, ImageView imageView2, TextView noticeTv, Button submitBt,
      View topView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.highLightIv = highLightIv;
    this.imageView2 = imageView2;
    this.noticeTv = noticeTv;
    this.submitBt = submitBt;
    this.topView = topView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PriceNoticeLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PriceNoticeLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters; with attachToParent false, the returned
    // root has no parent and the caller must add it.
    View root = inflater.inflate(R.layout.price_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PriceNoticeLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomView;
      View bottomView = rootView.findViewById(R.id.bottomView);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.highLightIv;
      ImageView highLightIv = rootView.findViewById(R.id.highLightIv);
      if (highLightIv == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = rootView.findViewById(R.id.noticeTv);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.submitBt;
      Button submitBt = rootView.findViewById(R.id.submitBt);
      if (submitBt == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(R.id.topView);
      if (topView == null) {
        break missingId;
      }

      return new PriceNoticeLayoutBinding((ConstraintLayout) rootView, bottomView, highLightIv,
          imageView2, noticeTv, submitBt, topView);
    }
    // If noticeTv is the first null lookup, id holds R.id.noticeTv and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
