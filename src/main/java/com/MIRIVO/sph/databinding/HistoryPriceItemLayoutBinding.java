/*
 * Binds the history_price_item_layout layout: a RelativeLayout root with two TextViews, priceTv
 * and timeTv. Callers get a binding through either inflate overload or by calling bind on an
 * existing view; bind looks up priceTv, then timeTv, and throws NullPointerException with the
 * resource name of the first one missing.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elravia.sp.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class HistoryPriceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView timeTv;

  private HistoryPriceItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView priceTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryPriceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with attaching left to addView below, so the view passed to bind is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.history_price_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryPriceItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below, with its id in `id`.
    int id;
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even after both lookups
      // succeed.
      return new HistoryPriceItemLayoutBinding((RelativeLayout) rootView, priceTv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
