/*
 * Binds the filter_condition_price_row layout, a LinearLayout root with one plain View and two
 * EditText fields, to a holder with a public field for each. inflate builds the view tree and
 * passes its root to bind. bind looks up the three children by id and throws, naming the first
 * missing id, if any lookup fails.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class FilterConditionPriceRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as a plain View, so the lookup accepts any view class at that id.
   */
  @NonNull
  public final View filterConditionPriceRowLine;

  @NonNull
  public final EditText filterConditionPriceRowMaxEt;

  /**
   * filterConditionPriceRowMixEt is bound to R.id.filter_condition_price_row_mixEt, and the Max
   * field is bound to the maxEt id. Both are EditText, so swapping them in bind or in the
   * constructor would compile and silently exchange the two inputs.
   */
  @NonNull
  public final EditText filterConditionPriceRowMixEt;

  private FilterConditionPriceRowBinding(@NonNull LinearLayout rootView,
      @NonNull View filterConditionPriceRowLine, @NonNull EditText filterConditionPriceRowMaxEt,
      @NonNull EditText filterConditionPriceRowMixEt) {
    this.rootView = rootView;
    this.filterConditionPriceRowLine = filterConditionPriceRowLine;
    this.filterConditionPriceRowMaxEt = filterConditionPriceRowMaxEt;
    this.filterConditionPriceRowMixEt = filterConditionPriceRowMixEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterConditionPriceRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterConditionPriceRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the layout root, which bind needs in
    // order to cast it and search from it.
    View root = inflater.inflate(R.layout.filter_condition_price_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterConditionPriceRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order line, maxEt, mixEt. If only mixEt is missing, two views are
    // found first, and the exception names the mixEt id.
    missingId: {
      id = R.id.filter_condition_price_row_line;
      View filterConditionPriceRowLine = rootView.findViewById(id);
      if (filterConditionPriceRowLine == null) {
        break missingId;
      }

      id = R.id.filter_condition_price_row_maxEt;
      EditText filterConditionPriceRowMaxEt = rootView.findViewById(id);
      if (filterConditionPriceRowMaxEt == null) {
        break missingId;
      }

      id = R.id.filter_condition_price_row_mixEt;
      EditText filterConditionPriceRowMixEt = rootView.findViewById(id);
      if (filterConditionPriceRowMixEt == null) {
        break missingId;
      }

      return new FilterConditionPriceRowBinding((LinearLayout) rootView,
          filterConditionPriceRowLine, filterConditionPriceRowMaxEt, filterConditionPriceRowMixEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
