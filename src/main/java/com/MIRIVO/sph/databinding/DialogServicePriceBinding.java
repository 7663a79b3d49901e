/*
 * Gives typed access to the views of the dialog_service_price layout: the root LinearLayout plus a
 * close ImageButton and five TextViews, each held in a final field. Both inflate overloads build
 * the view tree and pass it to bind, which looks up every child by id in a fixed order. The
 * private constructor runs only after all six lookups succeed, so a returned binding has every
 * field set. If any child is absent, bind throws a NullPointerException naming that view's
 * resource instead of returning a partial object.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private; getRoot hands back the same
 * view that bind was given.
 */
public final class DialogServicePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dialogServicePriceCloseBtn;

  @NonNull
  public final TextView dialogServicePriceFreePriceTopTv;

  @NonNull
  public final TextView dialogServicePriceFreePriceTv;

  @NonNull
  public final TextView dialogServicePriceHintTv;

  @NonNull
  public final TextView dialogServicePriceSalesPriceTv;

  @NonNull
  public final TextView dialogServicePriceServicePriceTv;

  /**
   * Reached only from bind after every lookup found its view, so each argument is non-null when
   * stored.
   */
  private DialogServicePriceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dialogServicePriceCloseBtn,
      @NonNull TextView dialogServicePriceFreePriceTopTv,
      @NonNull TextView dialogServicePriceFreePriceTv, @NonNull TextView dialogServicePriceHintTv,
      @NonNull TextView dialogServicePriceSalesPriceTv,
      @NonNull TextView dialogServicePriceServicePriceTv) {
    this.rootView = rootView;
    this.dialogServicePriceCloseBtn = dialogServicePriceCloseBtn;
    this.dialogServicePriceFreePriceTopTv = dialogServicePriceFreePriceTopTv;
    this.dialogServicePriceFreePriceTv = dialogServicePriceFreePriceTv;
    this.dialogServicePriceHintTv = dialogServicePriceHintTv;
    this.dialogServicePriceSalesPriceTv = dialogServicePriceSalesPriceTv;
    this.dialogServicePriceServicePriceTv = dialogServicePriceServicePriceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServicePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServicePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false so the root gets layout params
    // suited to that parent, while the actual attaching is left to addView below; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_service_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServicePriceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_service_price_closeBtn;
      ImageButton dialogServicePriceCloseBtn = rootView.findViewById(id);
      if (dialogServicePriceCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_service_price_freePriceTopTv;
      TextView dialogServicePriceFreePriceTopTv = rootView.findViewById(id);
      if (dialogServicePriceFreePriceTopTv == null) {
        break missingId;
      }

      id = R.id.dialog_service_price_freePriceTv;
      TextView dialogServicePriceFreePriceTv = rootView.findViewById(id);
      if (dialogServicePriceFreePriceTv == null) {
        break missingId;
      }

      id = R.id.dialog_service_price_hintTv;
      TextView dialogServicePriceHintTv = rootView.findViewById(id);
      if (dialogServicePriceHintTv == null) {
        break missingId;
      }

      id = R.id.dialog_service_price_salesPriceTv;
      TextView dialogServicePriceSalesPriceTv = rootView.findViewById(id);
      if (dialogServicePriceSalesPriceTv == null) {
        break missingId;
      }

      id = R.id.dialog_service_price_servicePriceTv;
      TextView dialogServicePriceServicePriceTv = rootView.findViewById(id);
      if (dialogServicePriceServicePriceTv == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogServicePriceBinding((LinearLayout) rootView, dialogServicePriceCloseBtn,
          dialogServicePriceFreePriceTopTv, dialogServicePriceFreePriceTv, dialogServicePriceHintTv,
          dialogServicePriceSalesPriceTv, dialogServicePriceServicePriceTv);
    }
    // Reached only by a break, so id still holds the last id assigned, which is the first lookup
    // that returned null; for example, if the close button is found but freePriceTopTv is not, the
    // message names dialog_service_price_freePriceTopTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
