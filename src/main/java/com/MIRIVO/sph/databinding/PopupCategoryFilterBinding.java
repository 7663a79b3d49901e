/*
 * Collects the two ListViews, the tv_reset TextView and the two plain View children of
 * popup_category_filter under its RelativeLayout root. A binding is built either through inflate,
 * which builds the layout and then calls bind, or through bind directly on a view tree that
 * already exists. bind is where every child is looked up and checked for null. A failed check ends
 * in a NullPointerException naming the id, so callers get either all five children or no binding.
 */
package com.MIRIVO.sph.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elravia.sp.R;

public final class PopupCategoryFilterBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * lv_category_left and lv_category_right are separate lookups and separate fields; the binding
   * itself does nothing to link the two lists.
   */
  public final ListView lvCategoryLeft;

  public final ListView lvCategoryRight;

  public final TextView tvReset;

  public final View vBottomLine;

  public final View vMidLine;

  private PopupCategoryFilterBinding(RelativeLayout rootView, ListView lvCategoryLeft,
      ListView lvCategoryRight, TextView tvReset, View vBottomLine, View vMidLine) {
    this.rootView = rootView;
    this.lvCategoryLeft = lvCategoryLeft;
    this.lvCategoryRight = lvCategoryRight;
    this.tvReset = tvReset;
    this.vBottomLine = vBottomLine;
    this.vMidLine = vMidLine;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PopupCategoryFilterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupCategoryFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false here; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.popup_category_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupCategoryFilterBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.lv_category_left;
      ListView lvCategoryLeft = rootView.findViewById(R.id.lv_category_left);
      if (lvCategoryLeft == null) {
        break missingId;
      }

      id = R.id.lv_category_right;
      ListView lvCategoryRight = rootView.findViewById(R.id.lv_category_right);
      if (lvCategoryRight == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = rootView.findViewById(R.id.v_bottom_line);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_mid_line;
      View vMidLine = rootView.findViewById(R.id.v_mid_line);
      if (vMidLine == null) {
        break missingId;
      }

      return new PopupCategoryFilterBinding((RelativeLayout) rootView, lvCategoryLeft,
          lvCategoryRight, tvReset, vBottomLine, vMidLine);
    }
    // Runs only after a break; id names the lookup that failed, e.g. R.id.v_mid_line if the first
    // four views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
