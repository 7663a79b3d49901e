/*
 * Wraps the views of the one_key_down_price_view layout so callers get typed references instead of
 * repeated lookups. The inflate overloads build the layout from the resource, optionally add it to
 * a parent, and hand the root to bind. bind looks up eighteen child views by id in a fixed order
 * and passes them, with the root, to the private constructor. If any lookup returns null, bind
 * stops there and throws with the resource name of the first missing id. Every reference is final,
 * so a binding's views never change after construction.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class OneKeyDownPriceViewBinding implements ViewBinding {
  /**
   * Root of the bound layout, typed as RelativeLayout; bind casts the passed root to this type, so
   * a root of any other class fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Each child field is non-null on any instance bind returns. Field names follow the layout ids
   * with underscores turned into camel case, e.g. desc_tv becomes descTv and split_line_1 becomes
   * splitLine1.
   */
  public final ImageView closeBt;

  public final RelativeLayout currentToHandPriceLayout;

  public final TextView currentToHandPriceTitleTv;

  public final TextView currentToHandPriceTv;

  public final AppCompatTextView descTv;

  public final Button discount0Btn;

  public final Button discount1Btn;

  public final Button discount2Btn;

  public final LinearLayout discountLayout;

  public final RelativeLayout salePriceContentLayout;

  public final TextView salePriceTitleTv;

  public final TextView salePriceTv;

  public final View splitLine1;

  public final RelativeLayout titleLayout;

  public final EditText toHandPriceEt;

  public final RelativeLayout toHandPriceLayout;

  public final TextView toHandPriceTitleTv;

  public final TextView tvViewInputSalePrice;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores the references and does no lookups of its own.
   */
  private OneKeyDownPriceViewBinding(RelativeLayout rootView, ImageView closeBt,
      RelativeLayout currentToHandPriceLayout, TextView currentToHandPriceTitleTv,
      TextView currentToHandPriceTv, AppCompatTextView descTv, Button discount0Btn,
      Button discount1Btn, Button discount2Btn, LinearLayout discountLayout,
      RelativeLayout salePriceContentLayout, TextView salePriceTitleTv, TextView salePriceTv,
      View splitLine1, RelativeLayout titleLayout, EditText toHandPriceEt,
      RelativeLayout toHandPriceLayout, TextView toHandPriceTitleTv, TextView tvViewInputSalePrice) {
    this.rootView = rootView;
    this.closeBt = closeBt;
    this.currentToHandPriceLayout = currentToHandPriceLayout;
    this.currentToHandPriceTitleTv = currentToHandPriceTitleTv;
    this.currentToHandPriceTv = currentToHandPriceTv;
    this.descTv = descTv;
    this.discount0Btn = discount0Btn;
    this.discount1Btn = discount1Btn;
    this.discount2Btn = discount2Btn;
    this.discountLayout = discountLayout;
    this.salePriceContentLayout = salePriceContentLayout;
    this.salePriceTitleTv = salePriceTitleTv;
    this.salePriceTv = salePriceTv;
    this.splitLine1 = splitLine1;
    this.titleLayout = titleLayout;
    this.toHandPriceEt = toHandPriceEt;
    this.toHandPriceLayout = toHandPriceLayout;
    this.toHandPriceTitleTv = toHandPriceTitleTv;
    this.tvViewInputSalePrice = tvViewInputSalePrice;
  }

  /**
   * Returns the same root that was handed to bind, narrowed from View to RelativeLayout by a
   * covariant override of ViewBinding.getRoot, so callers need no cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static OneKeyDownPriceViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OneKeyDownPriceViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot always false, so the parent only supplies layout parameters;
    // attachment, when asked for, happens through addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.one_key_down_price_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child under rootView by id. The order of the checks decides which id is reported
   * when several are missing: if both closeBt and desc_tv are absent, only closeBt is named.
   */
  public static OneKeyDownPriceViewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: every failed lookup breaks out to the error code below, while a full set of
    // views returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.closeBt;
      ImageView closeBt = rootView.findViewById(R.id.closeBt);
      if (closeBt == null) {
        break missingId;
      }

      id = R.id.currentToHandPriceLayout;
      RelativeLayout currentToHandPriceLayout = rootView.findViewById(R.id.currentToHandPriceLayout);
      if (currentToHandPriceLayout == null) {
        break missingId;
      }

      id = R.id.currentToHandPriceTitleTv;
      TextView currentToHandPriceTitleTv = rootView.findViewById(R.id.currentToHandPriceTitleTv);
      if (currentToHandPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.currentToHandPriceTv;
      TextView currentToHandPriceTv = rootView.findViewById(R.id.currentToHandPriceTv);
      if (currentToHandPriceTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = rootView.findViewById(R.id.desc_tv);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.discount0Btn;
      Button discount0Btn = rootView.findViewById(R.id.discount0Btn);
      if (discount0Btn == null) {
        break missingId;
      }

      id = R.id.discount1Btn;
      Button discount1Btn = rootView.findViewById(R.id.discount1Btn);
      if (discount1Btn == null) {
        break missingId;
      }

      id = R.id.discount2Btn;
      Button discount2Btn = rootView.findViewById(R.id.discount2Btn);
      if (discount2Btn == null) {
        break missingId;
      }

      id = R.id.discountLayout;
      LinearLayout discountLayout = rootView.findViewById(R.id.discountLayout);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.salePriceContentLayout;
      RelativeLayout salePriceContentLayout = rootView.findViewById(R.id.salePriceContentLayout);
      if (salePriceContentLayout == null) {
        break missingId;
      }

      id = R.id.salePriceTitleTv;
      TextView salePriceTitleTv = rootView.findViewById(R.id.salePriceTitleTv);
      if (salePriceTitleTv == null) {
        break missingId;
      }

      id = R.id.salePriceTv;
      TextView salePriceTv = rootView.findViewById(R.id.salePriceTv);
      if (salePriceTv == null) {
        break missingId;
      }

      id = R.id.split_line_1;
      View splitLine1 = rootView.findViewById(R.id.split_line_1);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = rootView.findViewById(R.id.titleLayout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toHandPriceEt;
      EditText toHandPriceEt = rootView.findViewById(R.id.toHandPriceEt);
      if (toHandPriceEt == null) {
        break missingId;
      }

      id = R.id.toHandPriceLayout;
      RelativeLayout toHandPriceLayout = rootView.findViewById(R.id.toHandPriceLayout);
      if (toHandPriceLayout == null) {
        break missingId;
      }

      id = R.id.toHandPriceTitleTv;
      TextView toHandPriceTitleTv = rootView.findViewById(R.id.toHandPriceTitleTv);
      if (toHandPriceTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_view_input_sale_price;
      TextView tvViewInputSalePrice = rootView.findViewById(R.id.tv_view_input_sale_price);
      if (tvViewInputSalePrice == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found, so a missing child
      // is reported before any type mismatch of the root.
      return new OneKeyDownPriceViewBinding((RelativeLayout) rootView, closeBt,
          currentToHandPriceLayout, currentToHandPriceTitleTv, currentToHandPriceTv, descTv,
          discount0Btn, discount1Btn, discount2Btn, discountLayout, salePriceContentLayout,
          salePriceTitleTv, salePriceTv, splitLine1, titleLayout, toHandPriceEt, toHandPriceLayout,
          toHandPriceTitleTv, tvViewInputSalePrice);
    }
    // id still holds the last value assigned before the break, which is the failing one;
    // getResourceName turns it into the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
