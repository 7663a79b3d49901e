/*
 * Wraps the views of the choose_brand_header_layout resource so callers get typed references
 * instead of repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind finds
 * every required child once, and it builds a binding only when all six are found, so each public
 * field is non-null afterwards.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.MIRIVO.sph.widget.FlowLayout;
import com.elravia.sp.R;

public final class ChooseBrandHeaderLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to LinearLayout, so a root of any other type
   * fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final LinearLayout checkLayout;

  public final RadioButton chineseBtn;

  public final RadioButton englishBtn;

  public final FlowLayout hotBrandFlow;

  public final LinearLayout hotBrandLayout;

  public final EditText searchInputEt;

  private ChooseBrandHeaderLayoutBinding(LinearLayout rootView, LinearLayout checkLayout,
      RadioButton chineseBtn, RadioButton englishBtn, FlowLayout hotBrandFlow,
      LinearLayout hotBrandLayout, EditText searchInputEt) {
    this.rootView = rootView;
    this.checkLayout = checkLayout;
    this.chineseBtn = chineseBtn;
    this.englishBtn = englishBtn;
    this.hotBrandFlow = hotBrandFlow;
    this.hotBrandLayout = hotBrandLayout;
    this.searchInputEt = searchInputEt;
  }

  /**
   * Returns LinearLayout rather than View, so callers can use layout-specific methods without a
   * cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is inflated without parent layout params and is left detached.
   */
  public static ChooseBrandHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChooseBrandHeaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build the root's
    // layout params from the parent, and the attaching is done by hand below. When attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.choose_brand_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChooseBrandHeaderLayoutBinding bind(View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in a fixed order, and id is overwritten before each one. For example, if
    // checkLayout is found but chineseBtn is not, the break leaves id set to R.id.chineseBtn. Only
    // that view is named, even if later views are missing too.
    missingId: {
      id = R.id.checkLayout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.chineseBtn;
      RadioButton chineseBtn = rootView.findViewById(id);
      if (chineseBtn == null) {
        break missingId;
      }

      id = R.id.englishBtn;
      RadioButton englishBtn = rootView.findViewById(id);
      if (englishBtn == null) {
        break missingId;
      }

      id = R.id.hotBrandFlow;
      FlowLayout hotBrandFlow = rootView.findViewById(id);
      if (hotBrandFlow == null) {
        break missingId;
      }

      id = R.id.hotBrandLayout;
      LinearLayout hotBrandLayout = rootView.findViewById(id);
      if (hotBrandLayout == null) {
        break missingId;
      }

      id = R.id.searchInputEt;
      EditText searchInputEt = rootView.findViewById(id);
      if (searchInputEt == null) {
        break missingId;
      }

      return new ChooseBrandHeaderLayoutBinding((LinearLayout) rootView, checkLayout, chineseBtn,
          englishBtn, hotBrandFlow, hotBrandLayout, searchInputEt);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
