/*
 * Binds the goods_detail_item_layout layout, a RelativeLayout root with an AlignTextView and a
 * TextView. bind finds both by id, labelTv first, and throws NullPointerException naming the first
 * one absent; the inflate overloads build the layout detached, optionally add it to a parent and
 * then delegate to bind.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.MIRIVO.sph.business.seller.release.edit.widget.AlignTextView;
import com.elravia.sp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class GoodsDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlignTextView labelTv;

  @NonNull
  public final TextView valueTv;

  private GoodsDetailItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AlignTextView labelTv, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.labelTv = labelTv;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout parameters are not resolved against any parent, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsDetailItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goods_detail_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.labelTv;
      // The found view must be an AlignTextView or subclass; a plain TextView with this id makes
      // this assignment throw ClassCastException.
      AlignTextView labelTv = rootView.findViewById(id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.valueTv;
      TextView valueTv = rootView.findViewById(id);
      if (valueTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; binding a child view instead of the layout root
      // fails here.
      return new GoodsDetailItemLayoutBinding((RelativeLayout) rootView, labelTv, valueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
