/*
 * Binds the view_consign_input_price layout, a ConstraintLayout root holding a price edit field, a
 * close image, key and title texts, and a plain view. Both inflate overloads inflate the layout
 * and pass it to bind. bind resolves the five children in a fixed order and throws, naming the id,
 * at the first one that is missing.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elravia.sp.R;

import androidx.viewbinding.ViewBinding;

public final class ViewConsignInputPriceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the AppCompat class, so bind casts to AppCompatEditText and throws ClassCastException
   * if a plain EditText sits under et_price_value; the other AppCompat fields follow the same
   * rule.
   */
  public final AppCompatEditText etPriceValue;

  public final AppCompatImageView ivClose;

  public final AppCompatTextView tvPriceKey;

  public final AppCompatTextView tvTitle;

  /**
   * Looked up under the resource id literally named view and left uncast, so any view class there
   * is accepted.
   */
  public final View view;

  private ViewConsignInputPriceBinding(ConstraintLayout rootView, AppCompatEditText etPriceValue,
      AppCompatImageView ivClose, AppCompatTextView tvPriceKey, AppCompatTextView tvTitle,
      View view) {
    this.rootView = rootView;
    this.etPriceValue = etPriceValue;
    this.ivClose = ivClose;
    this.tvPriceKey = tvPriceKey;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  public static ViewConsignInputPriceBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.et_price_value;
      // A view of the wrong class under an id fails at its cast rather than at the null check, so
      // the error is ClassCastException, not the missing-view message.
      AppCompatEditText etPriceValue = (AppCompatEditText) rootView.findViewById(id);
      if (etPriceValue == null) {
break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) rootView.findViewById(id);
      if (ivClose == null) {
break missingId;
      }

      id = R.id.tv_price_key;
      AppCompatTextView tvPriceKey = (AppCompatTextView) rootView.findViewById(id);
      if (tvPriceKey == null) {
break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new ViewConsignInputPriceBinding((ConstraintLayout) rootView, etPriceValue, ivClose,
          tvPriceKey, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewConsignInputPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewConsignInputPriceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets a non-null parent supply
    // layout params without attaching it unless attachToParent is true.
    View root = inflater.inflate(R.layout.view_consign_input_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
